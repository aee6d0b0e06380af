package sg.talbenia.lib_network.lead.entity

/**
 * The status of a lead; name is its slug, such as "lead-sell-form-pending-inspection".
 */
data class Status(
    val name: String
)
