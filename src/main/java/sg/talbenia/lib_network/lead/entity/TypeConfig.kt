/*
 * Input type config: attached files, options, prefix, suffix and text type.
 */
package sg.talbenia.lib_network.lead.entity

import java.util.ArrayList

data class TypeConfig (

	val files : ArrayList<FileImage>,
	val options : ArrayList<Options>,
	val prefix : String,
	val suffix : String,
	val text_type : String
)
