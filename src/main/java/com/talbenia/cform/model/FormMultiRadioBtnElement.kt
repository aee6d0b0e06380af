/*
 * Form element model with a nullable String value and an untyped options list.
 */
package com.talbenia.cform.model

class FormMultiRadioBtnElement<LI, T>(tag: Int = -1) : BaseFormElement<String?>(tag) {

    var options: List<*>? = null

}
