package sg.talbenia.components.view.control

import android.animation.AnimatorInflater
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * A row of dots for a pager whose adapter repeats its pages: page position % count has the
 * selected dot. Plain white dots unless configureIndicator gives sizes and drawables.
 */
open class InfiniteCirculatorIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var count = 0
    private var lastSelected = -1
    private var indicatorWidth = -1
    private var indicatorHeight = -1
    private var indicatorMargin = -1
    private var animatorResId = 0
    private var animatorReverseResId = 0
    private var selectedBackgroundResId = 0
    private var unselectedBackgroundResId = 0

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
     * Sizes and margin are in pixels; the animator, if any, plays on the dot that becomes
     * selected, and the reverse animator (or, with none, the animator backwards) on the dot left.
     */
    fun configureIndicator(
        indicatorWidth: Int,
        indicatorHeight: Int,
        indicatorMargin: Int,
        animatorResId: Int,
        animatorReverseResId: Int,
        selectedBackgroundResId: Int,
        unselectedBackgroundResId: Int
    ) {
        this.indicatorWidth = indicatorWidth
        this.indicatorHeight = indicatorHeight
        this.indicatorMargin = indicatorMargin
        this.animatorResId = animatorResId
        this.animatorReverseResId = animatorReverseResId
        this.selectedBackgroundResId = selectedBackgroundResId
        this.unselectedBackgroundResId = unselectedBackgroundResId
    }

    /**
     * [count] is the number of real pages, not the adapter's page count.
     */
    fun setViewPager(viewPager: ViewPager?, count: Int) {
        this.count = count
        lastSelected = -1
        removeAllViews()
        val defaultSize = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()
        val width = if (indicatorWidth < 0) defaultSize else indicatorWidth
        val height = if (indicatorHeight < 0) defaultSize else indicatorHeight
        val margin = if (indicatorMargin < 0) defaultSize else indicatorMargin
        for (i in 0 until count) {
            val params = LayoutParams(width, height)
            params.setMargins(margin / 2, 0, margin / 2, 0)
            addView(View(context), params)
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
            val dot = getChildAt(i)
            val isSelected = i == selected
            if (selectedBackgroundResId != 0 && unselectedBackgroundResId != 0) {
                dot.setBackgroundResource(if (isSelected) selectedBackgroundResId else unselectedBackgroundResId)
            } else {
                dot.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (isSelected) Color.WHITE else UNSELECTED_COLOR)
                }
            }
        }
        if (animatorResId != 0 && selected != lastSelected) {
            AnimatorInflater.loadAnimator(context, animatorResId).apply {
                setTarget(getChildAt(selected))
                start()
            }
        }
        // Without a reverse animator, the selecting animator is played backwards on the dot left.
        if ((animatorReverseResId != 0 || animatorResId != 0) && selected != lastSelected && lastSelected in 0 until childCount) {
            AnimatorInflater.loadAnimator(context, if (animatorReverseResId != 0) animatorReverseResId else animatorResId).apply {
                if (animatorReverseResId == 0) interpolator = TimeInterpolator { abs(1f - it) }
                setTarget(getChildAt(lastSelected))
                start()
            }
        }
        lastSelected = selected
    }

    companion object {
        private const val DOT_SIZE_DP = 6
        private const val UNSELECTED_COLOR = 0x80FFFFFF.toInt()
    }
}
