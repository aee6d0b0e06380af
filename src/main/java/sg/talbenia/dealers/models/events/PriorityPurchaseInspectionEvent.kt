/*
 * Declares no fields, so only its type carries meaning.
 */
package sg.talbenia.dealers.models.events

class PriorityPurchaseInspectionEvent
