/*
 * Payload that the CVA, ID and MY helpers post on EventBus.
 */
package sg.talbenia.dealers.trackevent

import java.util.HashMap

class EventTrackEvent(val eventName: String, val pageName: String, val button: String? = null, val data: Map<String, String?>? = null)
