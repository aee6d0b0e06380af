/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.talbenia.cform.entity.event

class CvaSubmitRequestFormEvent
