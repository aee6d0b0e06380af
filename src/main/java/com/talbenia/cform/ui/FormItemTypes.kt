/*
 * Gives the form-fragment binder classes and TextValueObserver shorter aliases, visible only
 * inside this module, without adding any new types.
 */
package com.talbenia.cform.ui

// The element set-ups under the names the item builders use.
internal typealias DropdownInit = FormFragmentDropDownBinder
internal typealias RadioInit = FormFragmentMultiRadioBinder
internal typealias DateInit = FormFragmentTextDateBinder
internal typealias FileInit = FormFragmentImageViewBinder
internal typealias AutoCompleteInit = FormFragmentAutoCompleteBinder

internal typealias SearchTextAreaValueObserver = TextValueObserver
