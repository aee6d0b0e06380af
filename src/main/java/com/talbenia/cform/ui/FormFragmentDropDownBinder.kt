/*
 * Copies one form item's id, value, options, visibility, hint and name into a drop-down element
 * when invoked, and attaches the FormEntity as its data entity. The observer added last reacts to
 * selection changes by resetting the element recorded in the drop-down's refreshIndex.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormEntity.Data
import com.talbenia.cform.model.FormDropDownElement
import sg.talbenia.base.utils.getContentOfCountry

internal class FormFragmentDropDownBinder(item: Data.Item, displayName: String, required: Boolean,private val formEntity: FormEntity,private val fragment :FormFragment) :
    (FormDropDownElement<Data.Item.TypeConfig.Option, List<Data.Item.TypeConfig.Option>>) -> Unit {
    // Callers name these item, displayName and required.
    private val data = item
    private val formTitle = displayName
    private val formRequired = required

    override fun invoke(dropDown: FormDropDownElement<Data.Item.TypeConfig.Option, List<Data.Item.TypeConfig.Option>>) {
        dropDown.id = data.id
        dropDown.value = data.value
        dropDown.title = formTitle
        dropDown.options = data.typeConfig.options
        dropDown.visible = data.visible
        dropDown.required = formRequired
        dropDown.hint = data.typeConfig.hint.getContentOfCountry()
        dropDown.formData = data
        dropDown.name = data.name
        dropDown.dataEntity = formEntity
        // The observer holds this same drop-down so it can read its refreshIndex at change time.
        dropDown.valueObservers.add(FormFragmentDropDownValueObserver(dropDown,fragment))
    }
}
