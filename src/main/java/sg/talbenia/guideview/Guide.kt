/*
 * Shows a guide over an activity. show measures the target's bounds in the decor view's
 * coordinates and builds a MaskView that dims the whole window, leaving a rounded hole over the
 * target unless overlayTarget is set. Each component's view is placed at the target's bottom-left
 * corner, and the mask is added over the decor view. maskView holds the mask while it is shown, so
 * show and dismiss each take effect once per showing, and the listener hears onShown and
 * onDismiss.
 */
package sg.talbenia.guideview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A guide built by GuideBuilder. show adds it over the activity's window; a tap dismisses it.
 */
class Guide internal constructor(
    private val targetView: View?,
    private val alpha: Int,
    private val corner: Int,
    private val overlayTarget: Boolean,
    private val components: List<Component>,
    private val listener: GuideBuilder.OnVisibilityChangedListener?
) {
    /**
     * Non-null exactly while a mask from show is attached; dismiss clears it, so the same guide
     * can be shown again.
     */
    private var maskView: MaskView? = null

    /**
     * Does nothing without an activity or a target view, or when already shown.
     */
    fun show(activity: Activity?) {
        if (activity == null || targetView == null || maskView != null) return
        val decor = activity.window.decorView as ViewGroup
        val targetRect = targetRect(targetView, decor)

        val mask = MaskView(activity, targetRect, alpha, corner, overlayTarget)
        val inflater = LayoutInflater.from(activity)
        for (component in components) {
            val view = component.getView(inflater)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Components are anchored at the target's bottom-left corner: for a target spanning
            // (40, 300) to (200, 360), each component starts at left 40, top 360, and several
            // components all start at that same point.
            params.leftMargin = targetRect.left
            params.topMargin = targetRect.bottom
            mask.addView(view, params)
        }
        // A click anywhere on the mask, the hole included, dismisses it; being clickable, the mask
        // also consumes taps that would otherwise reach the views beneath it.
        mask.setOnClickListener { dismiss() }
        decor.addView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        maskView = mask
        listener?.onShown()
    }

    fun dismiss() {
        // Without a shown mask it returns before the listener, so onDismiss fires at most once per
        // showing.
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        maskView = null
        listener?.onDismiss()
    }

    internal class MaskView(
        context: Context,
        private val targetRect: Rect,
        alpha: Int,
        private val corner: Int,
        private val overlayTarget: Boolean
    ) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(alpha, 0, 0, 0) }
        private val path = Path()

        init {
            // FrameLayout skips onDraw by default; without this call the dim layer would never be
            // painted.
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            path.reset()
            // With EVEN_ODD, the area covered by both the full rectangle and the rounded target
            // rectangle is left unfilled, forming the hole; when overlayTarget is true only the
            // outer rectangle is added, so everything is dimmed.
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (!overlayTarget) {
                path.addRoundRect(RectF(targetRect), corner.toFloat(), corner.toFloat(), Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        /**
         * The target's bounds in the coordinates of the decor view.
         */
        internal fun targetRect(target: View, decor: View): Rect {
            val targetLocation = IntArray(2)
            val decorLocation = IntArray(2)
            target.getLocationInWindow(targetLocation)
            decor.getLocationInWindow(decorLocation)
            // Subtracting the decor's window location converts to decor coordinates, which the
            // mask shares since it fills the decor: a target at window (40, 300) with the decor at
            // (0, 0) gives left 40 and top 300.
            val left = targetLocation[0] - decorLocation[0]
            val top = targetLocation[1] - decorLocation[1]
            return Rect(left, top, left + target.width, top + target.height)
        }
    }
}
