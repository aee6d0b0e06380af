/*
 * Sets SellerDetailActivity's id and leadId from its launch intent extras when ARouter injects the
 * activity.
 */
package sg.talbenia.seller.ui.sell.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting the activity's extras
class `SellerDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SellerDetailActivity
        // With no extras the field keeps its value; with extras, getString falls back to the
        // current value when the key is absent, so a missing "id" never clears it.
        substitute.id = (
                if (substitute.intent.extras == null) substitute.id else substitute.intent.extras!!
                    .getString("id", substitute.id)
                )
        substitute.leadId = (if (substitute.intent.extras == null) substitute.leadId else substitute.intent.extras!!.getString(
            "leadId", substitute.leadId))
    }
}
