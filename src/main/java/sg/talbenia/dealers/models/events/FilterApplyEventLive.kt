/*
 * Carries one filter count as a mutable Int, with no check that it is zero or more.
 */
package sg.talbenia.dealers.models.events

class FilterApplyEventLive(var filterCount:Int)
