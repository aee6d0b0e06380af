/*
 * Wraps one auction typed as BaseAuction, held in a var that can be swapped later.
 */
package sg.talbenia.dealers.models.events

import sg.talbenia.dealers.models.objects.BaseAuction

class MeetUpEvent(var auction: BaseAuction)
