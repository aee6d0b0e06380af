/*
 * Models one form row as a view model. It carries the field's value and display settings and, once
 * a renderer has bound it, references to that row's views. The title, error, visible and value
 * setters write straight into the bound views when they exist, so changes made after binding show
 * without a rebind.
 */
package com.talbenia.cform.model

import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import com.talbenia.cform.entity.FormEntity

/**
 * One form row: its value, settings from the form item, and the views a renderer bound it to.
 * Setting value calls displayNewValue and tells every value observer.
 */
open class BaseFormElement<T>(var tag: Int = -1) : ViewModel {

    var id: Int = 0
    var name: String? = null
    var hint: String? = null
    var required: Boolean = false
    var formData: FormEntity.Data.Item? = null
    var dataEntity: FormEntity? = null

    var inputType: Int? = null
    var imeOptions: Int? = null
    var maxLines: Int = 1
    var maxLength: Int? = null
    var maxLengthValidate: String? = null
    var multipleValidate: String? = null
    var textCaps: Boolean = false
    var clearable: Boolean = false
    var clearOnFocus: Boolean = false
    var prefix: String? = null
    var defaultValue: String? = null
    var suffex: String? = null

    /** Drop-down rows shown at a time. */
    var dropdownShowCount: Int = 6

    /** True until the row's first bind has finished. */
    var isFirst: Boolean = true

    /** Position of the row a value change must refresh; -1 for none. */
    var refreshIndex: Int = -1

    /** The value as shown to the user, e.g. an option's title. */
    var secondValue: String = ""

    var textWatcher: TextWatcher? = null
    var editText: EditText? = null
    var autoCompleteTextView: AutoCompleteTextView? = null

    /** Called with the new value and this element on every value change. */
    val valueObservers: MutableList<(String?, BaseFormElement<String>) -> Unit> = mutableListOf()

    /**
     * JvmName renames the setter so that on the JVM it does not clash with the explicit setTitle
     * below, which Java callers use.
     */
    @set:JvmName("assignTitle")
    var title: String? = null
        set(value) {
            field = value
            // Before a renderer binds the row, titleView is null and only the field changes;
            // baseSetup later copies the field into the view.
            titleView?.text = value
        }

    fun setTitle(title: String?) {
        this.title = title
    }

    @set:JvmName("assignValue")
    var value: String? = null
        set(value) {
            field = value
            // Runs before the observers, so the element's own display is updated before they see
            // the change.
            displayNewValue()
            // The cast is unchecked, so observers typed on String receive this element whatever T
            // is.
            @Suppress("UNCHECKED_CAST")
            valueObservers.forEach { it(value, this as BaseFormElement<String>) }
        }

    fun setValue(value: String?) {
        this.value = value
    }

    /**
     * Null becomes an empty string, which is what the required check in isValid tests against.
     */
    @get:JvmName("valueText")
    val valueAsString: String
        get() = value?.toString() ?: ""

    fun getValueAsString(): String = valueAsString

    /** Shown in the error view; null or empty hides it. */
    @set:JvmName("assignError")
    var error: String? = null
        set(value) {
            field = value
            errorView?.let {
                (it as? TextView)?.text = value
                // Null and empty both hide the view; an errorView that is not a TextView still has
                // its visibility changed.
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    fun setError(error: String?) {
        this.error = error
    }

    /** A hidden row takes no space and always passes validation. */
    var visible: Boolean = true
        set(value) {
            field = value
            itemView?.visibility = if (value) View.VISIBLE else View.GONE
        }

    open var editViewGravity: Int = Gravity.START

    var titleView: TextView? = null
    var errorView: View? = null
    var itemView: View? = null

    @get:JvmName("editViewRef")
    var editView: View? = null

    fun getEditView(): View? = editView

    /** A required row needs a non-empty value. */
    open fun isValid(): Boolean = !visible || !required || valueAsString.isNotEmpty()

    /**
     * Property form of isValid(), renamed for the JVM so its getter does not clash with the
     * method; an override of isValid() changes this property too.
     */
    @get:JvmName("validNow")
    val isValid: Boolean
        get() = isValid()

    /**
     * Called after every value change. The renderers write their views themselves (a date is
     * shown in another format than it is stored), so by default nothing is shown here.
     */
    open fun displayNewValue() {
    }

    fun addTextChangedListener(watcher: TextWatcher?) {
        // Does nothing before a renderer has set editView, or when the edit view is not a
        // TextView; a null watcher is ignored.
        if (watcher != null) (editView as? TextView)?.addTextChangedListener(watcher)
    }
}
