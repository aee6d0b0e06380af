/*
 * Genie payload, a separate type so EventBus subscribers receive it apart.
 */
package sg.talbenia.dealers.trackevent

import java.util.HashMap

class GenieEventTrackEvent(val eventName: String, val pageName: String, val button: String? = null, val data: Map<String, String?>? = null)
