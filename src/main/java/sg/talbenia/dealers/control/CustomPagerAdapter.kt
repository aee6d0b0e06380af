/*
 * Base pager adapter that keeps a page count, recycles removed page views for subclasses, and
 * drives an optional TextView showing "current / total". Subclasses build pages in
 * pageViewAtPosition, which may take a recycled view from dequeReusablePageView; destroyItem
 * returns views to that pool after calling destroyPageView. A listener registered on the ViewPager
 * at construction updates the indicator text, while the page count decides whether the indicator
 * is shown.
 */
package sg.talbenia.dealers.control

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

abstract class CustomPagerAdapter(viewPager: ViewPager, pageCount: Int) : PagerAdapter() {

    private var mPageIndicator: TextView? = null
    private var mPageCount: Int = pageCount
    private val mReuseablePageViews = ArrayList<View>()

    fun setPageCount(pageCount: Int) {
        mPageCount = pageCount
        updatePageIndicatorState()
    }

    fun setPageIndicator(textView: TextView?) {
        mPageIndicator = textView
        updatePageIndicatorState()
    }

    private fun updatePageIndicatorState() {
        mPageIndicator?.apply {
            // The indicator is shown only with two or more pages; with 0 or 1 it is INVISIBLE, so
            // it still keeps its layout space.
            if (mPageCount > 1) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    protected fun dequeReusablePageView(): View? {
        // The pool is first in, first out and returns null when empty, so subclasses must then
        // build a new view.
        return if (mReuseablePageViews.size == 0)
            null
        else
            mReuseablePageViews.removeAt(0)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pageViewAtPosition(position)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        destroyPageView(view, position)
        container.removeView(view)
        // The view is pooled only after removal, so it has no parent when a later instantiateItem
        // adds it again.
        mReuseablePageViews.add(view)
    }

    override fun getCount(): Int {
        return mPageCount
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (view == obj)
    }

    // Abstract
    protected abstract fun destroyPageView(pageView: View, position: Int)
    protected abstract fun pageViewAtPosition(position: Int): View


    // Listener
    private val mListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener{

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The text updates only when the page rests with a zero pixel offset; for example,
            // settling on position 2 shows "3 / N".
            if (positionOffsetPixels == 0) {
                updatePageIndicator(position)
            }
        }

        override fun onPageSelected(position: Int) {
            updatePageIndicator(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}

        private fun updatePageIndicator(position: Int) {
            val count = count
            mPageIndicator?.apply {
                post {
                    text = (position + 1).toString() + " / " + count
                }
            }
        }
    }

    init {
        viewPager.addOnPageChangeListener( mListener )
    }
}
