/*
 * Pairs a countdown status string with an amount string that may be null, so readers must handle a
 * missing amount.
 */
package sg.talbenia.dealers.models.events

class CommonBottomFloatingStatusEvent(var countdownStatus: String, var amount: String?)
