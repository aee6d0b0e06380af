/*
 * Runs a seller verification form whose visible fields, required checks and returned model depend
 * on a Thailand flag. All the lateinit field references must be assigned before any method runs,
 * or Kotlin throws UninitializedPropertyAccessException. loadData fixes the phone field and picks
 * which field group is visible. isAllFilled and showMissingInformation then check that group, and
 * getMYData or data copies the entered text into a MySeller or a Seller.
 */
package sg.talbenia.dealers.ui.forms.seller_verify.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.extensions.isValidEmail
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.CustomSpinnerFields
import sg.talbenia.dealers.custom.CustomTextFields
import sg.talbenia.dealers.ui.forms.seller_verify.model.MySeller
import sg.talbenia.dealers.ui.forms.seller_verify.model.Seller

open class SellerVerifyView : LinearLayout{
    lateinit var editPhone: CustomTextFields
    lateinit var editName : CustomTextFields
    lateinit var editLineId : CustomTextFields
    lateinit var editIdCard : CustomTextFields
    lateinit var editEmail : CustomTextFields
    lateinit var editReferralName : CustomTextFields
    lateinit var editCompanyForMy : CustomTextFields
    lateinit var editBankAccountName : CustomTextFields
    lateinit var editEmailForMy : CustomTextFields
    lateinit var editCompanyRegister : CustomTextFields
    lateinit var spinnerBnCNumber : CustomSpinnerFields
    lateinit var parentView : LinearLayout

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, R.attr.buttonStyle)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Reports problems by setting error text on fields rather than by returning a value. Name and
     * line id are checked in every case. The company, registration, email and bank fields are
     * checked only when checkCountryCode is false. A non-empty email that fails isValidEmail gets
     * a different message from an empty one.
     */
    fun showMissingInformation( checkCountryCode:Boolean = false){

        if( TextUtils.isEmpty ( editName.text) ){
            editName.error = "Please provide your name"
        }

        if( TextUtils.isEmpty ( editLineId.text) ){
            editLineId.error = context.getString(R.string.required)
        }

        if (!checkCountryCode){

            if (TextUtils.isEmpty(editEmailForMy.text)) {
                editEmailForMy.error = "Please provide your email"
            } else if (editEmailForMy != null && editEmailForMy.text?.isValidEmail() == false) {

                editEmailForMy.error = "Please provide a valid email"

            }
            if( TextUtils.isEmpty ( editName.text) ){
                editName.error = "Please provide your name"
            }

            if( TextUtils.isEmpty ( editCompanyRegister.text) ){
                editCompanyRegister.error = "Please provide your company registration number"
            }

            if( TextUtils.isEmpty ( editCompanyForMy.text) ){
                editCompanyForMy.error = "Please provide your company name"
            }

            if( TextUtils.isEmpty ( editBankAccountName.text) ){
                editBankAccountName.error = "Please enter your bank account number"
            }
        }

    }

    /**
     * With isThailand true, ID card is shown and the company, registration and both email fields
     * are hidden. With false, company, registration and the second email field are shown, while ID
     * card, line id and the first email field are hidden.
     */
    fun loadData( phoneNumber: String, isThailand: Boolean) {
        editPhone.text = phoneNumber
        editPhone.isEnabled = false

        // Returning true consumes each touch on the parent, so tapping outside a field only
        // dismisses the keyboard.
        parentView.setOnTouchListener { v, event ->
            v.hideKeyboard()
            true
        }
        // On the Next action the keyboard is hidden, and returning true stops the default move to
        // another field. Any other action returns false, so normal handling continues.
        editCompanyRegister.edit?.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    v.hideKeyboard()
                    true
                }
                else -> false
            }
        }

       editEmail.setRequired(!isThailand)
        if (!isThailand) {
            editPhone.title?.text = context.getString(R.string.my_upload_contact_title)
            editCompanyForMy.visibility = View.VISIBLE
            editEmailForMy.visibility = View.VISIBLE

            editEmail.visibility = View.GONE
            editIdCard.visibility = View.GONE
            editLineId.visibility = View.GONE
            editCompanyRegister.visibility = View.VISIBLE
        } else {
            editEmail.visibility = View.GONE

            editCompanyRegister.visibility = View.GONE
            editIdCard.visibility = View.VISIBLE

            editCompanyForMy.visibility = View.GONE
            editEmailForMy.visibility = View.GONE
        }
    }

    /**
     * Checks the fields without setting any errors. For example, with isThailand false, if name,
     * company, registration and bank are filled but the email is "abc", isValidEmail fails and the
     * result is false. Referral name is never required, and the non-Thailand branch does not check
     * line id.
     */
    fun isAllFilled(isThailand: Boolean) : Boolean {

        return if (isThailand) {
            !TextUtils.isEmpty(editName.text) && !TextUtils.isEmpty(editLineId.text)
        }else{
            !TextUtils.isEmpty(editName.text)
                    && !TextUtils.isEmpty(editEmailForMy.text) && editEmailForMy.text?.isValidEmail() == true
                    && !TextUtils.isEmpty(editCompanyForMy.text)
                    && !TextUtils.isEmpty(editCompanyRegister.text)
                    && !TextUtils.isEmpty(editBankAccountName.text)
        }

    }

    fun getMYData() : MySeller? {
       // Returns null only when some text is null. Empty strings still produce a MySeller, so
       // emptiness has to be checked beforehand through isAllFilled.
       return if( editPhone.text == null || editName.text == null
            || editEmailForMy.text == null || editCompanyForMy.text == null
            || editCompanyRegister.text == null
            || editReferralName.text == null
            || editBankAccountName.text == null
        )null
        else MySeller(
           editPhone.text!!, editName.text!!, editEmailForMy.text!!,
           editCompanyForMy.text!!,
           editCompanyRegister.text!!,
           editReferralName.text!!,
           editBankAccountName.text!!,
           spinnerBnCNumber.selection
        )
    }

    /**
     * Recomputed from the current field text on each read. Like getMYData, it returns null only
     * when one of the six texts is null, so empty fields pass through.
     */
    val data: Seller? get() {
        return if( editPhone.text == null || editName.text == null
                   || editLineId.text == null || editIdCard.text == null || editEmail.text == null
                   || editReferralName.text == null
        )null
        else Seller(
                   editPhone.text!!, editName.text!!, editLineId.text!!,
                   editIdCard.text!!,
                   editEmail.text!!,
                   editReferralName.text!!
        )
    }

}
