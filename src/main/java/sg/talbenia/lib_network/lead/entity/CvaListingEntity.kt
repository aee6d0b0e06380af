/*
 * Holds five non-null string fields for one listing row; overdue_date and status also appear in
 * CvaDetailEntity.
 */
package sg.talbenia.lib_network.lead.entity

data class CvaListingEntity(
        val car_plate: String,
        val id: String,
        val overdue_date: String,
        val status: String,
        val title: String
)
