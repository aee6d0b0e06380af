/*
 * Initialises the ARouter routing library through one shared instance, and initBefore must run
 * before any route in the app is navigated.
 */
package sg.talbenia.base.initconfig

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class ModuleConfig private constructor() {
    fun initBefore(application: Application) {
        ARouter.init(application)
    }

    fun initModuleAfter(application: Application) {
    }

    companion object {
        val instance = ModuleConfig()
    }
}
