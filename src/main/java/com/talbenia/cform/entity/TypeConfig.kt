/*
 * Holds a single rules string as an immutable data-class value.
 */
package com.talbenia.cform.entity

data class TypeConfig(val rules: String)
