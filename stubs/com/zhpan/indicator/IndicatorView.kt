// Stand-in for the zhpan IndicatorView (library not served): draws one slider per pager page, the current page in the checked colour and width.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

open class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    private val density = resources.displayMetrics.density
    private var normalColor = 0xFFCCCCCC.toInt()
    private var checkedColor = 0xFF666666.toInt()
    private var normalWidth = 8 * density
    private var checkedWidth = 8 * density
    private var sliderHeight = 8 * density
    private val sliderGap = 8 * density
    private var slideMode = 0
    private var indicatorStyle = 0 // 0 circle, 2 dash, 4 round rect
    private var pageSize = 0
    private var currentPosition = 0
    private var viewPager: ViewPager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            invalidate()
        }
    }

    fun setSliderColor(normalColor: Int, checkedColor: Int): IndicatorView = apply {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    fun setSliderWidth(width: Float): IndicatorView = setSliderWidth(width, width)

    fun setSliderWidth(normalWidth: Float, checkedWidth: Float): IndicatorView = apply {
        this.normalWidth = normalWidth
        this.checkedWidth = checkedWidth
    }

    fun setSliderHeight(height: Float): IndicatorView = apply { sliderHeight = height }
    /**
     * The mode is stored but never read, so the checked slider always jumps straight to the new
     * page; in the library, modes other than normal animate it as the pager scrolls.
     */
    fun setSlideMode(mode: Int): IndicatorView = apply { slideMode = mode }
    fun setIndicatorStyle(style: Int): IndicatorView = apply { indicatorStyle = style }

    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        notifyDataChanged()
    }

    /** Re-reads the page count and current page from the pager and redraws. */
    fun notifyDataChanged() {
        viewPager?.let {
            pageSize = it.adapter?.count ?: 0
            currentPosition = it.currentItem
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize == 0) 0f else (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth
        val height = if (indicatorStyle == 0) maxOf(normalWidth, checkedWidth, sliderHeight) else sliderHeight
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((height + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (pageSize <= 1) return
        val total = (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth
        var x = paddingLeft + (width - paddingLeft - paddingRight - total) / 2
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until pageSize) {
            val checked = i == currentPosition
            val w = if (checked) checkedWidth else normalWidth
            paint.color = if (checked) checkedColor else normalColor
            if (indicatorStyle == 0) {
                canvas.drawCircle(x + w / 2, cy, w / 2, paint)
            } else {
                rect.set(x, cy - sliderHeight / 2, x + w, cy + sliderHeight / 2)
                val r = if (indicatorStyle == 2) 0f else sliderHeight / 2
                canvas.drawRoundRect(rect, r, r, paint)
            }
            x += w + sliderGap
        }
    }
}
