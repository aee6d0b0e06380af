/*
 * Has the same single mutable filterCount as the live variant but is a separate type, so the two
 * cannot be mixed up.
 */
package sg.talbenia.dealers.models.events

class FilterApplyEventPreview(var filterCount:Int)
