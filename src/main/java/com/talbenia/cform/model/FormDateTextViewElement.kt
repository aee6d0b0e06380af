/*
 * Form element model holding a nullable String value; adds no members.
 */
package com.talbenia.cform.model

class FormDateTextViewElement(tag: Int = -1) : BaseFormElement<String?>(tag)
