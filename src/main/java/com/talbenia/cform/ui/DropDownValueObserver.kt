/*
 * Resets the one element a dropdown names through refreshIndex, if there is one, whenever the
 * dropdown's value changes. It first asks the recycler adapter to redraw that position. If the
 * element there is itself a dropdown, it empties that element's selection and options and clears
 * its link. In every case it removes the element's error message and hides its error view.
 */
package com.talbenia.cform.ui

import android.view.View
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.model.FormDropDownElement

internal class DropDownValueObserver(
    private val dropDown: FormDropDownElement<FormEntity.Data.Item.TypeConfig.Option, List<FormEntity.Data.Item.TypeConfig.Option>>,
    private val activity: FormActivity,
) :
    Function2<
        String?,
        BaseFormElement<String>,
        Unit,
    > {
    override fun invoke(
        s: String?,
        formBuildInterface: BaseFormElement<String>,
    ) {
        // A refreshIndex of -1 means there is no linked element, so nothing happens; for example,
        // a refreshIndex of 3 resets formBuilder.elements[3].
        if (dropDown.refreshIndex != -1) {
            activity._binding.recyclerView.adapter?.notifyItemChanged(dropDown.refreshIndex)
            val model = activity.formBuilder.elements[dropDown.refreshIndex]
            model?.let {
                if (model is FormDropDownElement<*, *>) {
                    // Clear the dependent dropdown's selection and options
                    (model as FormDropDownElement<FormEntity.Data.Item.TypeConfig.Option, List<FormEntity.Data.Item.TypeConfig.Option>>).apply {
                        value = null
                        options = null
                        refreshIndex = -1
                    }
                }

                model.error = null
                model.errorView?.visibility = View.GONE
            }
        }
    }
}
