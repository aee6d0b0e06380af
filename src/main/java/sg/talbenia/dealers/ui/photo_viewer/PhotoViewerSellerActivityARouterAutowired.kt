/*
 * Reads the three values PhotoViewerSellerActivity expects from its launching intent and writes
 * them into the activity. The activity triggers this through ARouter's inject before reading them.
 */
package sg.talbenia.dealers.ui.photo_viewer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import sg.talbenia.base.entity.FormPoto

/** Found by ARouter through its class name; copies the intent extras into the activity's fields. */
class `PhotoViewerSellerActivity$$ARouter$$Autowired` : ISyringe {
  /**
   * Looked up again on every inject call, though none of the fields set here use it.
   */
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PhotoViewerSellerActivity
    // A missing int or boolean extra falls back to the field's current value, so the defaults 0
    // and true stand. A missing photo list leaves photoList null.
    substitute.currPosition = substitute.getIntent().getIntExtra("currPosition", substitute.currPosition)
    substitute.photoList = substitute.getIntent().getSerializableExtra("photoList") as java.util.ArrayList<FormPoto>?
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal)
  }
}
