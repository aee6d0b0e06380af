/*
 * Declares a callback that receives a form element whose value changed.
 */
package com.talbenia.cform.listener

import com.talbenia.cform.model.BaseFormElement

interface OnFormElementValueChangedListener {
    fun onValueChanged(formElement: BaseFormElement<*>)
}
