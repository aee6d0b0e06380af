/*
 * Collects a car's make and model, price, ARF, optional COE QP and PQP paid, dates and a note,
 * checks them, and passes them to a DepreciationCalculationPresenter to compute depreciation.
 * init() must run first, because it creates the presenter that calculate() dereferences with !!.
 * calculate() sends tracking and calls the presenter only when every required field is filled and
 * every numeric field parses as an Int; otherwise it marks the offending fields. bindCalculation,
 * the contract's view callback, writes the depreciation, remaining COE time and minimum PARF back
 * into the form. When the result carries a non-empty share link, it also shows a share button that
 * builds a message from a string-resource template.
 */
package sg.talbenia.dealers.ui.depreciation_calculation

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import java.math.BigDecimal
import org.json.JSONObject
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.HorizontalTextFields
import sg.talbenia.dealers.services.shareItem
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.ui.depreciation_calculation.model.DepreciationCalculation
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isSingaporeCode

/**
 * Every view field is nullable but dereferenced with !!, so each one must be assigned before
 * init() or calculate() runs, or a NullPointerException is thrown.
 */
open class DepreciationCalculationActivity : BaseActivity(), DepreciationCalculationContract.View {
    /**
     * Stays null until init() runs, and calculate() dereferences it with !!.
     */
    var presenter: DepreciationCalculationPresenter? = null

    @JvmField var editMakeModel: HorizontalTextFields? = null
    @JvmField var editPrice: HorizontalTextFields? = null
    @JvmField var editArf: HorizontalTextFields? = null
    @JvmField var editCoeQp: HorizontalTextFields? = null
    @JvmField var editPqpPaid: HorizontalTextFields? = null
    @JvmField var editCoeDate: HorizontalTextFields? = null
    @JvmField var editDepreciation: HorizontalTextFields? = null
    @JvmField var editMinmumParf: HorizontalTextFields? = null
    @JvmField var editNote: HorizontalTextFields? = null
    @JvmField var btnCalculate: TextView? = null
    @JvmField var btnShare: TextView? = null
    @JvmField var editFirstRegDate: HorizontalTextFields? = null
    @JvmField var editPurchaseDate: HorizontalTextFields? = null
    @JvmField var editCoeRemain: HorizontalTextFields? = null

    /**
     * Must run before calculate(), because it creates the presenter and installs the watcher that
     * keeps the COE date in step with the registration date.
     */
    fun init() {
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        presenter = DepreciationCalculationPresenter(this)

        title?.setText(R.string.depre_calculator_form_title)
        // The COE date follows the first registration date as it is typed
        editFirstRegDate!!.edit.addTextChangedListener(object : TextWatcher {
            // Runs after every edit and overwrites whatever was typed into the COE date field, so
            // a COE date entered by hand is lost as soon as the registration date changes.
            override fun afterTextChanged(s: Editable) {
                editCoeDate!!.setText(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    fun calculate() {
        // isAllFilled() short-circuits, so number parsing is only tried once every required field
        // has text.
        if (isAllFilled() && isNumberInputValid()) {
            sendTrack()
            val makeModel = editMakeModel!!.text
            // These conversions cannot throw here, because isNumberInputValid() has already parsed
            // the same text; a value outside Int range such as "3000000000" fails that check
            // instead.
            val price = editPrice!!.text.toInt()
            val arf = editArf!!.text.toInt()
            // Empty optional fields reach the presenter as null rather than as empty strings.
            var coeQp: String? = null
            var pqpPaid: String? = null
            if (!TextUtils.isEmpty(editCoeQp!!.text)) {
                coeQp = editCoeQp!!.text
            }

            if (!TextUtils.isEmpty(editPqpPaid!!.text)) {
                pqpPaid = editPqpPaid!!.text
            }

            val note = editNote!!.text
            val registrationDate = editFirstRegDate!!.text
            val coedate = editCoeDate!!.text
            val purchaseDate = editPurchaseDate!!.text

            presenter!!.calculateDepreciation(makeModel, price, arf, coeQp,
                    pqpPaid, note, registrationDate, coedate, purchaseDate)

        } else {
            // Invalid checks run first; an empty price or ARF fails parsing and is marked invalid,
            // then showMissingInformation sets its "required" message last.
            showInvalidInformation()
            showMissingInformation()
        }
    }

    /**
     * Only the six fields checked in isAllFilled() are required; note, QP and PQP paid can stay
     * empty.
     */
    private fun showMissingInformation() {
        if (TextUtils.isEmpty(editMakeModel!!.text)) {
            editMakeModel!!.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(editPrice!!.text)) {
            editPrice!!.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(editArf!!.text)) {
            editArf!!.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(editFirstRegDate!!.text)) {
            editFirstRegDate!!.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(editCoeDate!!.text)) {
            editCoeDate!!.setError(getString(R.string.required))
        }
        if (TextUtils.isEmpty(editPurchaseDate!!.text)) {
            editPurchaseDate!!.setError(getString(R.string.required))
        }
    }

    /**
     * Each field is parsed in its own try block, so every bad field is flagged, not just the
     * first; QP and PQP paid are only checked when non-empty.
     */
    private fun showInvalidInformation() {
        try {
            editPrice!!.text.toInt()
        } catch (e: NumberFormatException) {
            editPrice!!.setError(getString(R.string.invalid))
        }
        try {
            editArf!!.text.toInt()
        } catch (e: NumberFormatException) {
            editArf!!.setError(getString(R.string.invalid))
        }

        if (editCoeQp!!.text.length > 0) {
            try {
                editCoeQp!!.text.toInt()
            } catch (e: NumberFormatException) {
                editCoeQp!!.setError(getString(R.string.invalid))
            }
        }

        if (editPqpPaid!!.text.length > 0) {
            try {
                editPqpPaid!!.text.toInt()
            } catch (e: NumberFormatException) {
                editPqpPaid!!.setError(getString(R.string.invalid))
            }
        }
    }

    private fun isAllFilled(): Boolean {
        return !TextUtils.isEmpty(editPrice!!.text)
                && !TextUtils.isEmpty(editMakeModel!!.text)
                && !TextUtils.isEmpty(editArf!!.text)
                && !TextUtils.isEmpty(editFirstRegDate!!.text)
                && !TextUtils.isEmpty(editCoeDate!!.text)
                && !TextUtils.isEmpty(editPurchaseDate!!.text)
    }

    /**
     * Returns false on the first parse failure; only whole Int text passes, so "12.5" or "1,000"
     * is rejected.
     */
    private fun isNumberInputValid(): Boolean {
        try {
            editPrice!!.text.toInt()
            editArf!!.text.toInt()

            if (editCoeQp!!.text.length > 0) {
                if (!TextUtils.isEmpty(editCoeQp!!.text)) {
                    editCoeQp!!.text.toInt()
                }
            }

            if (editPqpPaid!!.text.length > 0) {
                if (!TextUtils.isEmpty(editPqpPaid!!.text)) {
                    editPqpPaid!!.text.toInt()
                }
            }

            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * A null result hides the share button; a non-null result shows it only if shareLink is
     * non-null and non-empty, and otherwise leaves its visibility unchanged.
     */
    override fun bindCalculation(depreciationCalculation: DepreciationCalculation?) {
        if (depreciationCalculation != null) {
            val pattern = getString(R.string.depreciation_content)

            // The resource pattern receives the text from getDepreciation, such as "$12345" or
            // "-".
            editDepreciation!!.setText(String.format(pattern, getDepreciation(depreciationCalculation)))
            editCoeRemain!!.setText(coeRemainingInYearsMonthsAndDays(depreciationCalculation))
            editMinmumParf!!.setText(depreciationCalculation.minimumParf.toString())
            depreciationCalculation.shareLink?.let {
                setupShareLink(it, getDepreciation(depreciationCalculation))
            }
        } else {
            btnShare!!.visibility = View.GONE
        }
    }

    // Splits the remaining days into 365-day years and 30-day months
    fun coeRemainingInYearsMonthsAndDays(depreciationCalculation: DepreciationCalculation): String {
        // Example: 800 days gives 800 / 365 = 2 remainder 70, then 70 / 30 = 2 remainder 10,
        // producing "2yr 2mth 10day". Zero parts are omitted, so 365 days gives "1yr " with a
        // trailing space and 0 days gives "".
        val coeRemainingDays = depreciationCalculation.coeRemainingDays
        // A null day count leaves the results null, so the let block is skipped and "" is
        // returned.
        val coeRemainingResults = coeRemainingDays?.divideAndRemainder(BigDecimal.valueOf(365))

        val coeRemainingYears = coeRemainingResults?.get(0)
        coeRemainingResults?.get(1)?.let {
            val coeRemainingMonthsAndDaysResults = it.divideAndRemainder(BigDecimal.valueOf(30))
            val coeRemainingMonths = coeRemainingMonthsAndDaysResults[0]
            val coeRemainingDays = coeRemainingMonthsAndDaysResults[1]

            val stringBuilder = StringBuilder()
            if (coeRemainingYears != null && coeRemainingYears.toInt() > 0) {
                stringBuilder.append(coeRemainingYears).append("yr ")
            }

            if (coeRemainingMonths != null && coeRemainingMonths.toInt() > 0) {
                stringBuilder.append(coeRemainingMonths).append("mth ")
            }

            // toInt() truncates, so a fractional remainder below one day, such as 0.5, is omitted,
            // while 5.5 is appended as "5.5day".
            if (coeRemainingDays != null && coeRemainingDays.toInt() > 0) {
                stringBuilder.append(coeRemainingDays).append("day")
            }

            return stringBuilder.toString()
        }

        return ""
    }

    /**
     * Truncates toward zero through toLong(), so 12345.67 becomes "$12345"; a missing value shows
     * "-".
     */
    fun getDepreciation(depreciationCalculation: DepreciationCalculation): String {
        return if (depreciationCalculation.depreciation == null) {
            "-"
        } else {
            "$" + depreciationCalculation.depreciation!!.toLong().toString()
        }
    }

    /**
     * An empty URL returns without touching the button. The depreciation text is captured now,
     * while the make and model are read only when the button is tapped.
     */
    private fun setupShareLink(shareUrl: String, depreValue: String) {
        if (TextUtils.isEmpty(shareUrl)) return

        btnShare!!.visibility = View.VISIBLE
        btnShare!!.setOnClickListener { view ->
            val context = view.context

            shareCalculationResult(context, shareUrl, depreValue)
        }
    }

    /**
     * Fills three placeholders in turn with case-sensitive matching (ignoreCase is false); the
     * make and model come from the field at share time, so any edit made after calculating appears
     * in the message.
     */
    private fun shareCalculationResult(context: Context, shareUrl: String, depreValue: String) {
        val messageFormat = getString(R.string.share_message_for_depreciation_calculation)

        val makeModel = editMakeModel!!.text
        val depreciation = depreValue
        val urlLink = shareUrl

        val temp = messageFormat.replace(context.getString(R.string.share_title_replacable),
                if (TextUtils.isEmpty(makeModel)) "" else makeModel, false)
        val temp2 = temp.replace(context.getString(R.string.share_link_replacable),
                if (TextUtils.isEmpty(urlLink)) "" else urlLink, false)
        val message = temp2.replace(context.getString(R.string.share_depreciation_replacable),
                depreciation, false)

        context.shareItem(message)
    }

    /**
     * A contact with a Singapore country code sends a single named event without field values. Any
     * other contact sends the raw field text as a JSON payload, and any exception while building
     * or sending that payload is swallowed so calculate() still continues.
     */
    private fun sendTrack() {
        val contact = UserHelper.getUserContact()

        if (isSingaporeCode(contact?.countryCode)) {
            GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_CALCULATE_DEPR)
        } else {
            try {
                val event = JSONObject()
                event.put("make_model", editMakeModel?.text)
                event.put("price", editPrice?.text)
                event.put("registration_date", editFirstRegDate?.text)
                event.put("coe_date", editCoeDate?.text)
                event.put("ARF", editArf?.text)
                // An empty optional field is put as null, which org.json's put treats as removing
                // the key, so the key is left out of the event.
                event.put("QP", if (!TextUtils.isEmpty(editCoeQp?.text)) editCoeQp?.text else null)
                event.put("PQP_paid", if (!TextUtils.isEmpty(editPqpPaid?.text)) editPqpPaid?.text else null)
                event.put("purchase_date", editPurchaseDate?.text)
                event.put("notes", editNote?.text)

                AnalyticsHelper.getInstance().sendRudderTrack(
                        "clicked_calculate",
                        "depre_calculator",
                        null, null, null, null, null, null,
                        event,
                        null)
            } catch (e: Exception) {
            }
        }
    }
}
