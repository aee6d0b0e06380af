/*
 * Fills an image form element from one form item and registers an ImageViewValueObserver that
 * carries the element's index. The starting value comes from the item's typeConfig default, and
 * the choices come from its files list. The hint is passed through getContentOfCountry like the
 * other element configs.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.FormImageElement
import sg.talbenia.base.utils.getContentOfCountry

internal class ImageViewConfig(
    private val item: FormEntity.Data.Item,
    private val formTitle: String,
    private val formRequired: Boolean,
    private val formEntity: FormEntity,
    private val activity: FormActivity,
    private val index: Int,
) :
    Function1<
        FormImageElement<FormEntity.Data.Item.TypeConfig.File, List<FormEntity.Data.Item.TypeConfig.File>>,
        Unit,
    > {
    override fun invoke(
        imageView: FormImageElement<FormEntity.Data.Item.TypeConfig.File, List<FormEntity.Data.Item.TypeConfig.File>>,
    ) {
        imageView.id = item.id
        imageView.title = formTitle
        imageView.value = item.typeConfig!!.default
        imageView.options = item.typeConfig!!.files
        imageView.visible = item.visible
        imageView.required = formRequired
        imageView.hint = item.typeConfig!!.hint.getContentOfCountry()
        imageView.name = item.name
        imageView.formData = item
        imageView.dataEntity = formEntity
        // index is the list position the observer scrolls back to after each value change.
        imageView.valueObservers.add(ImageViewValueObserver(activity, index))
    }
}
