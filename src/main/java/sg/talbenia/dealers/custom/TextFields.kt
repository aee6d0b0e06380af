/*
 * Builds a compound form field that inflates a layout holding an EditText, title, required marker
 * and footer. It then configures them from the TextFields styled attributes, read by index.
 * Construction with attributes runs applySetting, which inflates the layout and binds the children
 * through setupId before applying any attribute, so every later step relies on those bound views.
 * A single Calendar holds the value chosen in the date, date-time, year and hour-minute dialogs
 * and seeds each dialog's starting selection. In currency mode a watcher writes the formatted
 * amount into the footer, and the text getter strips the symbol and commas.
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

/**
 * Input field with a built-in EditText, title, required label and footer.
 */
open class TextFields : LinearLayout {
    /**
     * Exposed to Java as a plain field and assigned by setupId; most methods dereference it with
     * !!, so they throw until a layout has been inflated and bound.
     */
    @JvmField
    var edit: EditText? = null
    var title: TextView? = null
    var required: TextView? = null
    var footer: TextView? = null
    /**
     * Every picker writes into this calendar and opens on its current fields, and setDate copies
     * an outside time into it. The past-time checks replace it with a new instance, so a reference
     * taken earlier stops tracking later picks.
     */
    var calendar: Calendar = Calendar.getInstance()
        private set
    /**
     * True when index 12 is present; the touch listener reads it to keep parents from stealing
     * drag gestures.
     */
    private var isBigTextBox = false
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Kept after applySetting because the focus listener rereads index 9 and setDateField reads
     * index 28 when a date field is tapped.
     */
    var typedArray: TypedArray? = null
    private var currencyCode: String? = null
    /**
     * Set whenever index 7 is present, even with a false value. The flag alone makes the text
     * getter strip the symbol, while the watcher is attached only when the value is true.
     */
    private var isCurrencyAttached = false
    private var currencyWatcher: TextWatcher? = null
    /**
     * Set together with the numeric transformation from index 29.
     */
    var isTextMustDigit = false
        private set
    /**
     * Consulted only in the date-time path, where it switches the shown text to the month-year
     * format.
     */
    private var isMonthYear = false
    /**
     * Set by the mere presence of index 20; it lets the hour-minute picker keep times earlier than
     * now.
     */
    private var isHourMinsPast = false
    /**
     * Makes a date pick chain into a time picker and changes how index 16 prefills the field; it
     * must be set before index 16 is read.
     */
    private var isDateTimeFormat = false
    var textFieldInterface: TextFieldInterface? = null

    /**
     * Does not call applySetting, so nothing is inflated and edit, title, required, footer and
     * typedArray all stay null.
     */
    constructor(context: Context) : super(context)

    /**
     * Both attribute constructors run applySetting, so overrides of applySetting, setupId and
     * layoutView execute before a subclass's own property initializers.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applySetting(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applySetting(context, attrs)
    }

    /**
     * A layout returned by an overriding layoutView must contain these ids, or the matching
     * properties stay null.
     */
    protected open fun setupId() {
        edit = findViewById(R.id.edit_text)
        title = findViewById(R.id.title)
        required = findViewById(R.id.required)
        footer = findViewById(R.id.footer)
    }

    /**
     * In currency mode every occurrence of the current symbol and every comma is removed; if the
     * symbol were "$", the display "$1,250.50" would yield "1250.50".
     */
    var text: String?
        @JvmName("textValue") get() {
            if (isCurrencyAttached) {
                val currencySymbol = FormatUtil.getCurrencySymbol(currencyCode)
                return edit!!.text.toString().replace(currencySymbol, "")
                        .replace(",", "")
            }
            return edit!!.text.toString()
        }
        @JvmName("assignText") set(value) = setText(value)

    /**
     * Non-null accessor for Java callers; it throws if the getter yields null.
     */
    fun getText(): String = text!!

    /**
     * Null is ignored and the text stays unchanged. The cursor is moved to the end. The catch
     * covers a length filter storing fewer characters than given, where setSelection would throw
     * for an index past the end.
     */
    fun setText(text: String?) {
        if (text != null) {
            edit!!.setText(text)
            try {
                edit!!.setSelection(text.length)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Applies the regular custom font and 14dp text, then installs focus and touch listeners; the
     * context parameter is used only for the font lookup.
     */
    fun setupEditText(context: Context?) {
        val font = getContext().getString(R.string.custom_font_regular)
        // set the type face
        val typeFace = FontCache.getTypeface(font, context!!)
        edit?.typeface = typeFace
        edit?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        edit?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The hint is cleared on focus and restored from index 9 on blur. A hint set
                // through setHint is therefore lost after the first focus: index 9's value
                // replaces it, or nothing does when index 9 is absent.
                edit?.hint = null
            } else {
                val array = typedArray!!
                // Restore the hint attribute once focus is lost
                if (array.hasValue(9)) {
                    edit!!.hint = array.getString(9)
                }
            }
        }
        // Only a drag inside a big text box asks the parent not to intercept, letting the EditText
        // scroll within a scrolling container. Any other event releases that request, and
        // returning false still lets the EditText handle the touch.
        edit?.setOnTouchListener { v, event -> // Scroll big textbox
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
     * Copies only the time value into the existing calendar and does not refresh the displayed
     * text; null is ignored.
     */
    fun setDate(cal: Calendar?) {
        if (cal != null) calendar.time = cal.time
    }

    fun setError(error: String?) {
        edit!!.error = error
    }

    var error: CharSequence?
        get() = edit?.error
        set(value) = setError(value?.toString())

    /**
     * Focus is re-enabled before requesting it, because indices 14, 17, 21 and 27 can make the
     * field unfocusable. The field stays focusable afterwards.
     */
    fun setErrorAndFocus(error: String?) {
        edit!!.error = error
        edit!!.isFocusable = true
        edit!!.isFocusableInTouchMode = true
        edit!!.requestFocus()
        val imm = edit!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edit, 0)
    }

    // Attributes are read by their index in R.styleable.TextFields
    protected open fun applySetting(context: Context, attrs: AttributeSet?) {
        // Inflation and binding must come first, since every attribute step below writes to the
        // bound children.
        inflate(context, layoutView, this)
        setupId()
        // The code is the stored user contact's country code, or "SG" when there is no contact or
        // its code is null. The watcher is created for every field but only attached by index 7 or
        // changeCurrency.
        val userContact = UserHelper.getUserContact()
        currencyCode = userContact?.countryCode ?: "SG"
        currencyWatcher = CurrencyTextWatcher()
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextFields)
        if (typedArray != null && typedArray!!.hasValue(30)) {
            title?.visibility = VISIBLE
            title?.text = typedArray!!.getString(30)
        } else {
            title?.visibility = GONE
        }
        if (typedArray != null && typedArray!!.hasValue(9)) {
            edit!!.hint = typedArray!!.getString(9)
        }
        if (typedArray != null && typedArray!!.hasValue(3)) {
            // Indices 23 and 24 later assign inputType outright, so when several are set the last
            // applied wins, in the order 3, 23, 24.
            edit!!.setRawInputType(typedArray!!.getInt(3, 0))
        }
        if (typedArray != null && typedArray!!.hasValue(0)) {
            // Both maxLines and line count default to 1 when their attributes are absent.
            edit!!.maxLines = typedArray!!.getInt(0, 1)
        } else {
            edit!!.maxLines = 1
        }
        if (typedArray != null && typedArray!!.hasValue(1)) {
            edit!!.setLines(typedArray!!.getInt(1, 1))
        } else {
            edit!!.setLines(1)
        }
        if (typedArray != null && typedArray!!.hasValue(8) && typedArray!!.getBoolean(8, false)) {
            footer!!.visibility = VISIBLE
        }
        if (typedArray != null && typedArray!!.hasValue(23) && typedArray!!.getBoolean(23, false)) {
            edit!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            edit!!.gravity = Gravity.TOP or Gravity.START
        }
        if (typedArray != null && typedArray!!.hasValue(25)) {
            if (typedArray!!.getBoolean(25, false)) {
                required!!.visibility = VISIBLE
            } else {
                required!!.visibility = GONE
            }
        }
        if (typedArray != null && typedArray!!.hasValue(2)) {
            // This replaces the filter list; index 11 below appends AllCaps to it, so both filters
            // survive when both attributes are set.
            val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(typedArray!!.getInt(2, 10)))
            edit!!.filters = filterArray
        }
        if (typedArray != null && typedArray!!.hasValue(4)) {
            edit!!.imeOptions = typedArray!!.getInt(4, EditorInfo.IME_ACTION_NEXT)
        }
        if (typedArray != null && typedArray!!.hasValue(29) && typedArray!!.getBoolean(29, false)) {
            edit!!.transformationMethod = FormatUtil.NumericKeyBoardTransformationMethod()
            isTextMustDigit = true
        }
        if (typedArray != null && typedArray!!.hasValue(24) && typedArray!!.getBoolean(24, false)) {
            edit!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            edit!!.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        if (typedArray != null && typedArray!!.hasValue(12)) {
            isBigTextBox = true
            val layoutParams = edit!!.layoutParams
            // The height of 300 is in raw pixels, so its physical size varies with screen density.
            layoutParams.height = 300
            edit!!.layoutParams = layoutParams
        }
        if (typedArray != null && typedArray!!.hasValue(7)) {
            isCurrencyAttached = true
            if (typedArray!!.getBoolean(7, false)) {
                edit!!.addTextChangedListener(currencyWatcher)
            }
        }
        if (typedArray != null && typedArray!!.hasValue(11) && typedArray!!.getBoolean(11, false)) {
            edit!!.filters = edit!!.filters + InputFilter.AllCaps()
        }
        if (typedArray != null && typedArray!!.hasValue(26) && typedArray!!.getBoolean(26, false)) {
            title!!.setTransformationMethod(null)
        }
        if (typedArray != null && typedArray!!.hasValue(31)) {
            title!!.setTextColor(typedArray!!.getColor(31, 0))
        }
        // Index 17 present and false leaves the field unfocusable and drawn in the light text
        // colour; when it is absent the defaults stay.
        if (typedArray != null && typedArray!!.hasValue(17) && !typedArray!!.getBoolean(17, false)) {
            edit!!.isFocusable = false
            val textColor = ContextCompat.getColor(getContext(), R.color.light_text_color)
            edit!!.setTextColor(textColor)
        }
        if (typedArray != null && typedArray!!.hasValue(22) && typedArray!!.getBoolean(22, false)) {
            isMonthYear = true
        }
        // Index 14 takes precedence over 27, since the year picker is wired only when 14 is
        // absent. Index 21 below replaces any click listener set here, because a view holds one
        // click listener.
        if (typedArray != null && typedArray!!.hasValue(14)) {
            if (typedArray!!.getBoolean(14, false)) {
                edit!!.isFocusable = false
                edit!!.setOnClickListener {
                    if (getContext() is Activity) {
                        val activity = getContext() as Activity
                        DeviceUtil.hideSoftKeyboard(activity)
                    }
                    // The keyboard is hidden first only when the context is an Activity; the
                    // stored attributes are passed so the picker can read index 28.
                    setDateField(typedArray)
                }
            }
        } else {
            if (typedArray != null && typedArray!!.hasValue(27) && typedArray!!.getBoolean(27, false)) {
                edit!!.isFocusable = false
                edit!!.setOnClickListener { setYearPicker() }
            }
        }
        if (typedArray != null && typedArray!!.hasValue(21) && typedArray!!.getBoolean(21, false)) {
            edit!!.isFocusable = false
            edit!!.setOnClickListener { setHourAndMinutesField() }
        }
        if (typedArray != null && typedArray!!.hasValue(20)) {
            isHourMinsPast = true
        }
        if (typedArray != null && typedArray!!.hasValue(19) && typedArray!!.getBoolean(19, false)) {
            val selfServeHourMinutesDateFormat = DateUtil.getSelfServeHourMinutesDateFormat()
            // Index 19 prefills the current time using the hour-minute format.
            edit!!.setText(selfServeHourMinutesDateFormat!!.format(Calendar.getInstance().time))
        }

        // Set the date time format flag that can display date and time
        if (typedArray != null && typedArray!!.hasValue(15) && typedArray!!.getBoolean(15, false)) {
            isDateTimeFormat = true
        }
        // Adding rounded corner
        if (typedArray != null && typedArray!!.hasValue(6) && typedArray!!.getBoolean(6, false)) {
            edit!!.setBackgroundResource(R.drawable.button_rounded_corner_border)
            val layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, 20)
            title!!.layoutParams = layoutParams
            edit!!.setPadding(10, 10, 10, 10)
        }
        if (typedArray != null && typedArray!!.hasValue(16) && typedArray!!.getBoolean(16, false)) {
            // With the date-time flag the calendar is moved ten minutes past now and shown, so a
            // field created at 14:05 shows 14:15 and its picker opens there. Otherwise today's
            // date is shown and the calendar is left untouched.
            if (isDateTimeFormat) {
                calendar.add(Calendar.MINUTE, 10)
                val selfServeDisplayDateFormat = DateUtil.getSelfServeDisplayDateFormat()
                edit!!.setText(selfServeDisplayDateFormat!!.format(calendar.time))
            } else {
                val simpleDateFormat = DateUtil.getSimpleDateFormat()
                edit!!.setText(simpleDateFormat!!.format(Calendar.getInstance().time))
            }
        }

        // Center align the EditText
        if (typedArray != null && typedArray!!.hasValue(5) && typedArray!!.getBoolean(5, false)) {
            edit!!.gravity = Gravity.CENTER
        }
        // Runs last, so typedArray is already assigned when the focus listener first reads it.
        setupEditText(context)
    }

    /**
     * Set date field
     *
     * @param typedArray obtain style attributes
     */
    private fun setDateField(typedArray: TypedArray?) {
        // A new dialog is built on each tap, opened at the calendar's date. On pick it clears the
        // error and stores year, month and day, then either chains a time picker or shows the
        // date.
        datePickerDialog = DatePickerDialog(context, R.style.MyDialogTheme, { view, year, month, dayOfMonth ->
            setError(null)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            if (isDateTimeFormat) {
                val timePickerDialog = TimePickerDialog(context, R.style.MyDialogTheme,
                        TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            calendar.set(Calendar.MINUTE, minute)

                            // Validate the condition the past time is not allowed
                            if (Calendar.getInstance().compareTo(calendar) > 0) {
                                calendar = Calendar.getInstance()
                                Toast.makeText(context, R.string.error_invalid_date_time_now, Toast.LENGTH_LONG).show()
                            } else if (isMonthYear) {
                                val monthYearFormat = DateUtil.getMonthYearFormat()
                                edit!!.setText(monthYearFormat!!.format(calendar.time))
                            } else {
                                val selfServeDisplayDateFormat = DateUtil.getSelfServeDisplayDateFormat()
                                edit!!.setText(selfServeDisplayDateFormat?.format(calendar.time))
                            }
                        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true)
                timePickerDialog.show()
            } else {
                val time = calendar.time
                val simpleDateFormat = DateUtil.getSimpleDateFormat()
                edit!!.setText(simpleDateFormat!!.format(time))
                // The listener is notified only in the date-only path, with the picked date at the
                // calendar's existing time of day.
                if (textFieldInterface != null) {
                    textFieldInterface!!.onDateChanged(time)
                }
            }
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        // Disallow dates before today when the attribute is set
        if (typedArray!!.hasValue(28) && typedArray.getBoolean(28, false)) {
            // Index 28 stops the picker from offering days before today.
            datePickerDialog!!.datePicker.minDate = Calendar.getInstance().timeInMillis
        }
        datePickerDialog!!.show()
    }

    /**
     * Only hour and minute change, so the past check compares against whatever date the calendar
     * already holds. Calendar.compareTo returns -1, 0 or 1, so a result of 1 means now is later
     * than the pick. Unless isHourMinsPast is set, that case resets the calendar to now and leaves
     * the text unchanged.
     */
    fun setHourAndMinutesField() {
        val timePickerDialog = TimePickerDialog(context, R.style.MyDialogTheme,
                { view, hourOfDay, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    if (!isHourMinsPast && Calendar.getInstance().compareTo(calendar) == 1) {
                        calendar = Calendar.getInstance()
                        Toast.makeText(context, R.string.error_invalid_date_time_now, Toast.LENGTH_LONG).show()
                    } else {
                        val selfServeHourMinutesDateFormat = DateUtil.getSelfServeHourMinutesDateFormat()
                        edit!!.setText(selfServeHourMinutesDateFormat?.format(calendar.time))
                    }
                }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true)
        timePickerDialog.show()
    }

    fun setRequired(isRequired: Boolean) {
        if (isRequired) {
            required!!.visibility = VISIBLE
        } else {
            required!!.visibility = GONE
        }
    }

    /**
     * The required state lives only in the marker's visibility, so setting that visibility
     * elsewhere changes this result.
     */
    fun isRequired(): Boolean {
        return required!!.visibility == VISIBLE
    }

    /**
     * A full date dialog is shown, but only the year is stored and displayed; the chosen month and
     * day are discarded.
     */
    private fun setYearPicker() {
        datePickerDialog = DatePickerDialog(context, R.style.MyDialogTheme, { view, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            edit!!.setText(year.toString())
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        datePickerDialog!!.show()
    }

    /**
     * Appends the symbol in parentheses to whatever the title currently shows, so two calls turn
     * "Price" into "Price (A)" and then "Price (A) (B)". Each call adds the watcher again and
     * leaves isCurrencyAttached as it was.
     */
    fun changeCurrency(newCurrencyCode: String?) {
        currencyCode = newCurrencyCode
        val currencyAppendTitle = title!!.text
        val currencySymbol = FormatUtil.getCurrencySymbol(currencyCode)
        title!!.text = "$currencyAppendTitle ($currencySymbol)"
        edit!!.addTextChangedListener(currencyWatcher)
    }

    /**
     * Reflects only this view's own visibility flag, not that of its ancestors.
     */
    val isVisible: Boolean
        get() {
            return visibility == VISIBLE
        }
    fun isEmpty(): Boolean {
            return TextUtils.isEmpty(edit!!.text.toString())
        }

    fun setHint(hint: String?) {
        edit!!.hint = hint
    }

    /**
     * Does not call the superclass, so only focusability and text colour change; click listeners
     * on the EditText still fire.
     */
    override fun setEnabled(enabled: Boolean) {
        edit!!.isFocusable = enabled
        edit!!.isFocusableInTouchMode = enabled
        val lightColor = ContextCompat.getColor(context, R.color.light_text_color)
        val darkColor = ContextCompat.getColor(context, R.color.dark_text_color)
        edit!!.setTextColor(if (!enabled) lightColor else darkColor)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        edit!!.setOnClickListener(clickListener)
    }

    /**
     * Gets the layout used for the text field.
     *
     * @return layout resource for text fields.
     */
    protected open val layoutView: Int
        get() = R.layout.view_text_field

    /**
     * Handle the date changed from the date picker.
     */
    interface TextFieldInterface {
        /**
         * Called with the date picked when only a date is selected.
         *
         * @param date date from the date picker.
         */
        fun onDateChanged(date: Date)
    }

    /**
     * Keeps the field and footer in step with the currency symbol and the typed amount.
     */
    private inner class CurrencyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // A count of zero means text was removed without inserting any. If only the symbol
            // remains, it is written back. That re-entrant setText reports a nonzero count, so
            // this branch does not recurse.
            if (count == 0) {
                val currencySymbol = FormatUtil.getCurrencySymbol(currencyCode)
                if (currencySymbol == charSequence.toString()) {
                    edit!!.setText(charSequence.toString())
                }
            }
        }

        /**
         * Runs only while the footer is shown, and parses the whole text as a number. Text such as
         * "1250.5" yields the symbol, a space and the formatted number. Empty text, or text
         * holding a symbol or comma, throws; the exception is logged and the footer keeps its
         * previous text.
         */
        override fun afterTextChanged(editable: Editable) {
            if (footer!!.visibility == VISIBLE) {
                try {
                    val amount = BigDecimal(editable.toString())
                    footer!!.text = (FormatUtil.getCurrencySymbol(currencyCode)
                            + " "
                            + FormatUtil.getFormattedNumber(amount))
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
        }
    }
}
