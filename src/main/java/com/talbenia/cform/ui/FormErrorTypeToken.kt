package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.google.gson.reflect.TypeToken

/**
 * Type token used to parse a [FormEntity.ErrorResponse] with Gson.
 */
class FormErrorTypeToken : TypeToken<FormEntity.ErrorResponse?>()
