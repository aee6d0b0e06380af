/*
 * One selectable option with display name, value and title strings.
 */
package sg.talbenia.lib_network.lead.entity

data class Options (

	val display_name : String,
	val value : String,
	val title: String
)
