/*
 * Applies the show and hide actions of an item's condition when its radio value changes. Each
 * action whose value equals the new value finds the items with the action's id, sets their
 * visibility, clears their value and redraws their rows.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormEntity.Data
import com.talbenia.cform.model.BaseFormElement

internal class FormFragmentMultiRadioValueObserver(
    private val data: Data.Item,
    private val formEntity: FormEntity,
    private val fragment: FormFragment
) : (String?, BaseFormElement<String>) -> Unit {

    override fun invoke(value: String?, element: BaseFormElement<String>) {
        data.typeConfig?.condition?.action?.forEach { action->
            if(action.value == value ){
                // Any other actionType is ignored.
                if(action.actionType == "show"){
                    // The index in formEntity.data.items is used directly as the adapter position,
                    // so both lists must be in the same order.
                    formEntity.data.items.forEachIndexed { index, item ->
                        if(item.id == action.id){
                            item.visible = true
                            item.value = ""
                            fragment.fragmentFormBinding.recyclerView.adapter?.notifyItemChanged(index)
                        }
                    }

                }else if(action.actionType == "hide"){
                    formEntity.data.items.forEachIndexed { index, item ->
                        if(item.id == action.id){
                            item.visible = false
                            item.value = ""
                            fragment.fragmentFormBinding.recyclerView.adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

    }
}
