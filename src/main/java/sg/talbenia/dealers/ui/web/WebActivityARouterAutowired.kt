/*
 * Copies the webTitle, url and remarkViewedUrl string extras from a WebActivity's launching intent
 * into its fields. WebActivity calls this through ARouter inject. A field keeps its current value
 * when the extras bundle is missing or lacks that key.
 */
package sg.talbenia.dealers.ui.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      // Throws ClassCastException when given anything other than a WebActivity.
      val substitute = target as WebActivity
      substitute.webTitle = if (null == substitute.intent.extras) substitute.webTitle else substitute.intent.extras!!.getString("webTitle", substitute.webTitle)
      substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString("url", substitute.url)
      substitute.remarkViewedUrl = if (null == substitute.intent.extras) substitute.remarkViewedUrl else substitute.intent.extras!!.getString("remarkViewedUrl", substitute.remarkViewedUrl)
  }
}
