/*
 * Names a status group and nests its LeadStatusEntity entries in a list.
 */
package sg.talbenia.lib_network.lead.entity

data class MYLeadStatusEntity(
    val display_name: String,
    val name: String,
    val status: ArrayList<LeadStatusEntity>
)
