/*
 * Holds four key names for SSO settings: a data-config key and one enable-flag key per
 * environment. The secondary constructor takes an app identifier and copies the names that
 * getRemoteSsoKey picks for it. "mytukar" gives agent_-prefixed names, "carro" gives
 * dealer_-prefixed names, and any other value leaves every field empty.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RemoteSsoModel(@SerializedName("carro_sso_data_config") var carroSsoDataConfig: String, @SerializedName("enable_carro_sso_prod") var enableCarroSsoProd: String, @SerializedName("enable_carro_sso_qa") var enableCarroSsoQa: String, @SerializedName("enable_carro_sso_staging") var enableCarroSsoStaging : String):
Serializable{

    /**
     * Calls getRemoteSsoKey once per field, building a new model each time.
     */
    constructor(xApp: String) : this(carroSsoDataConfig = "", enableCarroSsoProd = "", enableCarroSsoQa = "", enableCarroSsoStaging = "") {
        this.carroSsoDataConfig = getRemoteSsoKey(xApp).carroSsoDataConfig
        this.enableCarroSsoProd = getRemoteSsoKey(xApp).enableCarroSsoProd
        this.enableCarroSsoQa = getRemoteSsoKey(xApp).enableCarroSsoQa
        this.enableCarroSsoStaging = getRemoteSsoKey(xApp).enableCarroSsoStaging
    }



    fun getRemoteSsoKey(xApp: String) : RemoteSsoModel {

        return when(xApp) {
            "mytukar" -> {
                RemoteSsoModel("agent_carro_sso_data_config", "agent_enable_carro_sso_prod", "agent_enable_carro_sso_qa", "agent_enable_carro_sso_staging")
            }

            "carro" -> {
                RemoteSsoModel("dealer_carro_sso_data_config", "dealer_enable_carro_sso_prod", "dealer_enable_carro_sso_qa", "dealer_enable_carro_sso_staging")
            }

            else -> {
                // Matching is exact, so any other string, including one that differs only in case,
                // lands here.
                RemoteSsoModel("", "", "", "")
            }
        }
    }
}
