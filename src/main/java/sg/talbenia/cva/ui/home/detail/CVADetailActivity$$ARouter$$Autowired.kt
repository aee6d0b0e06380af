/*
 * Copies intent extras into a CVADetailActivity's fields, and is run through ARouter's inject
 * call.
 */
package sg.talbenia.cva.ui.home.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CVADetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as CVADetailActivity
        // A missing extras bundle or key leaves the field's current value, because that value is
        // also the default.
        target.id = if (target.intent.extras == null) target.id else target.intent.extras!!.getString("id", target.id)
        target.carPlate = if (target.intent.extras == null) target.carPlate else target.intent.extras!!.getString("car_plate", target.carPlate)
    }
}
