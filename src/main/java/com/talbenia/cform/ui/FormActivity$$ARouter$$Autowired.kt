/*
 * Copies launch parameters from FormActivity's intent into its fields through ARouter's ISyringe
 * interface. inject must run before the activity reads these fields, because until then they hold
 * their declared defaults. Each field is read with its own current value as the fallback, so a
 * missing key leaves the default in place.
 */
package com.talbenia.cform.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FormActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The serialization service is looked up from ARouter on every inject call and kept in this
    // instance.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a FormActivity, and any other object makes this cast throw
    // ClassCastException.
    val substitute = target as FormActivity
    // The null check avoids dereferencing a missing extras bundle. getString with a default still
    // returns the current title when the key is absent.
    substitute.titleStr = if (null == substitute.intent.extras) substitute.titleStr else substitute.intent.extras!!.getString("title", substitute.titleStr)
    substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString("url", substitute.url)
    // Boolean fields need no extras check, because getBooleanExtra already returns the given
    // default when the intent has no such extra or no extras at all.
    substitute.isShowPrivacyPolicy = substitute.intent.getBooleanExtra("show_privacy_policy", substitute.isShowPrivacyPolicy)
    substitute.isVoucher = substitute.intent.getBooleanExtra("is_voucher", substitute.isVoucher)
    substitute.autoSave = substitute.intent.getBooleanExtra("auto_save", substitute.autoSave)
    substitute.type = if (null == substitute.intent.extras) substitute.type else substitute.intent.extras!!.getString("type", substitute.type)
    substitute.id = if (null == substitute.intent.extras) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
    substitute.carplate = if (null == substitute.intent.extras) substitute.carplate else substitute.intent.extras!!.getString("carplate", substitute.carplate)
    substitute.offerPrice = if (null == substitute.intent.extras) substitute.offerPrice else substitute.intent.extras!!.getString("offer_price", substitute.offerPrice)
    substitute.ownerName = if (null == substitute.intent.extras) substitute.ownerName else substitute.intent.extras!!.getString("owner_name", substitute.ownerName)
    substitute.ownerContactNo = if (null == substitute.intent.extras) substitute.ownerContactNo else substitute.intent.extras!!.getString("owner_contact_no", substitute.ownerContactNo)
    substitute.processingFee = if (null == substitute.intent.extras) substitute.processingFee else substitute.intent.extras!!.getString("processing_fee", substitute.processingFee)
    substitute.voucherFee = if (null == substitute.intent.extras) substitute.voucherFee else substitute.intent.extras!!.getString("voucher_fee", substitute.voucherFee)
    substitute.ticketId = if (null == substitute.intent.extras) substitute.ticketId else substitute.intent.extras!!.getString("ticket_id", substitute.ticketId)
    substitute.isSwitchTabToProcessing = substitute.intent.getBooleanExtra("is_switch_tab_to_processing", substitute.isSwitchTabToProcessing)
  }
}
