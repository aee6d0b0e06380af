/*
 * Provides a builder DSL for a form shown in a RecyclerView. form creates a FormBuildHelper, runs
 * the caller's block with it as receiver, calls setItems and returns the helper. Each element
 * function builds its element with the given tag, applies its init block, passes it to
 * addFormElement and casts the result back to the element's own type.
 */
package com.talbenia.cform.helper

import androidx.recyclerview.widget.RecyclerView

import com.talbenia.cform.listener.OnFormElementValueChangedListener
import com.talbenia.cform.model.FormAutoCompleteTextViewElement
import com.talbenia.cform.model.FormDateTextViewElement
import com.talbenia.cform.model.FormDropDownElement
import com.talbenia.cform.model.FormEditTextViewElement
import com.talbenia.cform.model.FormImageElement
import com.talbenia.cform.model.FormMultiRadioBtnElement

fun form(
    recyclerView: RecyclerView,
    listener: OnFormElementValueChangedListener? = null,
    cacheForm: Boolean = true,
    formLayouts: FormLayouts? = null,
    init: FormBuildHelper.() -> Unit
): FormBuildHelper {
    // listener, cacheForm and formLayouts go unchanged into the FormBuildHelper constructor.
    val formBuilder = FormBuildHelper(listener, recyclerView, cacheForm, formLayouts)
    formBuilder.init()
    // setItems runs only after the init block has added all its elements.
    formBuilder.setItems()
    return formBuilder
}

/**
 * Builds the form on this RecyclerView with itemBuilder adding the elements.
 */
fun RecyclerView.form(itemBuilder: (FormBuildHelper) -> Unit, layouts: FormLayouts? = null) =
    form(this, formLayouts = layouts) { itemBuilder(this) }

/**
 * The cast throws ClassCastException unless addFormElement returns an element of this type.
 */
fun FormBuildHelper.textArea(
    tag: Int = -1,
    init: FormEditTextViewElement.() -> Unit
) = addFormElement(FormEditTextViewElement(tag).apply(init)) as FormEditTextViewElement

fun FormBuildHelper.searchTextArea(tag: Int = -1, init: FormAutoCompleteTextViewElement.() -> Unit) =
    addFormElement(FormAutoCompleteTextViewElement(tag).apply(init)) as FormAutoCompleteTextViewElement

fun FormBuildHelper.textDate(
    tag: Int = -1,
    init: FormDateTextViewElement.() -> Unit
) = addFormElement(FormDateTextViewElement(tag).apply(init)) as FormDateTextViewElement

fun <LI, T> FormBuildHelper.multiRadioBtn(
    tag: Int = -1,
    init: FormMultiRadioBtnElement<LI, T>.() -> Unit
) = addFormElement(FormMultiRadioBtnElement<LI, T>(tag).apply(init)) as FormMultiRadioBtnElement<LI, T>

fun <LI, T> FormBuildHelper.dropDown(
    tag: Int = -1,
    init: FormDropDownElement<LI, T>.() -> Unit
) = addFormElement(FormDropDownElement<LI, T>(tag).apply(init)) as FormDropDownElement<LI, T>

/**
 * The value type is fixed to a List of LI.
 */
fun <LI> FormBuildHelper.imageView(
    tag: Int = -1,
    init: FormImageElement<LI, List<LI>>.() -> Unit
) = addFormElement(FormImageElement<LI, List<LI>>(tag).apply(init)) as FormImageElement<LI, List<LI>>
