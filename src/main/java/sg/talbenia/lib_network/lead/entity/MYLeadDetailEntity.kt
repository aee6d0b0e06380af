/*
 * Pairs one section payload with a file list of the shared Files type.
 */
package sg.talbenia.lib_network.lead.entity

data class MYLeadDetailEntity(val data: MYSectionData, val files: ArrayList<Files>)
