package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity.Data
import com.talbenia.cform.model.BaseFormElement

internal class FormFragmentTextDateValueObserver(private val data :Data.Item,)  : (String?, BaseFormElement<String>) -> Unit  {

    override fun invoke(value: String?, element: BaseFormElement<String>) {
        // A null value is stored as an empty string.
        data.value = value.orEmpty()
    }

}
