/*
 * Scrolls the form's recycler view to the fixed index given at construction on every value change
 * of an image element, ignoring the new value.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.model.BaseFormElement

internal class ImageViewValueObserver(private val activity: FormActivity, private val index: Int) :
    Function2<
        String?,
        BaseFormElement<String>,
        Unit,
    > {
    override fun invoke(
        s: String?,
        formBuildInterface: BaseFormElement<String>,
    ) {
        activity._binding.recyclerView.scrollToPosition(
            index,
        )
    }
}
