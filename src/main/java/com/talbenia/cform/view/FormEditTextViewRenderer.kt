/*
 * Binds a form element to a title, an edit field and an error label inside a recycled list row,
 * and keeps the typed text and the element's value in sync. On each bind the renderer detaches any
 * watcher left by an earlier bind, fills the hint, input type and text from the element, then
 * attaches a fresh watcher and tags the view with it. Typing flows through onTextChanged into the
 * element's value and the form builder, then afterTextChanged calls addSplit, which rewrites the
 * field with digit groups between the prefix and suffix. convertContent applies the same grouping
 * to a stored value before it is shown.
 */
package com.talbenia.cform.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.talbenia.cform.R
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormViewFinder
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.model.FormEditTextViewElement
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import sg.talbenia.base.store.UserHelper

class FormEditTextViewRenderer(
    internal val formBuilder: FormBuildHelper, private val layoutID: Int?
) : BaseFormViewRenderer() {

    /**
     * Uses the caller's layout when one is given, else the default one; either layout must contain
     * the title, edit and error ids looked up below.
     */
    private val viewRenderer =
        ViewRenderer<FormEditTextViewElement, FormViewFinder>(
            layoutID ?: R.layout.form_element_edit_text_view,
            FormEditTextViewElement::class.java
        ) { model, finder, _ ->

            val tvTitle = finder.find<AppCompatTextView>(R.id.tv_form_title)
            val edtValue = finder.find<AppCompatEditText>(R.id.edt_form_value)
            val tvError = finder.find<AppCompatTextView>(R.id.form_element_error)
            val root: View = finder.getRootView()

            // Rows are recycled, so two watchers are removed before setText below: the one from
            // this element's earlier field, and the one tagged on this view by whichever element
            // used it last. If the tagged one stayed, setText would write this element's text into
            // that other element.
            model.editText?.removeTextChangedListener(model.textWatcher)
            (edtValue.getTag(R.id.edt_form_value) as? TextWatcher)?.let {
                edtValue.removeTextChangedListener(it)
            }

            baseSetup(model, tvTitle = tvTitle, tvError = tvError, root = root, edtValue = edtValue)

            model.editText = edtValue

            model.inputType?.let {
                edtValue.setRawInputType(it)
            }

            /*imeOptions*/
            model.imeOptions?.let {
                edtValue.imeOptions = it
            }

            // The hint is reset to empty when the element has none, so a recycled view does not
            // keep another element's hint.
            model.hint?.let {
                edtValue.hint = it
            } ?: run {
                edtValue.hint = ""
            }

            edtValue.gravity = Gravity.CENTER_VERTICAL

            /*set editText**/
            model.dataEntity?.data?.items?.firstOrNull { it.name == model.name }?.let {
                model.value = it.value ?: ""
            }

            if (model.value?.isNotEmpty() == true) {
                // A single leading plus is dropped before grouping for display, e.g. "+1200"
                // becomes "1200".
                if (model.value?.startsWith("+") == true) {
                    model.value = model.value?.substring(1)
                }
                edtValue.setText(convertContent(model, model.value))
            } else {
                edtValue.setText("")
            }

            // The watcher is attached only after setText, so filling the field is not treated as
            // user input; the tag lets the next bind of this view find and detach it.
            model.textWatcher = getTextWatch(model)
            model.addTextChangedListener(model.textWatcher)
            edtValue.setTag(R.id.edt_form_value, model.textWatcher)
        }

    fun getViewRenderer(): ViewRenderer<FormEditTextViewElement, FormViewFinder> {
        return viewRenderer
    }

    /**
     * Keeps the element's value in sync and regroups the digits as the user types.
     */
    private fun getTextWatch(formElement: BaseFormElement<*>): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            /**
             * Only a real change is pushed: the error is cleared, value and secondValue both take
             * the new text, and the form builder is notified.
             */
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (formElement.valueAsString != charSequence.toString()) {
                    formElement.error = null
                    formElement.value = charSequence.toString()
                    formElement.secondValue = charSequence.toString()
                    formBuilder.onValueChanged(formElement)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                val edtValue = formElement.editView as AppCompatEditText
                // Regrouping runs only when the stored value matches the field text, that is after
                // onTextChanged has accepted it.
                if (formElement.value != edtValue.text.toString()) {
                    return
                }
                if (formElement.inputType != null && formElement.inputType == InputType.TYPE_CLASS_NUMBER) {
                    formElement.prefix?.length
                }
                // When the type config has both an empty prefix and an empty suffix the text is
                // left ungrouped; convertContent uses the same check.
                if (formElement.formData?.typeConfig?.prefix?.isEmpty() == true && formElement.formData?.typeConfig?.suffix?.isEmpty() == true) {
                    return
                }
                addSplit(formElement)
            }
        }
    }


    /**
     * Strips prefix, suffix, delimiters and leading zeros from the input,
     * then regroups the digits in threes and restores the cursor.
     */
    internal fun addSplit(formElement: BaseFormElement<*>) {
        // Any exception, such as editView not being an AppCompatEditText, is caught and ignored,
        // leaving the field as far as the rewrite got.
        try {
            val edtValue = formElement.editView as AppCompatEditText
            // Cursor position before the rewrite, used at the end to place the cursor in the new
            // text.
            var start = edtValue.selectionStart

            val originalString = edtValue.text?.toString()

            var longval: String? = null
            // Each prefix character is escaped and joined to the next by \d*, so prefix "AB" gives
            // A\d*B and still matches if digits were typed inside it. A null prefix leaves an
            // empty pattern, whose replacement leaves the text unchanged.
            val prefixPattern = StringBuilder("")
            if (formElement.prefix != null) {
                for (i in formElement.prefix!!.indices) {
                    prefixPattern.append(Regex.escape(formElement.prefix!![i].toString()))
                    if (i != formElement.prefix!!.length - 1) {
                        prefixPattern.append("\\d*")
                    }
                }

            }

            if (originalString != null) {

                longval = originalString.replace(UserHelper.getDelimiter(), "")
                longval = prefixPattern.toString().toRegex().replace(longval, "")
                longval = longval.replace(formElement.suffex ?: "", "")

                // Leading zeros are removed but one zero stays for an all-zero string: "007"
                // becomes "7", "000" becomes "0".
                longval = longval.replaceFirst("^0+(?!$)".toRegex(), "")
            }

            val literalQIP = StringBuilder()
            // modulous is the size of the first group (0 meaning a full three) and triplet is the
            // number of delimiters needed. For "1234567" modulous is 1 and triplet is 2, so
            // delimiter D goes after indexes 0 and 3, giving 1D234D567. "123" has triplet 0 and
            // gets no delimiter.
            var modulous = if (longval == null) 0 else longval.length
            modulous %= 3
            val triplet = (if (longval == null) 0 else longval.length - 1) / 3

            longval?.let {
                for (i in it.indices) {
                    literalQIP.append(it[i])
                    if (triplet > 0 && (i + 1) % 3 == modulous && i != it.lastIndex) {
                        literalQIP.append(UserHelper.getDelimiter())
                    }
                }
            }

            if (literalQIP.isNotEmpty()) {
                longval =
                    StringBuilder().append(formElement.prefix ?: "").append(literalQIP)
                        .append(formElement.suffex ?: "").toString()

                // The watcher is detached around setText so the rewrite does not re-enter
                // onTextChanged and addSplit.
                edtValue.removeTextChangedListener(formElement.textWatcher)
                edtValue.setText(longval)
                edtValue.addTextChangedListener(formElement.textWatcher)
            } else {
                // With no digits left the field is cleared, dropping the prefix and suffix as
                // well.
                edtValue.removeTextChangedListener(formElement.textWatcher)
                edtValue.setText("")
                edtValue.addTextChangedListener(formElement.textWatcher)
            }

            val prefixLength = formElement.prefix?.length ?: 0
            val suffixLength = formElement.suffex?.length ?: 0
            // move the cursor past an inserted delimiter
            if ((start - prefixLength) % 4 == 0) {
                start = start + 1
            }

            // A cursor at position 1 is moved forward by the prefix length.
            if (formElement.prefix != null && start == 1) {
                start += formElement.prefix!!.length
            }

            // The cursor is clamped so it never lands inside the suffix of the new text.
            start =
                if (start >= (longval?.length ?: 0) - suffixLength) (longval?.length
                    ?: 0) - suffixLength else start
            edtValue.setSelection(start)
        } catch (ex: Exception) {
        }

    }

    /**
     * Formats a stored value for display with the same grouping as addSplit, but removes the
     * prefix and suffix as literal text and keeps leading zeros. Content is returned unchanged
     * when the type config prefix and suffix are both empty, and null content yields just prefix
     * plus suffix.
     */
    private fun convertContent(formElement: BaseFormElement<*>, content: String?): String {
        val formData = formElement.formData
        if (formData?.typeConfig?.prefix?.isEmpty() == true && formElement.formData?.typeConfig?.suffix?.isEmpty() == true) {
            return content ?: ""
        }

        var longval =
            content?.replace(UserHelper.getDelimiter(), "")?.replace(formElement.prefix ?: "", "")
                ?.replace(formElement.suffex ?: "", "")

        val formatted = StringBuilder()

        var modulous = 1
        val triplet = (if (longval == null) 0 else longval.length - 1) / 3
        val length = longval?.length ?: 0
        modulous = length % 3
        longval?.let {
            for (i in it.indices) {
                formatted.append(it[i])
                if (triplet > 0 && (i + 1) % 3 == modulous && i != it.lastIndex) {
                    formatted.append(UserHelper.getDelimiter())
                }
            }
        }

        return StringBuilder().append(formElement.prefix ?: "").append(formatted)
            .append(formElement.suffex ?: "").toString()
    }
}
