/*
 * Fills the activity's error field from its intent when ARouter injects it. The target must be an
 * EstimatedPriceErrorActivity, or the cast throws.
 */
package com.talbenia.cform.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "error" extra into an [EstimatedPriceErrorActivity].
 */
class `EstimatedPriceErrorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * A null target also fails at the cast below, so inject needs a real activity.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EstimatedPriceErrorActivity
        // Keeps the current value when the intent has no extras or no "error" key. The null check
        // avoids dereferencing absent extras.
        substitute.error =
            if (substitute.intent.extras == null
            ) substitute.error
            else substitute.intent.extras!!.getString("error", substitute.error)
    }
}
