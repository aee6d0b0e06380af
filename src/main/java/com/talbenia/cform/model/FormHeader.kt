/*
 * Models a section header in a form. Its validation always passes, and its title is set from the
 * constructor. Its gravity setter pushes the new value onto the edit view when that view is a
 * TextView. Collapsing walks forward through the form builder's element list, starting after this
 * header and stopping at the next header.
 */
package com.talbenia.cform.model

import android.view.Gravity
import android.widget.TextView
import com.talbenia.cform.helper.FormBuildHelper

class FormHeader(tag: Int = -1, title: String? = null) : BaseFormElement<String?>(tag) {

    var collapsible: Boolean = false
    var allCollapsed: Boolean = false

    /**
     * Builds a header with only a title, using -1 as the tag.
     */
    constructor(title: String? = null) : this(-1, title)

    override fun isValid(): Boolean = true

    /**
     * Stores the gravity first, so it is kept even when no TextView edit view exists yet.
     */
    override var editViewGravity = Gravity.START
        set(value) {
            field = value
            (getEditView() as? TextView)?.gravity = value
        }

    init {
        this.setTitle(title)
    }

    /**
     * If this header is not in the list, indexOf returns -1, so the scan starts at index 0.
     */
    fun setAllCollapsed(collapse: Boolean, formBuilder: FormBuildHelper) {
        allCollapsed = collapse
        var loop = formBuilder.elements.indexOf(this) + 1

        // When the header is the last element, loop equals the size, and the scan is skipped.
        if (loop != formBuilder.elements.size) {
            while (loop < formBuilder.elements.size) {
                if (formBuilder.elements[loop] is FormHeader) {
                    break
                }
                loop++
            }
        }
    }

}
