/*
 * A named section holding a mutable list of MYItem entries.
 */
package sg.talbenia.lib_network.lead.entity

import java.util.ArrayList

data class MYSection (

	val name : String,
	val items : ArrayList<MYItem>
)
