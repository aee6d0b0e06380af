/*
 * Field-less, so only its type marks it apart from the success variant.
 */
package sg.talbenia.dealers.models.events

class PriorityPurchaseUnSuccessEvent
