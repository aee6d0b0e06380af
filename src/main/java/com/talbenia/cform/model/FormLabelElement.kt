/*
 * Read-only form element that shows its value as text in a TextView.
 */
package com.talbenia.cform.model

import android.widget.TextView

class FormLabelElement(tag: Int = -1) : BaseFormElement<String?>(tag) {

    override fun displayNewValue() {
        (getEditView() as? TextView)?.text = this.getValueAsString()
    }
}
