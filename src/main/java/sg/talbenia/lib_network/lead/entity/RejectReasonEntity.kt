/*
 * A reject reason with an id; toString yields only display_name, not the data-class form.
 */
package sg.talbenia.lib_network.lead.entity

data class RejectReasonEntity (
	val display_name : String,
	val id : Int
){
	override fun toString(): String {
		return display_name ?: ""
	}
}
