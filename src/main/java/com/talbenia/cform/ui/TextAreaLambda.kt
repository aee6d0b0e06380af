/*
 * Builds the setup applied to a plain edit-text element for one form item, copying the item's
 * fields and type config into it and attaching an observer that writes edits back into the item.
 */
package com.talbenia.cform.ui

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.FormEditTextViewElement
import sg.talbenia.base.utils.getContentOfCountry

typealias TextAreaLambda = (FormEditTextViewElement) -> Unit

fun TextAreaLambda(
    item: FormEntity.Data.Item,
    formTitle: String,
    formRequired: Boolean,
    activity: FormActivity?,
    formEntity: FormEntity
): TextAreaLambda {
    return { text: FormEditTextViewElement ->
        text.id = item.id
        text.title = formTitle
        // A null item value becomes an empty string, so the element never starts with null text.
        text.value = item.value?:""
        text.editViewGravity = (Gravity.START)
        text.visible = item.visible

        text.required = formRequired
        // typeConfig must be non-null here and for textCaps, suffix and prefix below, or !!
        // throws.
        text.hint = getContentOfCountry(item.typeConfig!!.hint)
        text.formData = item
        text.name = item.name
        text.maxLines = 2
        text.maxLength = 100
        text.imeOptions = (EditorInfo.IME_ACTION_NEXT)
        // Throws if activity is null; the input type is derived per item by the activity.
        text.inputType = activity!!.getInputType(item)
        text.textCaps = item.typeConfig!!.textCaps
        text.clearable = (true)
        text.clearOnFocus = (false)
        text.suffex = item.typeConfig!!.suffix
        text.prefix = item.typeConfig!!.prefix
        text.dataEntity = formEntity
        text.valueObservers+=
            TextAreaValueObserver(item)
    }
}
