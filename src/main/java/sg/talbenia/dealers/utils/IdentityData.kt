package sg.talbenia.dealers.utils

/**
 * Groups event, host, page and additional data under one user_id.
 */
data class IdentityData(
    val additional_data: AdditionalData,
    val event: Event,
    val host: Host,
    val page: Page,
    val user_id: String
)
