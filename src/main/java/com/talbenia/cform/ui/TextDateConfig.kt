/*
 * Fills a date text element from one form item and registers a TextDateValueObserver that writes
 * each new value back into item.value. The input type comes from FormActivity.getInputType, while
 * text caps, prefix, suffix and hint come from the item's typeConfig. Line and length limits,
 * start gravity, the next IME action and the clearing behaviour are the same for every date field.
 */
package com.talbenia.cform.ui

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.FormDateTextViewElement
import sg.talbenia.base.utils.getContentOfCountry

internal class TextDateConfig(
    private val item: FormEntity.Data.Item,
    private val formTitle: String,
    private val formRequired: Boolean,
    private val activity: FormActivity,
    private val formEntity: FormEntity,
) :
    Function1<
        FormDateTextViewElement,
        Unit,
    > {
    override fun invoke(textDate: FormDateTextViewElement) {
        textDate.id = item.id
        textDate.title = formTitle
        textDate.value = item.value
        textDate.editViewGravity = Gravity.START
        textDate.visible = item.visible
        textDate.required = formRequired
        textDate.hint = item.typeConfig!!.hint.getContentOfCountry()
        textDate.formData = item
        textDate.name = item.name
        // Values are capped at 2 lines and 100 characters, and the field is clearable, but
        // focusing it does not clear existing text.
        textDate.maxLines = 2
        textDate.maxLength = 100
        textDate.imeOptions = EditorInfo.IME_ACTION_NEXT
        textDate.inputType = activity.getInputType(item)
        textDate.textCaps = item.typeConfig!!.textCaps
        textDate.clearable = true
        textDate.clearOnFocus = false
        textDate.suffex = item.typeConfig!!.suffix
        textDate.prefix = item.typeConfig!!.prefix
        textDate.dataEntity = formEntity
        textDate.valueObservers.add(TextDateValueObserver(item))
    }
}
