/*
 * Returning false from both touch methods lets touches go on to the pages' own views and the
 * parent, so taps inside pages still work while setCurrentItem alone changes the page.
 */
package sg.talbenia.dealers.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** ViewPager whose pages change only from code: swipes are neither intercepted nor handled. */
class NonSwipeableViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
