/*
 * Reads "request_id" and "index" from the fragment's arguments during ARouter injection, keeping
 * the current field values when a key is missing.
 */
package com.talbenia.cform.ui.cva

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CvaRequestFormFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as CvaRequestFormFragment
        // The arguments must be set before inject runs, or the !! throws.
        target.requestId = target.arguments!!.getInt("request_id", target.requestId)
        target.pageIndex = target.arguments!!.getInt("index", target.pageIndex)
    }

}
