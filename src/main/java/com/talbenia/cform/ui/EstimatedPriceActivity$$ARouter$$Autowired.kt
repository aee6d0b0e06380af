/*
 * ARouter calls inject on the target activity, which must already hold its intent; both fields are
 * read with getIntExtra.
 */
package com.talbenia.cform.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "max" and "min" intent extras into an [EstimatedPriceActivity].
 */
class `EstimatedPriceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Absent extras leave max and min unchanged, because the current field values serve as the
     * defaults.
     */
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object throws ClassCastException.
        val substitute = target as EstimatedPriceActivity
        // For example, with no "max" extra and max already 0, max stays 0; a value of another type
        // under the key also yields the current value.
        substitute.max = substitute.intent.getIntExtra("max", substitute.max)
        substitute.min = substitute.intent.getIntExtra("min", substitute.min)
    }
}
