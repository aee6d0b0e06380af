/*
 * Wires a RecyclerView to a renderer adapter for a form. The constructor registers one renderer
 * per element kind, giving each this helper and an optional layout, and then attaches the adapter.
 * Callers add elements with addFormElement and then call setItems to display them; elements added
 * afterwards appear only after another setItems. Renderers report edits back through
 * onValueChanged, which forwards them to the optional listener.
 */
package com.talbenia.cform.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinderFactory
import com.talbenia.cform.listener.OnFormElementValueChangedListener
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.view.FormAutoCompleteTextViewRenderer
import com.talbenia.cform.view.FormDateTextViewRenderer
import com.talbenia.cform.view.FormDropDownViewRenderer
import com.talbenia.cform.view.FormEditTextViewRenderer
import com.talbenia.cform.view.FormImageViewRenderer
import com.talbenia.cform.view.FormMultiRadioBtnRenderer

/**
 * Holds the form's elements and shows them on recyclerView, one renderer per element kind.
 * cacheForm keeps every row's view, so rows scrolled away are not rebound.
 */
class FormBuildHelper(
    private val listener: OnFormElementValueChangedListener?,
    private val recyclerView: RecyclerView,
    private val cacheForm: Boolean = true,
    formLayouts: FormLayouts? = null
) {

    val elements: MutableList<BaseFormElement<*>> = mutableListOf()
    private val formAdapter = RendererRecyclerViewAdapter()

    init {
        // Set before any row is bound, so the renderers receive FormViewFinder instances.
        ViewFinderFactory.setViewFinderCreator { FormViewFinder(it) }
        formAdapter.registerRenderer(FormEditTextViewRenderer(this, formLayouts?.editText).getViewRenderer())
        formAdapter.registerRenderer(FormAutoCompleteTextViewRenderer(this, formLayouts?.autoComplete).viewRenderer)
        formAdapter.registerRenderer(FormDateTextViewRenderer(this, formLayouts?.textDate).viewRenderer)
        formAdapter.registerRenderer(FormDropDownViewRenderer(this, formLayouts?.dropDown).viewRenderer)
        formAdapter.registerRenderer(FormImageViewRenderer(this, formLayouts?.imageView).viewRenderer)
        formAdapter.registerRenderer(FormMultiRadioBtnRenderer(this, formLayouts?.multiRadioBtn).getViewRenderer())
        // A layout manager the caller already set is kept; only a bare RecyclerView gets a
        // vertical list.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = formAdapter
    }

    fun addFormElement(formElement: BaseFormElement<*>): BaseFormElement<*> {
        elements.add(formElement)
        return formElement
    }

    /** Shows the elements added so far. */
    fun setItems() {
        // With ten elements the cache holds ten views, so every row stays bound once it is created
        // instead of being dropped and rebound when it scrolls away.
        if (cacheForm) recyclerView.setItemViewCacheSize(elements.size)
        formAdapter.setItems(elements)
    }

    fun onValueChanged(formElement: BaseFormElement<*>) {
        // With a null listener the change is dropped.
        listener?.onValueChanged(formElement)
    }
}
