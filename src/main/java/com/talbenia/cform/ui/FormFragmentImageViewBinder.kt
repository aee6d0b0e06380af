/*
 * Sets up an image element from one form item when invoked, taking its value from the type config
 * default and its choices from the configured files. The position passed in goes to the observer,
 * which scrolls the list back to that row whenever the element's value changes.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormEntity.Data
import com.talbenia.cform.model.FormImageElement
import sg.talbenia.base.utils.getContentOfCountry

internal class FormFragmentImageViewBinder(
    item: Data.Item,
    displayName: String,
    required: Boolean,
    private val formEntity: FormEntity,
    private val fragment: FormFragment,
    private val index: Int
) : (FormImageElement<Data.Item.TypeConfig.File, List<Data.Item.TypeConfig.File>>) -> Unit {
    // Callers name these item, displayName and required.
    private val data = item
    private val formTitle = displayName
    private val formRequired = required


    override fun invoke(imageView: FormImageElement<Data.Item.TypeConfig.File, List<Data.Item.TypeConfig.File>>) {
        imageView.id = data.id
        imageView.title = formTitle
        // Unlike the other binders, the item's own value is not read here.
        imageView.value = data.typeConfig.default
        imageView.options = data.typeConfig.files
        imageView.visible = data.visible
        imageView.required = formRequired
        imageView.hint = data.typeConfig.hint.getContentOfCountry()
        imageView.name = data.name
        imageView.formData = data
        imageView.dataEntity = formEntity
        imageView.valueObservers.add(FormFragmentImageViewValueObserver(fragment, index))
    }
}
