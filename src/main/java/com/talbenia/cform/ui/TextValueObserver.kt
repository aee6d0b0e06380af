package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.BaseFormElement

internal class TextValueObserver(private val item: FormEntity.Data.Item) :
    Function2<
        String?,
        BaseFormElement<String>,
        Unit,
    > {
    override fun invoke(
        s: String?,
        formBuildInterface: BaseFormElement<String>,
    ) {
        // A null s is stored as an empty string.
        item.value = s.orEmpty()
    }
}
