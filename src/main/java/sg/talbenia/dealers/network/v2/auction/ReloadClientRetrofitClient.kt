/*
 * Supplies NetworkUtil's HTTP client with the current access token from UserHelper and a fixed app
 * identifier.
 */
package sg.talbenia.dealers.network.v2.auction

import sg.talbenia.base.store.UserHelper
import sg.talbenia.lib_network.NetworkUtil

class ReloadClientRetrofitClient : NetworkUtil.HttpClientInterface {
    override fun getToken(): String? = UserHelper.getAccessToken()
    override fun getXApp() = "carro"

}
