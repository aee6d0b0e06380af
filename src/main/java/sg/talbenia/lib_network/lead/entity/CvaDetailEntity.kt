/*
 * Holds one detail record: plain strings, string-to-string maps for car details, documents and
 * price, and a list of CvaFiles.
 */
package sg.talbenia.lib_network.lead.entity

/**
 * Every property is a non-null val, but the maps and list are mutable collection types, so their
 * contents can still change after construction.
 */
data class CvaDetailEntity(
        val description: String,
        val id: String,
        val status: String,
        val overdue_date: String,
        val car_details: HashMap<String, String>,
        val documents: HashMap<String, String>,
        val files: ArrayList<CvaFiles>,
        val price: HashMap<String, String>,
        val payment_details: String
)
