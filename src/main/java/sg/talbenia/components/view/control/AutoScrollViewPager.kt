package sg.talbenia.components.view.control

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that moves on to the next page every interval ms once startAutoScroll is called. A
 * touch pauses it until the finger lifts.
 */
open class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var interval: Long = DEFAULT_INTERVAL
    private var isAutoScroll = false
    private var isStoppedByTouch = false
    private val scrollHandler = Handler(Looper.getMainLooper())

    private val scrollRunnable = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) {
                currentItem = (currentItem + 1) % count
            }
            scrollHandler.postDelayed(this, interval)
        }
    }

    // Callers set the interval either as a property or by this call.
    @JvmName("updateInterval")
    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun startAutoScroll() {
        isAutoScroll = true
        scrollHandler.removeCallbacks(scrollRunnable)
        scrollHandler.postDelayed(scrollRunnable, interval)
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        scrollHandler.removeCallbacks(scrollRunnable)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (isAutoScroll) {
                stopAutoScroll()
                isStoppedByTouch = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isStoppedByTouch) {
                isStoppedByTouch = false
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacks(scrollRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DEFAULT_INTERVAL = 1500L
    }
}
