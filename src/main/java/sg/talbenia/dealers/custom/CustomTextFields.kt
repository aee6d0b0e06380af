/*
 * A form field built on LinearLayout that inflates a title, a required marker, an EditText, a
 * footer and an error label, then configures them from the TextFields styled attributes read by
 * index in applySetting. Date, date-time, time and year modes make the EditText non-focusable and
 * open picker dialogs that write into the shared calendar and then show its formatted value in the
 * field. Currency mode makes getText strip the symbol and commas, and a watcher mirrors the parsed
 * amount into the footer. Every edit clears the error label. Instances built with only a Context
 * skip applySetting, so the child views stay null until something else sets them up.
 */
package sg.talbenia.dealers.custom

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.FontCache
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.FormatUtil

open class CustomTextFields : LinearLayout {

    /**
     * Holds the picked date and time, starting at now. Every picker opens at its value and writes
     * into it, and a rejected past time replaces it with a fresh now.
     */
    var calendar: Calendar = Calendar.getInstance()
        private set

    /**
     * Exposed as a plain field so Java callers reach the EditText directly.
     */
    @JvmField
    var edit: EditText? = null

    /**
     * Kept after applySetting because the focus listener reads the hint from it again and
     * setDateField reads the min-date flag from it.
     */
    var typedArray: TypedArray? = null
    var title: TextView? = null
    var required: TextView? = null
    var footer: TextView? = null
    var errorTv: TextView? = null
    /**
     * Passed to FormatUtil.getCurrencySymbol for the title suffix, the getText stripping and the
     * footer text.
     */
    private var currencyCode: String? = null
    private var currencyWatcher: TextWatcher? = null

    var textFieldInterface: TextFieldInterface? = null

    /**
     * Becomes true only when attribute 29 is true, at the same point the numeric keyboard
     * transformation is applied.
     */
    var isTextMustDigit = false
        private set
    /**
     * When set, the time-only picker also accepts times earlier than now.
     */
    private var isHourMinsPast = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applySetting(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applySetting(context, attrs)
    }

    /**
     * Subclasses can inflate another layout, but it must contain every id looked up in setupId.
     */
    protected open fun getLayoutView(): Int {
        return R.layout.custom_view_text_field
    }

    /**
     * Makes getText remove the currency symbol and commas from the raw text.
     */
    private var isCurrencyAttached = false
    private var isBigTextBox = false
    private var isMonthYear = false
    private var isDateTimeFormat = false

    /**
     * set up id to this class
     */
    protected open fun setupId() {
        // An id missing from the layout leaves its field null, and most members later dereference
        // these fields with !!.
        edit = findViewById(R.id.edit_text)
        title = findViewById(R.id.title)
        required = findViewById(R.id.required)
        footer = findViewById(R.id.footer)
        errorTv = findViewById(R.id.error_tv)
    }

    /**
     * Property forms of getText/setText and setError, as the Kotlin screens write them.
     */
    var text: String
        /**
         * The JVM names keep these accessors from clashing with the getText and setText functions
         * below, which have the same signatures.
         */
        @JvmName("textValue") get() = getText()
        @JvmName("assignText") set(value) = setText(value)

    var error: String?
        @JvmName("errorValue") get() = errorTv?.text?.toString()
        @JvmName("assignError") set(value) = setError(value)

    /**
     * Example: if getCurrencySymbol returned "$", the raw text "$1,234.50" would come back as
     * "1234.50".
     */
    fun getText(): String {
        return if (isCurrencyAttached) {
            edit!!.text.toString().replace(FormatUtil.getCurrencySymbol(currencyCode), "").replace(",", "")
        } else {
            edit!!.text.toString()
        }
    }

    /**
     * A null argument leaves the text untouched. The caret moves to the end, and the exception is
     * swallowed because a length filter can shorten the stored text below text.length, making
     * setSelection out of range.
     */
    fun setText(text: String?) {
        if (text != null) {
            edit!!.setText(text)
            try {
                edit!!.setSelection(text.length)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Called last in applySetting, after all attributes are applied, so the typeface and the 14dp
     * size override whatever the attributes set earlier.
     */
    fun setupEditText(context: Context?) {
        val fontFamily: String = this.context.getString(R.string.custom_font_regular)
        val rubikRegular = FontCache.getTypeface(fontFamily, context!!)

        edit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This also runs for programmatic setText calls, so an error set just before
                // changing the text is cleared again.
                setError(null)
            }
        })

        edit?.typeface = rubikRegular
        edit?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
        // Focusing hides the hint. On blur it is restored only from attribute 9, so a hint given
        // only through setHint is not put back.
        edit?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (edit != null)
                edit!!.hint = null
            } else {
                // restore the hint attribute when focus is lost
                if (typedArray!!.hasValue(9))
                    edit!!.hint = typedArray!!.getString(9)

            }
        }
        // Returning false lets the EditText keep handling the touch itself.
        edit?.setOnTouchListener { v, event ->
            // let a big text box scroll by itself instead of its parent
            if (event.action == MotionEvent.ACTION_MOVE && isBigTextBox) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

    }

    fun setFooter(text: String?) {
        footer!!.text = text
    }

    /**
     * Only the time is copied, so the same calendar instance stays in use, and a null argument is
     * ignored.
     */
    fun setDate(cal: Calendar?) {
        if (cal != null) {
            calendar.time = cal.time
        }
    }

    fun setError(error: String?) {
        // A null or empty message hides the label, so the error takes up no space.
        if (error.isNullOrEmpty()) {
            errorTv?.text = error
            errorTv?.visibility = View.GONE
        } else {
            errorTv?.text = error
            errorTv?.visibility = View.VISIBLE
        }
    }

    /**
     * Focusability is switched back on first because picker and disabled modes turn it off, and
     * without it requestFocus would do nothing before the keyboard is shown.
     */
    fun setErrorAndFocus(error: String?) {
        setError(error)
        edit!!.isFocusable = true
        edit!!.isFocusableInTouchMode = true
        edit!!.requestFocus()
        val keyboard = edit!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(edit, 0)
    }

    /**
     * The order matters: the layout must be inflated before setupId can find the views, and every
     * attribute block below dereferences those views.
     */
    protected open fun applySetting(context: Context, attrs: AttributeSet?) {

        inflate(context, getLayoutView(), this)
        setupId()

        currencyWatcher = CurrencyTextWatcher()
        val userContact = UserHelper.getUserContact()
        // Falls back to "SG" when no user contact is stored.
        currencyCode = if (userContact != null) userContact.countryCode else "SG"

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextFields)

        if (typedArray!!.hasValue(30)) {
            title?.visibility = View.VISIBLE
            title?.text = typedArray!!.getString(30)
        } else {
            title?.visibility = View.GONE
        }

        if (typedArray!!.hasValue(9)) {
            edit!!.hint = typedArray!!.getString(9)
        }

        if (typedArray!!.hasValue(3)) {
            // Sets the input type from the attribute without changing the transformation method.
            edit!!.setRawInputType(typedArray!!.getInt(3, 0))
        }

        // Without the attribute, the field is limited to one line.
        if (typedArray!!.hasValue(0)) {
            edit!!.maxLines = typedArray!!.getInt(0, 1)
        } else {
            edit!!.maxLines = 1
        }

        if (typedArray!!.hasValue(1)) {
            edit!!.setLines(typedArray!!.getInt(1, 1))
        } else {
            edit!!.setLines(1)
        }

        if (typedArray!!.hasValue(8)) {
            if (typedArray!!.getBoolean(8, false)) {
                footer!!.visibility = View.VISIBLE
            }
        }


        // When true, this replaces any input type from attribute 3 with multi-line
        // sentence-capitalised text aligned to the top start.
        if (typedArray!!.hasValue(23)) {
            if (typedArray!!.getBoolean(23, false)) {
                edit!!.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                edit!!.gravity = Gravity.TOP or Gravity.START
            }
        }
        if (typedArray!!.hasValue(25)) {
            if (typedArray!!.getBoolean(25, false)) {
                required!!.visibility = View.VISIBLE
            } else {
                required!!.visibility = View.GONE
            }
        }

        //Set the maximum character length
        if (typedArray!!.hasValue(2)) {
            // Replaces the whole filter array with a single length filter, so any filters set
            // earlier are dropped.
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(typedArray!!.getInt(2, 10))
            edit!!.filters = filterArray
        }

        //Override the return key
        if (typedArray!!.hasValue(4)) {
            edit!!.imeOptions = typedArray!!.getInt(4, EditorInfo.IME_ACTION_NEXT)
        }

        // If attributes 29 and 24 are both true, the password block below runs later and its
        // transformation replaces the numeric one.
        if (typedArray!!.hasValue(29)) {
            if (typedArray!!.getBoolean(29, false)) {
                edit!!.transformationMethod = FormatUtil.NumericKeyBoardTransformationMethod()
                isTextMustDigit = true
            }
        }

        if (typedArray!!.hasValue(24)) {
            if (typedArray!!.getBoolean(24, false)) {
                edit!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                edit!!.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        if (typedArray!!.hasValue(12)) {
            // The mere presence of the attribute, whatever its value, makes the box 300 pixels
            // high and enables the touch-scroll handling.
            isBigTextBox = true
            val params = edit!!.layoutParams
            params.height = 300
            edit!!.layoutParams = params
        }

        if (typedArray!!.hasValue(7)) {
            // The flag follows presence alone, but the watcher is added only when the value is
            // true.
            isCurrencyAttached = true
            if (typedArray!!.getBoolean(7, false)) {
                edit!!.addTextChangedListener(currencyWatcher!!)
            }
        }


        if (typedArray!!.hasValue(11)) {
            if (typedArray!!.getBoolean(11, false)) {
                // Appended to the existing array so the length filter from attribute 2 still
                // applies. It must come after that block, which replaces the array.
                edit!!.filters = edit!!.filters + InputFilter.AllCaps()
            }
        }


        if (typedArray!!.hasValue(26)) {
            if (typedArray!!.getBoolean(26, false)) {
                title!!.transformationMethod = null
            }
        }

        // Support to set title color on edit text
        if (typedArray!!.hasValue(31)) {
            title!!.setTextColor(typedArray!!.getColor(31, 0))
        }

        // text field will be disabled if has attribute enabled == false
        if (typedArray!!.hasValue(17)) {
            // Only a false value disables the field: it becomes non-focusable and greys its text.
            if (!typedArray!!.getBoolean(17, false)) {
                edit!!.isFocusable = false
                val lightTextColor = ContextCompat.getColor(this.context, R.color.light_text_color)
                edit!!.setTextColor(lightTextColor)
            }
        }

        // Set date format month/year
        if (typedArray!!.hasValue(22)) {
            if (typedArray!!.getBoolean(22, false)) {
                isMonthYear = true
            }
        }

        // The date picker takes precedence over the year picker through the else-if. The time
        // picker block below sets its own click listener, which would replace either one if also
        // true.
        if (typedArray!!.hasValue(14)) {
            if (typedArray!!.getBoolean(14, false)) {
                edit!!.isFocusable = false
                edit!!.setOnClickListener {
                    if (getContext() is Activity) {
                        DeviceUtil.hideSoftKeyboard(getContext() as Activity)
                    }

                    setDateField(typedArray)
                }
            }
        } else if (typedArray!!.hasValue(27)) {
            if (typedArray!!.getBoolean(27, false)) {
                edit!!.isFocusable = false
                edit!!.setOnClickListener { setYearPicker() }
            }
        }

        if (typedArray!!.hasValue(21)) {
            if (typedArray!!.getBoolean(21, false)) {
                edit!!.isFocusable = false
                edit!!.setOnClickListener { setHourAndMinutesField() }
            }
        }

        if (typedArray!!.hasValue(20)) {
            // The presence of the attribute alone lets the time picker accept past times.
            isHourMinsPast = true
        }

        if (typedArray!!.hasValue(19)) {
            if (typedArray!!.getBoolean(19, false)) {
                // Prefills the field with the current time in the hour-minute format.
                edit!!.setText(DateUtil.getSelfServeHourMinutesDateFormat()!!.format(Calendar.getInstance().time))
            }
        }

        // Read before attribute 16 because the prefill below depends on this flag.
        if (typedArray!!.hasValue(15)) {
            if (typedArray!!.getBoolean(15, false)) {
                isDateTimeFormat = true
            }
        }

        if (typedArray!!.hasValue(6)) {
            if (typedArray!!.getBoolean(6, false)) {
                edit!!.setBackgroundResource(R.drawable.button_rounded_corner_border)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, 0, 20)
                title!!.layoutParams = params
                edit!!.setPadding(10, 10, 10, 10)
            }
        }

        if (typedArray!!.hasValue(16)) {
            if (typedArray!!.getBoolean(16, false)) {
                if (isDateTimeFormat) {
                    // In date-time mode the calendar itself moves ten minutes ahead, so a field
                    // created at 09:55 shows 10:05 and its pickers open at 10:05.
                    calendar.add(Calendar.MINUTE, 10)
                    edit!!.setText(DateUtil.getSelfServeDisplayDateFormat()!!.format(calendar.time))
                } else {
                    edit!!.setText(DateUtil.getSimpleDateFormat()!!.format(Calendar.getInstance().time))
                }
            }
        }

        if (typedArray!!.hasValue(5)) {
            if (typedArray!!.getBoolean(5, false)) {
                edit!!.gravity = Gravity.CENTER
            }
        }

        setupEditText(context)
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun setDateField(typedArray: TypedArray?) {

        // After a date is picked, either a time picker follows (date-time mode) or the date is
        // shown at once.
        datePickerDialog = DatePickerDialog(context, R.style.MyDialogTheme, { view, year, monthOfYear, dayOfMonth ->
            setError(null)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            if (isDateTimeFormat) {
                TimePickerDialog(context, R.style.MyDialogTheme, { view1, hourOfDay, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    var isLaterThanCurrentTime = false
                    val currentCalendar = Calendar.getInstance()

                    // Picks that are not after the current instant are rejected. Example: at 14:00
                    // today, choosing today 13:30 resets the calendar to now and shows the toast,
                    // leaving the text unchanged.
                    if (currentCalendar.compareTo(calendar) > 0) {
                        isLaterThanCurrentTime = false
                    } else {
                        isLaterThanCurrentTime = true
                    }
                    if (!isLaterThanCurrentTime) {
                        calendar = Calendar.getInstance()
                        Toast.makeText(context, R.string.error_invalid_date_time_now, Toast.LENGTH_LONG).show()
                    } else {
                        // The month-year format is used only on this date-time path. The date-only
                        // path always uses the simple date format.
                        if (isMonthYear) {
                            edit!!.setText(DateUtil.getMonthYearFormat()!!.format(calendar.time))
                        } else {
                            edit!!.setText(DateUtil.getSelfServeDisplayDateFormat()?.format(calendar.time))
                        }
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            } else {
                val selectedDate = calendar.time
                edit!!.setText(DateUtil.getSimpleDateFormat()!!.format(selectedDate))
                // The listener is notified only on the date-only path, not after a date-time pick.
                if (textFieldInterface != null) {
                    textFieldInterface!!.onDateChanged(selectedDate)
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        // only allow dates from today on
        if (typedArray!!.hasValue(28)) {
            if (typedArray.getBoolean(28, false)) {
                datePickerDialog!!.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
        }
        datePickerDialog!!.show()
    }

    fun setHourAndMinutesField() {
        TimePickerDialog(context, R.style.MyDialogTheme, { view, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            var isLaterThanCurrentTime: Boolean
            val currentCalendar = Calendar.getInstance()
            // Calendar.compareTo returns 1 when now is after the picked instant. The full date is
            // compared, so an earlier hour on a later calendar day still passes. Example: at 14:00
            // today, 13:30 is rejected unless isHourMinsPast is set.
            if (currentCalendar.compareTo(calendar) == 1 && !isHourMinsPast) {
                isLaterThanCurrentTime = false
            } else {
                isLaterThanCurrentTime = true
            }
            if (!isLaterThanCurrentTime) {
                calendar = Calendar.getInstance()
                Toast.makeText(context, R.string.error_invalid_date_time_now, Toast.LENGTH_LONG).show()
            } else {
                edit!!.setText(DateUtil.getSelfServeHourMinutesDateFormat()?.format(calendar.time))
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    /**
     * Set the TextField is required or not
     *
     * @param isRequired is Required Field
     */
    fun setRequired(isRequired: Boolean) {
        if (isRequired) {
            required!!.visibility = View.VISIBLE
        } else {
            required!!.visibility = View.GONE
        }
    }

    /**
     * Reads back only the marker's visibility, whether it was set by attribute 25 or by
     * setRequired.
     */
    fun isRequired(): Boolean {
        return required!!.visibility == View.VISIBLE
    }

    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Set up and show year picker dialog only
     */
    private fun setYearPicker() {
        // A full date picker is shown, but only the year is stored and displayed.
        datePickerDialog =
            DatePickerDialog(context, R.style.MyDialogTheme, { view, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                edit!!.setText(year.toString())

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        datePickerDialog!!.show()
    }

    /**
     * Change Currency
     *
     * @param newCurrencyCode
     */
    fun changeCurrency(newCurrencyCode: String?) {
        // Example: if the symbols were "$" then "€", the title "Price ($)" becomes "Price (€)". A
        // title without the old suffix simply gets the new one appended.
        val oldSuffix = " (" + FormatUtil.getCurrencySymbol(currencyCode) + ")"
        currencyCode = newCurrencyCode
        // The symbol is appended in brackets after the title text, replacing the previous one.
        title!!.text = title!!.text.toString().removeSuffix(oldSuffix) + " (" + FormatUtil.getCurrencySymbol(currencyCode) + ")"
        // Removing the watcher before adding it keeps it from being attached twice, and attaches
        // it even if the currency attribute never did.
        edit!!.removeTextChangedListener(currencyWatcher)
        edit!!.addTextChangedListener(currencyWatcher!!)
    }

    /**
     * Checks only this view's own visibility, not that of its ancestors.
     */
    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(edit!!.text.toString())
    }

    /**
     * Watches the text in currency mode and keeps the footer in step with the amount typed.
     */
    private inner class CurrencyTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // A count of zero means no characters were inserted. Setting the text again reports a
            // non-zero count, so this does not loop.
            if (count == 0 && FormatUtil.getCurrencySymbol(currencyCode) == charSequence.toString()) {
                edit!!.setText(charSequence.toString())
            }

        }

        override fun afterTextChanged(editable: Editable) {
            // Text that BigDecimal cannot parse, such as an empty string or one containing commas
            // or the symbol, is logged and leaves the footer as it was.
            if (footer!!.visibility == View.VISIBLE) {
                try {
                    val amount = BigDecimal(editable.toString())
                    footer!!.text = FormatUtil.getCurrencySymbol(currencyCode) + " " + FormatUtil.getFormattedNumber(
                        amount
                    )
                } catch (e: Exception) {
                    LogUtil.e(e)
                }

            }
        }
    }

    fun setHint(hint: String?) {
        edit!!.setHint(hint)

    }

    /**
     * Overrides without calling super, so only the EditText's focusability and text colour change
     * and the view's own enabled state stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        edit!!.isFocusable = enabled
        edit!!.isFocusableInTouchMode = enabled
        val lightTextColor = ContextCompat.getColor(context, R.color.light_text_color)
        val mainTextColor = ContextCompat.getColor(context, R.color.dark_text_color)

        if (!enabled) {
            edit!!.setTextColor(lightTextColor)
        } else {
            edit!!.setTextColor(mainTextColor)
        }
    }

    fun setClickListener(clickListener: OnClickListener?) {
        // This replaces any picker listener set up in applySetting.
        edit!!.setOnClickListener(clickListener)
    }

    /**
     * Callback for screens that need the chosen date from a date-only field.
     */
    interface TextFieldInterface {
        /**
         * Called with the date the user picked
         */
        fun onDateChanged(selectedDate: Date)
    }
}
