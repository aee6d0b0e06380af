/*
 * Login result wrapping a success flag, message, status code and SSOData.
 */
package sg.talbenia.dealers.models.objects

data class SSOLoginResponse(val success: Boolean, val message: String, val status: Int, val data: SSOData)
