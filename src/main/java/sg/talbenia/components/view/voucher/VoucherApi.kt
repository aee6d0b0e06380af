/*
 * Retrofit client for the voucher list: each call supplies the whole request URL, and the lead ID
 * goes as the lead_sell_form_id query parameter, which Retrofit omits when null.
 */
package sg.talbenia.components.view.voucher

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

class VoucherApi : BaseApi() {

    interface VoucherClient {
        @GET
        fun requestGetVoucher(@Url url: String, @Query(value = "lead_sell_form_id") leadId: String?): Observable<VoucherListEntity>
    }

    init {
        BaseApi.initialize()
        getVoucherApi()
    }

    /**
     * Returns null when NetworkUtil has no instance or no Retrofit.
     */
    fun getVoucherApi(): VoucherClient? {
        return NetworkUtil.getInstance()?.retrofit?.create(VoucherClient::class.java)
    }
}
