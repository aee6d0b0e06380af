/*
 * When ARouter injects into FeedBackActivity, copies the "appVersion" and "versionNumber" string
 * extras from its intent into the matching fields. A missing extra or bundle leaves each field at
 * its current value.
 */
package sg.talbenia.seller.ui.profile.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedBackActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than a FeedBackActivity fails this cast.
    val substitute: FeedBackActivity = target as FeedBackActivity
    substitute.appVersion = substitute.intent.extras?.getString("appVersion", substitute.appVersion) ?: substitute.appVersion
    substitute.versionNumber = substitute.intent.extras?.getString("versionNumber", substitute.versionNumber) ?: substitute.versionNumber
  }
}
