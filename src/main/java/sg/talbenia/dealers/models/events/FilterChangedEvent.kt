/*
 * Has no fields, so nothing beyond the type itself reaches whoever handles an instance.
 */
package sg.talbenia.dealers.models.events

class FilterChangedEvent
