/*
 * Runs on each drop-down value change and, when refreshIndex points at another element, redraws
 * that row and clears that element's value, error and error view so an earlier choice there is not
 * kept.
 */
package com.talbenia.cform.ui

import android.view.View
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.model.FormDropDownElement
import com.talbenia.cform.entity.FormEntity.Data
import sg.talbenia.base.utils.LogUtil

internal class FormFragmentDropDownValueObserver(
    private val dropDown: FormDropDownElement<Data.Item.TypeConfig.Option, List<Data.Item.TypeConfig.Option>>,
    private val fragment: FormFragment
) : (String?, BaseFormElement<String>) -> Unit {

    override fun invoke(value: String?, element: BaseFormElement<String>) {
        LogUtil.e("refresh ${dropDown.refreshIndex}")
        // -1 means there is nothing to reset; for example, refreshIndex 3 redraws adapter position
        // 3 and resets formBuilder.elements[3], also setting its own refreshIndex to -1 if it is a
        // drop-down.
        if (dropDown.refreshIndex != -1) {
            fragment.fragmentFormBinding.recyclerView.adapter?.notifyItemChanged(dropDown.refreshIndex)
            val refreshItem = fragment.formBuilder.elements[dropDown.refreshIndex]
            refreshItem?.let {
                (refreshItem as? FormDropDownElement<*, *>)?.let {
                    it.refreshIndex = -1
                    it.value = null
                }
                refreshItem.error = null
                refreshItem.errorView?.let { it.visibility = View.GONE }
            }
        }
    }
}
