/*
 * Builds the form's fields from a FormEntity, one field per item in list order, and passes each
 * builder the item's position. For each item it makes a title from the localized display name,
 * adding the asterisk string when the item is required. It then dispatches on the item's type. The
 * dropdown, radio, date, file and auto-complete types are set up by their own init classes, and
 * any other type becomes a text area set up inline. The text area writes edits back into the item
 * through a value observer, so the entity holds the latest raw value. initData runs the same
 * builder on a FormBuildHelper.
 */
package com.talbenia.cform.ui

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.talbenia.cform.R
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.dropDown
import com.talbenia.cform.helper.imageView
import com.talbenia.cform.helper.multiRadioBtn
import com.talbenia.cform.helper.searchTextArea
import com.talbenia.cform.helper.textArea
import com.talbenia.cform.helper.textDate
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.model.FormEditTextViewElement
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.getContentOfCountry

/**
 * Form builder body that adds one form element per item of [formEntity],
 * picking the element kind from the item's type.
 */
internal class FormItemsInitializer(
    private val formEntity: FormEntity,
    private val fragment: FormFragment,
) : (FormBuildHelper) -> Unit {

    override fun invoke(form: FormBuildHelper) {
        // The index is the item's position in formEntity.data.items, so field indexes follow the
        // entity's item order.
        formEntity.data.items.forEachIndexed { index, item ->
            val required = item.typeConfig.required
            // The required flag is read once and reused for the asterisk and for each builder, so
            // the title marker and the field's required state stay in step.
            val displayName = "${getContentOfCountry(item.displayName)}${
                if (required) fragment.getString(R.string.text_asterisk) else ""
            }"
            // Any type string other than the five listed falls through to the plain text area.
            when (item.type) {
                "dropdown" -> form.dropDown(
                    index,
                    DropdownInit(item = item, displayName = displayName, required = required, formEntity = formEntity, fragment = fragment)
                )
                "radio" -> form.multiRadioBtn(
                    index,
                    RadioInit(item = item, displayName = displayName, required = required, formEntity = formEntity, fragment = fragment)
                )
                "date" -> form.textDate(
                    index, DateInit(item = item, displayName = displayName, required = required, fragment = fragment, formEntity = formEntity)
                )
                "file" -> form.imageView {
                    // imageView takes no index, so the index goes to FileInit, which applies its
                    // setup to the element through invoke(this).
                    FileInit(item = item, displayName = displayName, required = required, formEntity = formEntity, fragment = fragment, index = index).invoke(this)
                }
                "auto_complete_text" -> form.searchTextArea(
                    index, AutoCompleteInit(item = item, displayName = displayName, required = required, fragment = fragment, formEntity = formEntity)
                )
                else -> form.textArea(index) {
                    val ui: FormEditTextViewElement = this
                    ui.id = item.id
                    ui.title = displayName
                    ui.value = item.value
                    ui.editViewGravity = Gravity.START
                    ui.visible = item.visible
                    ui.required = required
                    ui.hint = getContentOfCountry(item.typeConfig.hint)
                    ui.formData = item
                    ui.name = item.name
                    // These limits are fixed for every text area, while maxLengthValidate is taken
                    // from the item and stays null when validateConfig or its maxLengthValidate is
                    // absent.
                    ui.maxLines = 2
                    ui.maxLength = 100
                    ui.maxLengthValidate = item.validateConfig?.maxLengthValidate?.maxLength
                    ui.multipleValidate = item.validateConfig?.multipleValidate?.multiple_value
                    // Moves focus to the next field.
                    ui.imeOptions = EditorInfo.IME_ACTION_NEXT
                    // The fragment chooses the keyboard input type for each item.
                    ui.inputType = fragment.getInputType(item)
                    ui.textCaps = item.typeConfig.textCaps
                    ui.clearable = true
                    ui.clearOnFocus = false
                    // The observer below strips this suffix and the prefix from the value before
                    // storing it. For example, with prefix "$" and delimiter ",", the text
                    // "$1,200" is stored as "1200".
                    ui.suffex = item.typeConfig.suffix
                    ui.prefix = item.typeConfig.prefix
                    ui.dataEntity = formEntity
                    // Store the raw value without delimiters, prefix and suffix
                    ui.valueObservers.add { value: String?, formData: BaseFormElement<String> ->
                        item.value = value.toString()
                            .replace(UserHelper.getDelimiter(), "")
                            .removePrefix(item.typeConfig?.prefix ?: "")
                            .removeSuffix(item.typeConfig?.suffix ?: "")
                    }
                }
            }
        }
    }
}

/**
 * Adds the elements of [formEntity] to this form, as FormItemsInitializer does.
 */
internal fun FormBuildHelper.initData(formEntity: FormEntity, fragment: FormFragment) =
    FormItemsInitializer(formEntity, fragment)(this)
