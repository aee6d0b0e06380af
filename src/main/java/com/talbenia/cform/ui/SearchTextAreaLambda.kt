/*
 * Builds the setup applied to an auto-complete text element for one form item. It copies the
 * item's id, value, visibility, name, hint and type config into the element, fixes layout and
 * input limits, and registers an observer so edits are written back into the item. The returned
 * lambda does nothing until the builder invokes it on a new element.
 */
package com.talbenia.cform.ui

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.FormAutoCompleteTextViewElement
import sg.talbenia.base.utils.getContentOfCountry

typealias SearchTextAreaLambda = (FormAutoCompleteTextViewElement) -> Unit

fun SearchTextAreaLambda(
    item: FormEntity.Data.Item,
    formTitle: String,
    formRequired: Boolean,
    activity: FormActivity?,
    formEntity: FormEntity
): SearchTextAreaLambda {
    return { text: FormAutoCompleteTextViewElement ->
        text.id = item.id
        text.title = formTitle
        // The value is copied as is, so a null item value stays null here, unlike the plain text
        // area.
        text.value = item.value
        text.editViewGravity = (Gravity.START)
        text.visible = item.visible
        text.required = formRequired
        text.hint = getContentOfCountry(item.typeConfig!!.hint)
        text.formData = item
        text.name = item.name
        text.maxLines = 2
        text.maxLength = 100
        // The fixed maxLength of 100 is separate from these validation settings, which are null
        // when validateConfig or its nested rule is absent.
        text.maxLengthValidate =
            item.validateConfig?.maxLengthValidate?.maxLength
        text.multipleValidate = item.validateConfig?.multipleValidate?.multiple_value
        text.imeOptions = (EditorInfo.IME_ACTION_NEXT)
        // Throws if activity is null; the input type comes from the activity's getInputType for
        // this item.
        text.inputType = activity!!.getInputType(item)
        text.textCaps = item.typeConfig!!.textCaps
        text.clearable = (true)
        text.clearOnFocus = (false)
        text.suffex = item.typeConfig!!.suffix
        text.prefix = item.typeConfig!!.prefix
        text.dataEntity = formEntity
        text.defaultValue = item.typeConfig!!.default
        text.valueObservers+=SearchTextAreaValueObserver(
            item
        )
    }
}
