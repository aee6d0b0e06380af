/*
 * Creates the callback that writes an element's edited text back into its form item, after
 * removing the delimiter and the configured prefix and suffix.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.model.BaseFormElement
import sg.talbenia.base.store.UserHelper

typealias TextAreaValueObserver = (String?, BaseFormElement<String>) -> Unit

fun TextAreaValueObserver(
    item: FormEntity.Data.Item
): TextAreaValueObserver {
    return { value: String?, formElements: BaseFormElement<String> ->
        // Stores the raw value without delimiter, prefix and suffix
        val value = value.toString().replace(UserHelper.delimiter, "")
        // removePrefix and removeSuffix strip at most one leading and one trailing occurrence, and
        // leave the text unchanged when absent. For example, with prefix "Rp" and text "Rp500",
        // the item stores "500".
        item.value = (value.removePrefix(
            item.typeConfig?.prefix ?: ""
        ).removeSuffix
            (item.typeConfig?.suffix ?: ""))
    }
}
