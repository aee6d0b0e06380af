/*
 * After BaseApp's onCreate, it initialises ARouter with this Application, so routing is set up
 * before any activity is created.
 */
package sg.talbenia.seller

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import sg.talbenia.base.BaseApp

class SellerApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        initModuleApp(this)
        initModuleData(this)
    }

    override fun initModuleApp(application: Application) {
        ARouter.init(application)
    }

    override fun initModuleData(application: Application) {
    }
}
