/*
 * Declares a DSL marker annotation that limits implicit receivers in nested builder lambdas.
 */
package com.talbenia.cform.helper

@DslMarker
annotation class FormDsl
