/*
 * Fills a form dropdown element from one form item, its title and its required flag. It then
 * registers a DropDownValueObserver that reacts to value changes through the same FormActivity. An
 * instance can be passed anywhere a one-argument function over the element is expected.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.FormDropDownElement
import sg.talbenia.base.route.FormType
import sg.talbenia.base.utils.getContentOfCountry

internal class DropDownConfig(
    private val item: FormEntity.Data.Item,
    private val formTitle: String,
    private val formRequired: Boolean,
    private val formEntity: FormEntity,
    private val activity: FormActivity,
) :
    Function1<
        FormDropDownElement<FormEntity.Data.Item.TypeConfig.Option, List<FormEntity.Data.Item.TypeConfig.Option>>,
        Unit,
    > {
    override fun invoke(
        dropDown: FormDropDownElement<FormEntity.Data.Item.TypeConfig.Option, List<FormEntity.Data.Item.TypeConfig.Option>>,
    ) {
        dropDown.id = item.id
        dropDown.title = formTitle
        dropDown.value = item.value
        // typeConfig is dereferenced with !!, so an item without a type configuration throws here,
        // leaving the element partly filled.
        dropDown.options = item.typeConfig!!.options
        dropDown.visible = item.visible
        dropDown.required = formRequired
        dropDown.hint = item.typeConfig!!.hint.getContentOfCountry()
        dropDown.formData = item
        dropDown.name = item.name
        dropDown.dataEntity = formEntity
        // The car price calculator form type gets 4 and every other type gets 6, decided by
        // comparing the enum's type string with activity.type.
        dropDown.dropdownShowCount = if (FormType.CAR_PRICE_CALCULATOR_FORM_TYPE.type == activity.type) {
            4
        } else {
            6
        }
        dropDown.valueObservers.add(DropDownValueObserver(dropDown, activity))
    }
}
