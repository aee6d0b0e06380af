/*
 * Fills a FormAutoCompleteTextViewElement from one form item when invoked, copying its id, value,
 * visibility, hint, validation limits and text settings, then registers an observer that writes
 * later edits back into the same item. The fragment supplies the input type, and the FormEntity is
 * attached as the element's data entity, so the item object is shared by the element and the
 * entity.
 */
package com.talbenia.cform.ui

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormEntity.Data
import com.talbenia.cform.model.FormAutoCompleteTextViewElement
import sg.talbenia.base.utils.getContentOfCountry

internal class FormFragmentAutoCompleteBinder(
    item: Data.Item,
    displayName: String,
    required: Boolean,
    private val fragment :FormFragment,
    private val formEntity: FormEntity
) : (FormAutoCompleteTextViewElement) -> Unit {
    // Callers name these item, displayName and required.
    private val data = item
    private val formTitle = displayName
    private val formRequired = required



    override fun invoke(searchTextArea: FormAutoCompleteTextViewElement) {
        searchTextArea.id = data.id

        searchTextArea.title = formTitle
        searchTextArea.value = data.value
        searchTextArea.editViewGravity = Gravity.START
        searchTextArea.visible = data.visible
        searchTextArea.required = formRequired
        searchTextArea.hint = data.typeConfig.hint.getContentOfCountry()
        searchTextArea.formData = data
        searchTextArea.name = data.name
        searchTextArea.maxLines = 2
        searchTextArea.maxLength =  100
        // Both validation limits stay null when validateConfig or its sub-config is absent,
        // because of the safe calls.
        searchTextArea.maxLengthValidate =data.validateConfig?.maxLengthValidate?.maxLength
        searchTextArea.multipleValidate = data.validateConfig?.multipleValidate?.multiple_value
        searchTextArea.imeOptions = EditorInfo.IME_ACTION_NEXT
        searchTextArea.inputType = fragment.getInputType(data)
        searchTextArea.textCaps = data.typeConfig.textCaps
        searchTextArea.clearable = true
        searchTextArea.clearOnFocus = false
        searchTextArea.suffex = data.typeConfig.suffix
        searchTextArea.prefix = data.typeConfig.prefix
        searchTextArea.dataEntity = formEntity
        searchTextArea.defaultValue = data.typeConfig.default

        // Without this observer, typed text would not reach data.value.
        searchTextArea.valueObservers.add(FormFragmentAutoCompleteValueObserver(data))
    }

}
