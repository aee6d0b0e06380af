/*
 * Groups a lead's detail rows, payment rows, files and bids as separate lists.
 */
package sg.talbenia.lib_network.lead.entity

data class LeadDetailEntity(
    val data: ArrayList<Data>,
    val payment_data: ArrayList<Data>,
    val files: ArrayList<Files>,
    val bids: ArrayList<Bid>,
)
