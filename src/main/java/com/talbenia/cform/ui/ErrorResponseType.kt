/*
 * Subclassing Gson's TypeToken captures FormEntity.ErrorResponse as a runtime generic Type.
 */
package com.talbenia.cform.ui

import com.talbenia.cform.entity.FormEntity
import com.google.gson.reflect.TypeToken

class ErrorResponseType : TypeToken<FormEntity.ErrorResponse>()
