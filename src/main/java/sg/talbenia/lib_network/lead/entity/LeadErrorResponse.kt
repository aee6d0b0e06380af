/*
 * Maps each error key to its list of message strings.
 */
package sg.talbenia.lib_network.lead.entity

data class LeadErrorResponse(val errors: HashMap<String, List<String>>)
