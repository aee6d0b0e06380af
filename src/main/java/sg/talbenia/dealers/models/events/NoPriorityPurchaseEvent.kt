/*
 * A field-less class, so any two instances hold the same content.
 */
package sg.talbenia.dealers.models.events

class NoPriorityPurchaseEvent
