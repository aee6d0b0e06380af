/*
 * Holds two read-only strings, tag and indexTag, accepted as given with no validation.
 */
package sg.talbenia.dealers.models.events

class HistoryTagEvent(val tag: String, val indexTag: String)
