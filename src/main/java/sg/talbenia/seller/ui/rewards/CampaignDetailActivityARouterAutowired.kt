/*
 * Copies the campaignId intent extra into a CampaignDetailActivity when ARouter's inject is called
 * on it. With no extras or no such key, the field keeps its value, which serves as both the
 * getString default and the fallback.
 */
package sg.talbenia.seller.ui.rewards

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name
class `CampaignDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object other than a CampaignDetailActivity makes this cast throw ClassCastException.
        val substitute = `object` as CampaignDetailActivity
        substitute.campaignId =
            substitute.intent.extras?.getString("campaignId", substitute.campaignId)
                ?: substitute.campaignId
    }
}
