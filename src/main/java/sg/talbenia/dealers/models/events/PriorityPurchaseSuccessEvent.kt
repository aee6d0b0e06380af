/*
 * Has no state; only its type separates it from the unsuccessful variant.
 */
package sg.talbenia.dealers.models.events

class PriorityPurchaseSuccessEvent
