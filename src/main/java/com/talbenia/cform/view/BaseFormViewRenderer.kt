/*
 * Renderers call baseSetup on every bind. It points a form element at the row's current views and
 * copies the element's title, error and visibility into them.
 */
package com.talbenia.cform.view

import android.view.View
import android.widget.TextView
import com.talbenia.cform.model.BaseFormElement

/**
 * Common binding of a form row: title, error, the row's visibility and its edit view.
 */
abstract class BaseFormViewRenderer {

    fun baseSetup(
        formElement: BaseFormElement<*>,
        dividerView: View? = null,
        tvTitle: TextView?,
        tvError: TextView?,
        root: View?,
        edtValue: TextView? = null,
        text_form_value: TextView? = null,
        autoCompleteTextView: TextView? = null
    ) {
        formElement.titleView = tvTitle
        tvTitle?.text = formElement.title
        formElement.errorView = tvError
        // Re-applied so the new error view shows the element's current error.
        formElement.error = formElement.error
        formElement.itemView = root
        root?.visibility = if (formElement.visible) View.VISIBLE else View.GONE
        dividerView?.visibility = if (formElement.visible) View.VISIBLE else View.GONE
        // The first non-null of the three becomes the edit view. If all three are null, editView
        // is cleared, so a row without an input drops any earlier edit view.
        formElement.editView = edtValue ?: text_form_value ?: autoCompleteTextView
    }
}
