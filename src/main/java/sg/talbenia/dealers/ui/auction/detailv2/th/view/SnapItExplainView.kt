/*
 * Shows an explanation panel with a fade-in, and hides it on a second show call, on a tap on
 * blackBox, or four seconds after showing through a CountDownTimer. init must run after blackBox
 * is set, since it hides the panel and attaches the tap handler. The tap and toggle paths cancel
 * the shared timer field, so an older countdown does not hide a later showing.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sg.talbenia.dealers.utils.fadeIn
import sg.talbenia.dealers.utils.fadeOut

open class SnapItExplainView : LinearLayout {

    /**
     * Set each time the panel is shown; the tap and toggle paths cancel and clear it, while a
     * countdown that finishes on its own leaves it set.
     */
    private var snapItExplaincountDown: CountDownTimer? = null
    @JvmField var blackBox: TextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun init() {
        visibility = View.GONE
        blackBox?.setOnClickListener {
            hideSnapItExplain()
            if (snapItExplaincountDown != null) {
                snapItExplaincountDown?.cancel()
                snapItExplaincountDown = null
            }
        }
    }

    fun showSnapItExplain() {
        // A call while the panel is visible acts as a close.
        if (visibility == View.VISIBLE) {
            hideSnapItExplain()
            if (snapItExplaincountDown != null) {
                snapItExplaincountDown?.cancel()
                snapItExplaincountDown = null
            }
        } else {
            animation = fadeIn()
            visibility = View.VISIBLE
            snapItCountdown()
        }
    }

    fun hideSnapItExplain() {
        if (visibility == View.VISIBLE) {
            animation = fadeOut()
            visibility = View.GONE
        }
    }

    private fun snapItCountdown() {
        if (snapItExplaincountDown != null) {
            snapItExplaincountDown = null
        }

        // Hides the explanation automatically after four seconds
        snapItExplaincountDown = object : CountDownTimer(4000L, 1000) {
            // Ticks are ignored; only onFinish matters.
            override fun onTick(leftTimeInMilliseconds: Long) {}

            override fun onFinish() {
                hideSnapItExplain()
            }
        }
        snapItExplaincountDown?.start()
    }
}
