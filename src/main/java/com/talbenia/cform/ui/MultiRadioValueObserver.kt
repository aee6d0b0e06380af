/*
 * Applies an item's show and hide conditions when a radio selection changes. Each action whose
 * value equals the new selection targets the form item with the action's id. It sets that item's
 * visibility, resets its value to an empty string and asks the recycler adapter to redraw it.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.BaseFormElement

internal class MultiRadioValueObserver(
    private val item: FormEntity.Data.Item,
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
        // Without a typeConfig or condition nothing happens, and action types other than show and
        // hide are ignored.
        val condition = item.typeConfig?.condition
        condition?.action?.forEach { actionXX ->
            if (actionXX.value == s) {
                if (actionXX.actionType == "show") {
                    formBuildInterface.dataEntity?.data?.items?.forEach {
                        if (it.id == actionXX.id) {
                            it.visible = true
                            it.value = ""
                            // The adapter position is the id minus one, so action id 5 redraws
                            // position 4.
                            activity._binding.recyclerView.adapter?.notifyItemChanged(actionXX.id - 1)
                        }
                    }
                } else if (actionXX.actionType == "hide") {
                    formBuildInterface.dataEntity?.data?.items?.forEach {
                        if (it.id == actionXX.id) {
                            it.visible = false
                            it.value = ""
                            activity._binding.recyclerView.adapter?.notifyItemChanged(actionXX.id - 1)
                        }
                    }
                }
            }
        }
    }
}
