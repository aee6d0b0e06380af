/*
 * Groups string keys naming form element kinds as compile-time constants, which are inlined
 * wherever they are used.
 */
package com.talbenia.cform.extensions

class FormElementType {
    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_FILE = "file"
        const val TYPE_DROPDOWN = "dropdown"
        const val TYPE_RADIO= "radio"
        const val TYPE_AUTO_COMPLETE_TEXT = "auto_complete_text"
        const val TYPE_DATE= "date"
    }
}
