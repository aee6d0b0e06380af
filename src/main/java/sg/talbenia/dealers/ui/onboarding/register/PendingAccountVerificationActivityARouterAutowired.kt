/*
 * Copies the title, tip title and tip description extras from a
 * PendingAccountVerificationActivity's launch intent into that class's static companion fields.
 * ARouter calls inject with the activity as the argument.
 */
package sg.talbenia.dealers.ui.onboarding.register

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** AutoInject Inject****************************************************************************/
class `PendingAccountVerificationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast and the non-null assertion mean any other argument, or null, throws here.
        val target = `object` as PendingAccountVerificationActivity?
        PendingAccountVerificationActivity.titleStr = if (target!!.intent.extras == null) PendingAccountVerificationActivity.titleStr else target.intent.extras!!.getString("title", PendingAccountVerificationActivity.titleStr)
        PendingAccountVerificationActivity.tipTitle=if(target.intent.extras == null) PendingAccountVerificationActivity.tipTitle else target.intent.extras!!.getString("tip_title", PendingAccountVerificationActivity.tipTitle)
        PendingAccountVerificationActivity.tipDescription=if(target.intent.extras == null) PendingAccountVerificationActivity.tipDescription else target.intent.extras!!.getString("tip_description", PendingAccountVerificationActivity.tipDescription)

    }
}
