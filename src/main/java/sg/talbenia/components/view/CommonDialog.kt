/*
 * A Dialog that, when shown, sizes its window to a fraction of the screen width, gives it a
 * transparent background and places it by the given gravity. Bottom placement also gets its own
 * window animation. All of this window setup happens in show, just before the base class displays
 * the dialog.
 */
package sg.talbenia.components.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import sg.talbenia.components.R
import sg.talbenia.base.utils.DeviceUtil

class CommonDialog(
    context: Context,
    var gravity: Int = Gravity.CENTER,
    var width: Float = 0.9f
) : Dialog(context) {
    var mContext: Context
    override fun show() {
        val window = window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val layoutParams = window.attributes
            // The width is the display width times the width fraction, e.g. 1080 px × 0.9 gives
            // 972 px.
            if (layoutParams != null) layoutParams.width =
                (DeviceUtil.getDisplayWidthInPx(window.context) * width).toInt()
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.color.component_transparent
                )
            )
            window.setGravity(gravity)
            if (gravity == Gravity.BOTTOM){
                // Only bottom-anchored dialogs get the DialogBottomAnim style. Other gravities
                // keep the default window animation.
                window.setWindowAnimations(R.style.DialogBottomAnim)
            }
        }
        super.show()
    }

    init {
        mContext = context
    }
}
