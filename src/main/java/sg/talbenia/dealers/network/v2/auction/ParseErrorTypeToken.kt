/*
 * Gson type token that fixes the generic type LeadsApiService.ErrorResponse for deserialization.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.reflect.TypeToken

import sg.talbenia.dealers.network.v2.leads.LeadsApiService

class ParseErrorTypeToken : TypeToken<LeadsApiService.ErrorResponse>()
