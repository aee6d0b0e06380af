/*
 * Holds OAuth-style token fields, with the expiry kept as text.
 */
package sg.talbenia.dealers.models.objects

data class SSOData(
    val token_type: String,
    val expires_in: String,
    val access_token: String,
    val refresh_token: String
)
