/*
 * Sets a view's margins in place and then requests a new layout.
 */
package com.talbenia.cform.extensions

import android.view.View
import android.view.ViewGroup

fun View?.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // A null view, or one without margin params, is skipped silently.
    if (this?.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }
}
