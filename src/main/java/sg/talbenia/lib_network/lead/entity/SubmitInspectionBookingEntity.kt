/*
 * Wraps a single status string for an inspection booking submission.
 */
package sg.talbenia.lib_network.lead.entity

data class SubmitInspectionBookingEntity(
    val status: String
)
