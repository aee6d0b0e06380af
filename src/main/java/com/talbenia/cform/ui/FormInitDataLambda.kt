/*
 * Turns a FormEntity's item list into form elements. ItemsBuilder returns a lambda that, when
 * given a FormBuildHelper, walks the items in order and adds one element per item, choosing the
 * element kind from the item's type string. Each element gets a setup built from the item, a
 * display title, the required flag, the entity and the activity. The item's index is passed as
 * well, except for images. The internal aliases let the setup types be called under the
 * Lambda-suffixed names used in the when branches.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.R
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.helper.dropDown
import com.talbenia.cform.helper.imageView
import com.talbenia.cform.helper.multiRadioBtn
import com.talbenia.cform.helper.searchTextArea
import com.talbenia.cform.helper.textArea
import com.talbenia.cform.helper.textDate
import com.talbenia.cform.helper.FormBuildHelper
import sg.talbenia.base.utils.getContentOfCountry

/**
 * Population is deferred: nothing is read from the entity until the returned lambda is invoked
 * with a builder.
 */
typealias FormInitDataLambda = (FormBuildHelper) -> Unit

// The element set-ups under the names used below.
internal typealias DropDownLambda = DropDownConfig
internal typealias RadioLambda = MultiRadioBtnConfig
internal typealias TextDateLambda = TextDateConfig
internal typealias FileLambda = ImageViewConfig

fun ItemsBuilder(
    formEntity: FormEntity,
    activity: FormActivity
): FormInitDataLambda {
    return { formBuilder: FormBuildHelper ->
        for (index in formEntity.data!!.items!!.indices) {
            val item = formEntity.data!!.items!![index]
            val required = item!!.typeConfig!!.required
            // The title is the localized display name, plus the text_asterisk string only when
            // required. For example, a required item whose name resolves to "Email" becomes
            // "Email" followed by that string, while an optional one stays "Email".
            val formTitle = getContentOfCountry(item.displayName) +
                    if (required) {
                        activity!!.getString(R.string.text_asterisk)
                    } else ""
            // Any type other than the five named strings, including a null type, falls through to
            // a plain text area.
            when (item.type) {
                // The image view keeps the builder's default tag
                "file" -> formBuilder.imageView {
                    // The file setup is applied directly to the element inside imageView's block
                    // instead of being passed alongside an index.
                    FileLambda(
                        item,
                        formTitle,
                        required,
                        formEntity,
                        activity,
                        index
                    )(this)
                }
                "date" -> formBuilder.textDate(
                    index,
                    TextDateLambda(
                        item,
                        formTitle,
                        required,
                        activity!!,
                        formEntity
                    )
                )
                "radio" -> formBuilder.multiRadioBtn(
                    index,
                    RadioLambda(
                        item,
                        formTitle,
                        required,
                        formEntity,
                        activity
                    )
                )
                "dropdown" -> formBuilder.dropDown(
                    index,
                    DropDownLambda(
                        item,
                        formTitle,
                        required,
                        formEntity,
                        activity
                    )
                )
                "auto_complete_text" -> formBuilder.searchTextArea(
                    index,
                    SearchTextAreaLambda(
                        item,
                        formTitle,
                        required,
                        activity!!,
                        formEntity
                    )
                )
                else -> formBuilder.textArea(index,
                    TextAreaLambda(
                        item,
                        formTitle,
                        required,
                        activity!!,
                        formEntity
                    ))
            }
        }
    }
}
