/*
 * Describes one image entry by id and name, with a display_name typed Any and an Int field max.
 */
package sg.talbenia.lib_network.lead.entity

data class FileImage(
   val id: String,
   val name: String,
   val display_name: Any,
   val max: Int
)
