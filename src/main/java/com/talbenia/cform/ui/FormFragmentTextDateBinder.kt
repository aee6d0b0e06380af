/*
 * Configures a date text element from one form item when invoked, copying its value, visibility,
 * hint, text caps, prefix and suffix, and fixing the layout limits at two lines and 100
 * characters. The input type comes from the fragment's getInputType. The observer added last
 * copies each new value back into the same item and stores null as an empty string.
 */
package com.talbenia.cform.ui

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormEntity.Data
import com.talbenia.cform.model.FormDateTextViewElement
import sg.talbenia.base.utils.getContentOfCountry

internal class FormFragmentTextDateBinder(item: Data.Item, displayName: String, required: Boolean, private val fragment: FormFragment, private val formEntity: FormEntity) :
    (FormDateTextViewElement) -> Unit {
    // Callers name these item, displayName and required.
    private val data = item
    private val formTitle = displayName
    private val formRequired = required

    override fun invoke(textDate: FormDateTextViewElement) {
        textDate.id = data.id

        textDate.title = formTitle
        textDate.value = data.value
        textDate.editViewGravity = Gravity.START
        textDate.visible = data.visible
        textDate.required = formRequired
        textDate.hint = data.typeConfig.hint.getContentOfCountry()
        textDate.formData = data
        textDate.name = data.name
        textDate.maxLines = 2
        textDate.maxLength = 100
        textDate.imeOptions = EditorInfo.IME_ACTION_NEXT
        textDate.inputType = fragment.getInputType(data)
        textDate.textCaps = data.typeConfig.textCaps
        textDate.clearable = true
        textDate.clearOnFocus = false
        textDate.suffex = data.typeConfig.suffix
        textDate.prefix = data.typeConfig.prefix
        // Unlike the auto-complete binder, no validation limits or default value are set here.
        textDate.dataEntity = formEntity

        textDate.valueObservers.add(FormFragmentTextDateValueObserver(data))
    }

}
