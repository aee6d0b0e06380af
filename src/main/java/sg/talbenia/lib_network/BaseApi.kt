/*
 * Lazily creates the shared Retrofit client through NetworkUtil, using the environment, stored
 * access token, Gson and X-APP value.
 */
package sg.talbenia.lib_network

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.ServerEnvironmentConfig

abstract class BaseApi {

    companion object {

        @JvmStatic
        fun initialize() {
            if (NetworkUtil.getInstance()?.retrofit == null) {
                // Without a token nothing is created, so a later call can try again.
                val token = UserHelper.getAccessToken() ?: return
                NetworkUtil.getInstance()?.createRetrofit(ApiUrlConfig.getEnvironment(),
                        token, JsonHelper.getGson(), ServerEnvironmentConfig.getXAPP())
            }
        }
    }

}
