/*
 * Fills a multi radio button element from one form item. It registers a MultiRadioValueObserver
 * bound to that same item, so the item's condition actions can show or hide other items when the
 * selection changes. The initial value comes from typeConfig.default rather than item.value.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.FormMultiRadioBtnElement
import sg.talbenia.base.utils.getContentOfCountry

internal class MultiRadioBtnConfig(
    private val item: FormEntity.Data.Item,
    private val formTitle: String,
    private val formRequired: Boolean,
    private val formEntity: FormEntity,
    private val activity: FormActivity,
) :
    Function1<
        FormMultiRadioBtnElement<FormEntity.Data.Item.TypeConfig.Option, List<FormEntity.Data.Item.TypeConfig.Option>>,
        Unit,
    > {
    override fun invoke(
        multiRadioBtn: FormMultiRadioBtnElement<FormEntity.Data.Item.TypeConfig.Option, List<FormEntity.Data.Item.TypeConfig.Option>>,
    ) {
        multiRadioBtn.id = item.id
        multiRadioBtn.title = formTitle
        // typeConfig is dereferenced with !!, so an item without one throws here, after id and
        // title have already been set.
        multiRadioBtn.value = item.typeConfig!!.default
        multiRadioBtn.options = item.typeConfig!!.options
        multiRadioBtn.visible = item.visible
        multiRadioBtn.required = formRequired
        multiRadioBtn.hint = item.typeConfig!!.hint.getContentOfCountry()
        multiRadioBtn.formData = item
        multiRadioBtn.name = item.name
        multiRadioBtn.required = formRequired
        multiRadioBtn.dataEntity = formEntity
        multiRadioBtn.valueObservers.add(MultiRadioValueObserver(item, activity))
    }
}
