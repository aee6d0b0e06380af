/*
 * Wraps an AutoCompleteTextView in a LinearLayout along with title, required-marker, footer, error
 * and arrow views, all inflated from one layout and found by id. The constructors that take
 * attributes inflate that layout, bind the child views, then read TextFields styled attributes to
 * set the title, hint, line counts, filters, focusability and look. The single-argument
 * constructor does none of this, so every child field stays null and most methods throw on their
 * !! dereferences. The text, error and hint properties forward to the explicit setters, and
 * setEnabled changes only the inner text field.
 */
package sg.talbenia.dealers.custom

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.FontCache

open class CustomDropDown : LinearLayout {
    private var autoCompleteTextView: AutoCompleteTextView? = null
    var required: TextView? = null
    var footer: TextView? = null
    var title: TextView? = null
    var errorTv: TextView? = null
    var icArrow: ImageView? = null
    /**
     * Set only when the styled attributes include index 12. The touch listener then stops the
     * parent from taking drags, so the tall field can scroll itself.
     */
    private var isBigTextBox = false

    fun getAutoCompleteTextView() = autoCompleteTextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applySetting(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applySetting(context, attrs)
    }

    private fun setupId() {
        autoCompleteTextView = this.findViewById<AutoCompleteTextView>(R.id.autocompleteText)
        title = this.findViewById<TextView>(R.id.title)
        required = this.findViewById<TextView>(R.id.required)
        footer = this.findViewById<TextView>(R.id.footer)
        errorTv = this.findViewById<TextView>(R.id.error_tv)
        icArrow = this.findViewById<ImageView>(R.id.ic_arrow)
    }

    /**
     * JvmName renames the accessors so they don't clash on the JVM with the explicit getText and
     * setText methods declared below.
     */
    var text: String?
        @JvmName("textValue") get() = getText()
        @JvmName("assignText") set(value) = setText(value)

    /**
     * Reads from the error TextView, not from the AutoCompleteTextView's own error popup that
     * setErrorAndFocus uses.
     */
    var error: String?
        get() = errorTv?.text?.toString()
        @JvmName("assignError") set(value) = setError(value)

    var hint: String?
        get() = autoCompleteTextView?.hint?.toString()
        @JvmName("assignHint") set(value) = setHint(value)

    fun getText(): String? {
        // Returns an empty string, not null, when the field is blank.
        return this.autoCompleteTextView!!.text.toString()
    }

    fun setText(newText: String?) {
        // A null argument is ignored and the current text stays. An empty string clears the field.
        newText?.let {
            autoCompleteTextView!!.setText(it)
            try {
                // Moves the cursor to the end. Any exception is swallowed, for example when a
                // length filter stored fewer characters than newText.length.
                autoCompleteTextView!!.setSelection(newText.length)
            }catch (ex: Exception) { /* Ignore */ }
        }
    }

    /**
     * Applies the regular custom font from FontCache, a 14dp text size and a touch listener. The
     * context argument must be non-null.
     */
    fun setupAutoCompleteTextViewText(context: Context?) {
        val assetsRegular = getContext().getString(R.string.custom_font_regular)
        val font = FontCache.getTypeface(assetsRegular, context!!)
        this.autoCompleteTextView!!.setTypeface(font)
        this.autoCompleteTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14F)
        // Returning false lets the field still handle each touch normally, so the listener only
        // decides whether ancestors may intercept. For a big text box a MOVE event asks the parent
        // not to intercept, and every other event releases that request.
        this.autoCompleteTextView!!.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_MOVE && isBigTextBox) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            } else {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    fun setFooter(message: String?) {
        this.footer!!.text = message
    }

    fun setError(message: String?) {
        // A null or empty message hides the error view and any other message shows it. Nothing
        // happens if the layout has no error_tv view.
        if (message.isNullOrEmpty()) {
            if (errorTv != null) {
                errorTv?.text = message
                errorTv?.visibility = View.GONE
            }
        } else {
            if (errorTv != null) {
                errorTv?.text = message
                errorTv?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the AutoCompleteTextView's built-in error indicator, which is separate from errorTv. It
     * then makes the field focusable, focuses it and asks the input method to show the soft
     * keyboard.
     */
    fun setErrorAndFocus(errorMessage: String?) {
        this.autoCompleteTextView!!.error = errorMessage
        this.autoCompleteTextView!!.isFocusable = true
        this.autoCompleteTextView!!.isFocusableInTouchMode = true
        this.autoCompleteTextView!!.requestFocus()
        val inputMethodManager = this.autoCompleteTextView!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this.autoCompleteTextView, 0)
    }

    protected fun applySetting(context: Context, attrs: AttributeSet?) {
        // Must run before setupId, because the child views exist only after the layout is inflated
        // into this view.
        inflate(context, getLayoutView(), this)
        setupId()

        // Indices below refer to attributes of R.styleable.TextFields
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextFields)

        // The title is shown only when index 30 holds a value, and it then displays that string.
        if (a.hasValue(30)){
            title!!.visibility = View.VISIBLE
            title!!.text = a.getString(30)
        } else {
            title!!.visibility = View.GONE
        }

        if (a.hasValue(9)){
            autoCompleteTextView!!.hint = a.getString(9)
        }
        if (a.hasValue(3)){
            autoCompleteTextView!!.setRawInputType(a.getInt(3, 0))
        }
        // Max lines and lines both fall back to 1, so the field is single-line unless indices 0 or
        // 1 say otherwise.
        if (a.hasValue(0)) {
            autoCompleteTextView!!.setMaxLines(a.getInt(0, 1))
        }else {
            autoCompleteTextView!!.setMaxLines(1)
        }
        if (a.hasValue(1)) {
            autoCompleteTextView!!.setLines(a.getInt(1, 1))
        }else {
            autoCompleteTextView!!.setLines(1)
        }
        // This only ever makes the footer visible. Otherwise its visibility comes from the layout.
        if(a.hasValue(8)){
            if (a.getBoolean(8, false)){
                footer!!.visibility = View.VISIBLE
            }
        }
        // When index 23 is true, the field switches to multi-line, sentence-capitalised text
        // anchored top-start. This runs after index 3, so it replaces any raw input type set
        // there.
        if (a.hasValue(23)){
            if (a.getBoolean(23, false)) {
                autoCompleteTextView!!.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                autoCompleteTextView!!.gravity = Gravity.START or Gravity.TOP
            }
        }
        if(a.hasValue(25)){
            if (a.getBoolean(25, false)){
                required!!.visibility = View.VISIBLE
            } else {
                required!!.visibility = View.GONE
            }
        }
        // Replaces every existing filter with a single length filter.
        if (a.hasValue(2)) {
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(a.getInt(2, 10))
            autoCompleteTextView!!.filters = filterArray
        }
        if (a.hasValue(4)){
            autoCompleteTextView!!.imeOptions = a.getInt(4, 5)
        }
        if (a.hasValue(12)) {
            isBigTextBox = true
            val params = autoCompleteTextView!!.layoutParams
            params.height = 300
            autoCompleteTextView!!.layoutParams = params
        }
        // Appends AllCaps to the current filters. It runs after index 2, so any length filter set
        // there is kept.
        if (a.hasValue(11)){
            if (a.getBoolean(11, false)) {
                autoCompleteTextView!!.filters = autoCompleteTextView!!.filters + InputFilter.AllCaps()
            }
        }
        if (a.hasValue(26) && a.getBoolean(26, false)) {
            title!!.transformationMethod = null
        }
        if (a.hasValue(31)) {
            title!!.setTextColor(a.getColor(31, 0))
        }
        // Only an explicit false at index 17 makes the field non-focusable and greys its text. An
        // absent value changes nothing.
        if (a.hasValue(17) && a.getBoolean(17, false).not()) {
            autoCompleteTextView!!.isFocusable = false
            autoCompleteTextView!!.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text_color))
        }
        // Adds a rounded border, a 20 px bottom margin under the title and 10 px padding on every
        // side of the field.
        if (a.hasValue(6) && a.getBoolean(6, false)) {
            autoCompleteTextView!!.setBackgroundResource(R.drawable.button_rounded_corner_border)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 0, 20)
            title!!.layoutParams = params
            autoCompleteTextView!!.setPadding(10, 10, 10, 10)
        }
        if (a.hasValue(5) && a.getBoolean(5, false)) {
            autoCompleteTextView!!.gravity = Gravity.CENTER
        }
        // Runs after all attributes are read. The TypedArray is then recycled and must not be used
        // again.
        setupAutoCompleteTextViewText(context)
        a.recycle()
    }

    fun setRequired(required: Boolean) {
        if (required){
            this.required!!.visibility = View.VISIBLE
        } else {
            this.required!!.visibility = View.GONE
        }
    }

    fun isRequired(): Boolean {
        // Reflects setRequired, attribute 25, or the layout's default, whichever set the marker
        // last.
        return this.required!!.visibility == View.VISIBLE
    }

    fun isVisible(): Boolean{
        return this.visibility == View.VISIBLE
    }

    fun isEmpty(): Boolean{
        return TextUtils.isEmpty(autoCompleteTextView!!.text.toString())
    }

    fun setHint(newhint: String?) {
        autoCompleteTextView!!.hint = newhint
    }

    fun isShownArrow(shown: Boolean) {
        icArrow?.let {
            it.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does not call super.setEnabled, so this layout's own isEnabled is unaffected. Only the inner
     * field's focusability and text colour change.
     */
    override fun setEnabled(enabled: Boolean) {
        autoCompleteTextView!!.isFocusable = enabled
        autoCompleteTextView!!.isFocusableInTouchMode = enabled
        if (enabled) {
            autoCompleteTextView!!.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color))
        } else {
            autoCompleteTextView!!.setTextColor(ContextCompat.getColor(context, R.color.light_text_color))
        }
    }

    fun setClickListener(function: View.OnClickListener?) {
        // Registers on the inner field, not on this layout, so taps elsewhere in the layout are
        // not delivered to this listener.
        autoCompleteTextView!!.setOnClickListener(function)
    }

    private fun getLayoutView(): Int {
        return R.layout.custom_dropdown
    }
}
