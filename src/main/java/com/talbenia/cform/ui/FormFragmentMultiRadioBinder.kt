/*
 * Fills a multi-radio element from one form item when invoked and registers an observer that shows
 * or hides other items according to this item's condition actions.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormEntity.Data
import com.talbenia.cform.model.FormMultiRadioBtnElement
import sg.talbenia.base.utils.getContentOfCountry

internal class FormFragmentMultiRadioBinder(
    item: Data.Item,
    displayName: String,
    required: Boolean,
    private val formEntity: FormEntity,
    private val fragment: FormFragment
) : (FormMultiRadioBtnElement<Data.Item.TypeConfig.Option, List<Data.Item.TypeConfig.Option>>) -> Unit {
    // Callers name these item, displayName and required.
    private val data = item
    private val formTitle = displayName
    private val formRequired = required



    override fun invoke(multiRadioBtn: FormMultiRadioBtnElement<Data.Item.TypeConfig.Option, List<Data.Item.TypeConfig.Option>>) {
        multiRadioBtn.id = data.id
        multiRadioBtn.title = formTitle
        // An empty or null value falls back to the configured default; for example, value "" with
        // default "yes" selects "yes", while value "no" stays "no".
        multiRadioBtn.value = if (data.value.isNullOrEmpty()) data.typeConfig.default else data.value
        multiRadioBtn.options = data.typeConfig.options
        multiRadioBtn.visible = data.visible
        multiRadioBtn.required = formRequired
        multiRadioBtn.hint = data.typeConfig.hint.getContentOfCountry()
        multiRadioBtn.formData = data
        multiRadioBtn.name = data.name
        multiRadioBtn.required = formRequired
        multiRadioBtn.dataEntity = formEntity
        // The observer gets the FormEntity so it can find other items by id.
        multiRadioBtn.valueObservers.add(FormFragmentMultiRadioValueObserver(data, formEntity, fragment))

    }
}
