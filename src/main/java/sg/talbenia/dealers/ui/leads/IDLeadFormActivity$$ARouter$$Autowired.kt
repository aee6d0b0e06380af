/*
 * Fills IDLeadFormActivity's fields from the extras of its launch intent, and keeps each field's
 * current value when its key is missing. The target must be that activity, because the cast throws
 * otherwise.
 */
package sg.talbenia.dealers.ui.leads

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IDLeadFormActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as IDLeadFormActivity
    // The booleans and the int are read from the intent's typed extras, with the field's current
    // value as the default.
    substitute.isCreateInspectionAppointment = substitute.intent.getBooleanExtra("isCreateInspectionAppointment", substitute.isCreateInspectionAppointment)
    substitute.hasPermissionToCreate = substitute.intent.getBooleanExtra("hasPermissionToCreate", substitute.hasPermissionToCreate)
    substitute.isFromCarPrice = substitute.intent.getBooleanExtra("isFromCarPrice", substitute.isFromCarPrice)
    substitute.isSwitchTabToProcessing = substitute.intent.getBooleanExtra("isSwitchTabToProcessing", substitute.isSwitchTabToProcessing)
    substitute.targetPrice = substitute.intent.getIntExtra("targetPrice", substitute.targetPrice)
    // If the intent has no extras, or the stored value is null, the string field keeps its current
    // value.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    substitute.carplate = substitute.intent.extras?.getString("carplate", substitute.carplate) ?: substitute.carplate
    substitute.interchangeCarplate = substitute.intent.extras?.getString("interchangeCarplate", substitute.interchangeCarplate) ?: substitute.interchangeCarplate
  }
}
