/*
 * Scrolls the fragment's RecyclerView to the position given at construction whenever the watched
 * element's value changes.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.model.BaseFormElement

internal class FormFragmentImageViewValueObserver(
    private val fragment: FormFragment,
    private val index: Int
) : (String?, BaseFormElement<String>) -> Unit {

    override fun invoke(value: String?, element: BaseFormElement<String>) {
        fragment.fragmentFormBinding.recyclerView.scrollToPosition(index)
    }

}
