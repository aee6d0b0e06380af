/*
 * Carries the status name of the list that should refresh.
 */
package sg.talbenia.seller.entity.event

class RefreshListEvent (val statusName:String)
