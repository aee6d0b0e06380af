/*
 * Treats an IllegalArgumentException during touch interception as "not intercepting" instead of
 * letting it crash. Both constructors require a non-null context despite the nullable parameter.
 */
package sg.talbenia.dealers.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** ViewPager that ignores IllegalArgumentException thrown while intercepting touch events. */
class HackyViewPager: ViewPager {

    constructor(context: Context?): super(context!!)

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Stays false when the exception is caught, so the touch goes to the child views instead
        // of starting a page drag.
        var result = false
        try {
          result = super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
        }
        return result
    }
}
