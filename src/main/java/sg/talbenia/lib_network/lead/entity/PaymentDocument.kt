/*
 * Pairs a payment document's url with its method, both as strings.
 */
package sg.talbenia.lib_network.lead.entity

data class PaymentDocument (
	val url : String,
	val method : String,
)
