package com.talbenia.cform.helper

/**
 * Row layouts replacing the renderers' own; null keeps the default.
 */
class FormLayouts(
    var editText: Int? = null,
    var autoComplete: Int? = null,
    var textDate: Int? = null,
    var dropDown: Int? = null,
    var imageView: Int? = null,
    var multiRadioBtn: Int? = null
)
