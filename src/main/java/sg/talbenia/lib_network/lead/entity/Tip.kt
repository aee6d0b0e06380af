/*
 * Tip text with a colour; description is typed Any, so readers need a type check before use.
 */
package sg.talbenia.lib_network.lead.entity

data class Tip (
	val description: Any,
	val text_color : String
)
