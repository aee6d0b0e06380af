/*
 * Shows a bubble that explains the user's buy-it-now quota, with a close button and a pointer
 * image placed from the frame's measured height. The child views are nullable fields assigned from
 * outside. init makes the close button send a local broadcast whose action is the context's class
 * name plus a fixed suffix. loadData picks the text and then schedules the pointer placement for
 * after the next layout pass.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R

open class THPriorityPurchaseExplainView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    @JvmField var frameLayout: LinearLayout? = null
    @JvmField var rlFrame: RelativeLayout? = null
    @JvmField var explaintxt: TextView? = null
    @JvmField var imgClose: ImageView? = null
    @JvmField var imgInvertedTriangle : ImageView? = null

    fun init() {
        imgClose?.setOnClickListener {
            val intent = Intent(context.javaClass.name + "priority_purhase_explain_close")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun loadData() {
        // A quota of exactly 1 uses the single-purchase text. Any other value, including 0 or a
        // missing contact, uses the other text.
        val buyItNowQuota = UserHelper.getUserContact()?.buyItNowQuota
        if (buyItNowQuota == 1) {
            rlFrame?.visibility = View.VISIBLE
            explaintxt?.text = context.getString(R.string.priority_purchase_explain_content)
        } else {
            // Both branches show the frame. Only the text differs.
            rlFrame?.visibility = View.VISIBLE
            // Replaces every "1" in the string with the quota, or with 0 when it is null, matching
            // case-sensitively. For example, a quota of 3 turns each "1" into "3".
            explaintxt?.text = context.getString(R.string.priority_purchase_explain_other).replace(
                "1",
                (UserHelper.getUserContact()?.buyItNowQuota ?: 0).toString(),
                false
            )
        }
        setImageMargin(frameLayout)
    }

    private fun setImageMargin(mView: View?) {
        mView?.let {
            // The listener removes itself on its first callback, so it runs once, after layout,
            // when the frame's height is known.
            it.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    var height = it.height
                    var mP = imgInvertedTriangle?.layoutParams
                    // Params that are not margin params are wrapped in a new MarginLayoutParams
                    // built from them, so topMargin can be set.
                    mP = if (mP is ViewGroup.MarginLayoutParams) {
                        mP
                    } else {
                        ViewGroup.MarginLayoutParams(mP)
                    }
                    // Top margin is the frame height minus 10 pixels. For example, a 200-pixel
                    // frame gives a 190-pixel top margin.
                    height = height - 10
                    mP.topMargin = height
                    imgInvertedTriangle?.layoutParams = mP

                }
            })
        }

    }

}
