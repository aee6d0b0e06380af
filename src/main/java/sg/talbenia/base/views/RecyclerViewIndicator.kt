/*
 * Draws a horizontal scroll indicator: a rounded track that fills the view, with a fixed-width
 * rounded thumb on top. A caller passes the scroll fraction to setProgress, which triggers a
 * redraw, and onDraw paints the track and then the thumb at that fraction of the free width.
 */
package sg.talbenia.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import sg.talbenia.base.extensions.dp2px

/**
 * 自定义滚动指示器
 */
class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mTrackPaint: Paint
    private val mThumbPaint: Paint
    /**
     * Pixels, not dp; the track and the thumb use the same corner radius.
     */
    private var mRadius: Float = 0.toFloat()
    private var mThumbLength: Int = 0
    /**
     * Fraction of the track that has been scrolled; it is not clamped, so values outside 0 to 1
     * push the thumb past the track ends.
     */
    private var mProgress: Float = 0.toFloat()

    init {
        mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTrackPaint!!.style = Paint.Style.FILL
        mTrackPaint!!.color = Color.parseColor("#E5E9F8")
        mThumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mThumbPaint!!.color = Color.parseColor("#368EAB")
        mThumbPaint!!.style = Paint.Style.FILL
        mRadius = 24f
        mThumbLength = dp2px(18)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track is drawn first so that the thumb paints over it.
        drawTrack(canvas)
        drawThumb(canvas)
    }

    private fun drawTrack(canvas: Canvas?) {
        canvas?.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            mRadius,
            mRadius,
            mTrackPaint
        )
    }

    private fun drawThumb(canvas: Canvas?) {
        val startX = computeThumbPos()
        canvas?.drawRoundRect(
            startX,
            0f,
            startX + mThumbLength,
            height.toFloat(),
            mRadius,
            mRadius,
            mThumbPaint
        )
    }

    private fun computeThumbPos(): Float {
        // For example, with width 300, thumb 54 and progress 0.5 the thumb starts at 123 and ends
        // at 177.
        return mProgress * (width - mThumbLength)
    }

    fun setProgress(progress: Float) {
        this.mProgress = progress
        invalidate()
    }
}
