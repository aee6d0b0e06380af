/*
 * Holds a single status string, the only field here.
 */
package sg.talbenia.lib_network.lead.entity

data class LeadReject(val status: String)
