/*
 * Copies the url, isFromCarPrice and targetPrice arguments of a FormFragment into its fields,
 * after looking up the SerializationService.
 */
package com.talbenia.cform.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FormFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as FormFragment
        // A missing key keeps the field's current value, and a null arguments bundle throws.
        target.url = target.arguments!!.getString("url", target.url)
        target.isFromCarPrice = target.arguments!!.getBoolean("isFromCarPrice", target.isFromCarPrice)
        target.targetPrice = target.arguments!!.getInt("targetPrice", target.targetPrice)
    }

}
