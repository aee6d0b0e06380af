package sg.talbenia.dealers.control

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * Row of dots for a pager whose adapter repeats its pages (BannerAdapter reports
 * Integer.MAX_VALUE pages): the dot of page position % count is the selected one.
 */
class InfiniteCirculatorIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var count = 0

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectDot(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * count is the number of real pages, not the adapter's page count.
     */
    fun setViewPager(viewPager: ViewPager?, count: Int) {
        this.count = count
        removeAllViews()
        val size = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            addView(dot, params)
        }
        viewPager ?: return
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        selectDot(viewPager.currentItem)
    }

    private fun selectDot(position: Int) {
        if (count == 0) return
        val selected = position % count
        for (i in 0 until childCount) {
            val dot = GradientDrawable()
            dot.shape = GradientDrawable.OVAL
            dot.setColor(if (i == selected) Color.WHITE else UNSELECTED_COLOR)
            getChildAt(i).background = dot
        }
    }

    companion object {
        private const val DOT_SIZE_DP = 6
        private const val UNSELECTED_COLOR = 0x80FFFFFF.toInt()
    }
}
