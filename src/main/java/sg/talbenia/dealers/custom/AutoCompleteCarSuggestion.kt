/*
 * Wraps an AutoCompleteTextView with a title, a required marker and a footer in an inflated
 * layout, configured from XML attributes. The attribute constructors call applySetting, which
 * inflates the layout, binds the child views through setupId, applies each attribute, and then
 * sets the font and touch handling. The public methods all act on those bound children, so they
 * are only usable once applySetting has run. isBigTextBox is set during setup and read later by
 * the touch listener.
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
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.FontCache

open class AutoCompleteCarSuggestion: LinearLayout {

    lateinit var title: TextView
    lateinit var required: TextView
    lateinit var footer: TextView
    private var isBigTextBox: Boolean = false
    private var currencyCode: String? = null
    /**
     * The JVM getter is renamed so it does not clash with the explicit getAutoCompleteTextView
     * function below.
     */
    @get:JvmName("autoCompleteTextView")
    lateinit var autoCompleteTextView: AutoCompleteTextView

    fun getAutoCompleteTextView() = autoCompleteTextView

    /**
     * This constructor does not call applySetting, so no layout is inflated and the lateinit views
     * stay unassigned. Any member that touches them throws on an instance built this way.
     */
    constructor(context: Context): super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        applySetting(context, attributeSet)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        applySetting(context, attrs)
    }

    /**
     * Must run after the layout is inflated, because findViewById only finds children that already
     * exist.
     */
    private fun setupId() {
        autoCompleteTextView = findViewById(R.id.autocompleteText)
        title = findViewById(R.id.title)
        required = findViewById(R.id.required)
        footer = findViewById(R.id.footer)
    }


//    To Get or Set Text View's Value---------------------------------------------------------------

    var text: String?
        @JvmName("textValue") get() = getText()
        /**
         * The accessors get JVM names so they do not collide with the explicit getText and setText
         * functions.
         */
        @JvmName("assignText") set(value) = setText(value)

    fun getText(): String {
        return autoCompleteTextView.text.toString()
    }

    /**
     * A null value is ignored, leaving the current text in place. Otherwise the cursor moves to
     * the end of the new text, and any failure while setting the selection is swallowed.
     */
    fun setText(value: String?) {
        if (value != null) {
            autoCompleteTextView.setText(value)
            try { // if not working, ignore.
                autoCompleteTextView.setSelection(value.length)
            } catch (exception: Exception) { }
        }
    }

    fun setupAutoCompleteTextViewText(context: Context?) {
        val typeFacePath: String = getContext().getString(R.string.custom_font_regular)
        // The font name comes from this view's own context, but the typeface is loaded with the
        // parameter, which must be non-null or the !! throws.
        val typeFace = FontCache.getTypeface(typeFacePath, context!!)

        autoCompleteTextView.setTypeface(typeFace)
        autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        // In a big text box, a drag stops the parent from intercepting touches, so the field
        // scrolls its own content instead of the surrounding container. Any other event hands
        // control back. Returning false lets the field handle the event normally.
        autoCompleteTextView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE && isBigTextBox) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            else {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

//    Footer----------------------------------------------------------------------------------------
    fun setFooter(value: String?) {
        footer.text = value
    }

//    Error-----------------------------------------------------------------------------------------
    fun setError(value: String?) {
        autoCompleteTextView.error = value
    }

    /**
     * Focusability is turned back on before requesting focus, because edit mode or
     * setEnabled(false) may have switched it off. Then the soft keyboard is shown.
     */
    fun setErrorAndFocus(value: String?) {
        autoCompleteTextView.error = value
        autoCompleteTextView.isFocusable = true
        autoCompleteTextView.isFocusableInTouchMode = true
        autoCompleteTextView.requestFocus()
        val imgr: InputMethodManager = autoCompleteTextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(autoCompleteTextView, 0)
    }

//    Main Settings Logic---------------------------------------------------------------------------
    protected fun applySetting(context: Context, attribute: AttributeSet?) {

        // layout
        inflate(context, getLayoutView(), this)

        // setup id
        setupId()

        // Attributes are read by fixed index into the TextFields styleable. Each block below only
        // acts when its index has a value, so absent attributes keep the layout's defaults.
        val typedArray = context.obtainStyledAttributes(attribute, R.styleable.TextFields)
        // title
        if (typedArray.hasValue(30)) {
            title.visibility = View.VISIBLE
            title.text = typedArray.getString(30)
        } else {
            title.visibility = View.GONE
        }

        // hint
        if (typedArray.hasValue(9)) {
            autoCompleteTextView.hint = typedArray.getString(9)
        }

        // inputType
        if (typedArray.hasValue(3)) {
            // The raw input type set here is replaced entirely if the Name flag below is true.
            autoCompleteTextView.setRawInputType(typedArray.getInt(3, 0))
        }

        // maxlines
        if (typedArray.hasValue(0)) {
            autoCompleteTextView.maxLines = typedArray.getInt(0, 1)
        }  else {
            autoCompleteTextView.maxLines = 1
        }

        // lines
        if (typedArray.hasValue(1)) {
            autoCompleteTextView.setLines(typedArray.getInt(1, 1))
        } else {
            autoCompleteTextView.setLines(1)
        }

        // show footer
        if (typedArray.hasValue(8)) {
            if (typedArray.getBoolean(8, false)) {
                footer.visibility = View.VISIBLE
            }
        }

        // Name
        if (typedArray.hasValue(23)) {
            if (typedArray.getBoolean(23, false)) {
                // Replaces any input type set above with capitalised, multi-line text, anchored to
                // the top-left.
                autoCompleteTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                autoCompleteTextView.gravity = Gravity.START or Gravity.TOP
            }
        }

        // Required Text Field?
        if (typedArray.hasValue(25)) {
            if (typedArray.getBoolean(25, false)) {
                required.visibility = View.VISIBLE
            }
            else {
                required.visibility = View.GONE
            }
        }

        // Max Length
        if (typedArray.hasValue(2)) {
            val FilterArray = arrayOfNulls<InputFilter>(1)
            // Assigning this array replaces every existing filter. The all-caps block later
            // appends to it, so it must stay after this step or the caps filter would be lost.
            FilterArray[0] = InputFilter.LengthFilter(typedArray.getInt(2, 10))
            autoCompleteTextView.filters = FilterArray
        }

        // imeOption
        if (typedArray.hasValue(4)) {
            autoCompleteTextView.imeOptions = typedArray.getInt(4, EditorInfo.IME_ACTION_NEXT)
        }

        // Big Text Box
        if (typedArray.hasValue(12)) {
            // Enabled by the attribute's presence alone; its value is never read. The height is a
            // raw 300 pixels, not dp.
            isBigTextBox = true
            val params: ViewGroup.LayoutParams = autoCompleteTextView.layoutParams
            params.height = 300
            autoCompleteTextView.layoutParams = params
        }

        // All Caps EditText
        if (typedArray.hasValue(11)) {
            if (typedArray.getBoolean(11, false)) {
                // Appends the filter, so any max-length filter set earlier stays in effect.
                autoCompleteTextView.filters = autoCompleteTextView.filters + InputFilter.AllCaps()
            }
        }

        // Show Title
        if (typedArray.hasValue(26)) {
            if (typedArray.getBoolean(26, false)) {
                title.transformationMethod = null
            }
        }

        // Title Color
        if (typedArray.hasValue(31)) {
            title.setTextColor(typedArray.getColor(31, 0))
        }

        // Edit Mode
        if (typedArray.hasValue(17)) {
            // Only an explicit false disables editing; true or absent leaves the field editable.
            if (!typedArray.getBoolean(17, false)) {
                autoCompleteTextView.isFocusable = false
                autoCompleteTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text_color))
            }
        }

        // Round Border
        if (typedArray.hasValue(6)) {
            if (typedArray.getBoolean(6, false)) {
                autoCompleteTextView.setBackgroundResource(R.drawable.button_rounded_corner_border)
                // Replaces the title's layout params with wrap-content and a 20-pixel bottom
                // margin.
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 20)
                title.layoutParams = params
                autoCompleteTextView.setPadding(10, 10, 10, 10)
            }
        }

        // editing text gravity center
        if (typedArray.hasValue(5)) {
            if (typedArray.getBoolean(5, false)) {
                // Runs after the Name block, so centring overrides its top-left gravity.
                autoCompleteTextView.gravity = Gravity.CENTER
            }
        }

        // setup text
        setupAutoCompleteTextViewText(context)

        // The typed array is released last, so every attribute read must happen above this call.
        typedArray.recycle()
    }

//    Required Field?-------------------------------------------------------------------------------
    fun setRequired(status: Boolean) {
        // Visibility is the only record of the required state, which isRequired reads back.
        if (status) {
            required.visibility = View.VISIBLE
        } else {
            required.visibility = View.GONE
        }
    }

    fun isRequired(): Boolean {
        return required.visibility == View.VISIBLE
    }

//    Visibility------------------------------------------------------------------------------------
    fun isVisible(): Boolean {
        // Checks only this view's own flag; a hidden ancestor still yields true.
        return visibility == View.VISIBLE
    }

//    Check is empty?-------------------------------------------------------------------------------
    fun isEmpty(): Boolean {
        // True for an empty field; whitespace-only text counts as non-empty.
        return TextUtils.isEmpty(autoCompleteTextView.text.toString())
    }

//    Hint------------------------------------------------------------------------------------------
    fun setHint(text: String?) {
        autoCompleteTextView.hint = text
    }

//    Enable----------------------------------------------------------------------------------------
    override fun setEnabled(enabled: Boolean) {
        // super is not called, so only the inner field's focusability and text colour change, not
        // this layout's enabled state.
        autoCompleteTextView.isFocusable = enabled
        autoCompleteTextView.isFocusableInTouchMode = enabled
        if (!enabled) {
            autoCompleteTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text_color))
        }
        else {
            autoCompleteTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_text_color))
        }
    }

//    Click Listener--------------------------------------------------------------------------------
    fun setClickListener(listener: OnClickListener?) {
        autoCompleteTextView.setOnClickListener(listener)
    }

    private fun getLayoutView(): Int {
        return R.layout.view_auto_complete_car
    }

}
