package sg.talbenia.guideview

import android.view.View

/**
 * Builds a Guide: a dimmed overlay over the whole screen that leaves the target view uncovered
 * (unless setOverlayTarget(true)) and shows the added components below it. A tap anywhere
 * dismisses the guide.
 */
class GuideBuilder {
    private var targetView: View? = null
    private var alpha = 255
    private var highTargetCorner = 0
    private var overlayTarget = false
    private val components = ArrayList<Component>()
    private var listener: OnVisibilityChangedListener? = null

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    fun setTargetView(view: View?): GuideBuilder {
        targetView = view
        return this
    }

    /**
     * Opacity of the dim layer, 0 (clear) to 255 (opaque black).
     */
    fun setAlpha(alpha: Int): GuideBuilder {
        this.alpha = alpha
        return this
    }

    /**
     * Corner radius in pixels of the uncovered area around the target.
     */
    fun setHighTargetCorner(corner: Int): GuideBuilder {
        highTargetCorner = corner
        return this
    }

    /**
     * true dims the target too; false leaves it uncovered.
     */
    fun setOverlayTarget(overlayTarget: Boolean): GuideBuilder {
        this.overlayTarget = overlayTarget
        return this
    }

    fun addComponent(component: Component): GuideBuilder {
        components.add(component)
        return this
    }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?): GuideBuilder {
        this.listener = listener
        return this
    }

    fun createGuide(): Guide {
        return Guide(targetView, alpha, highTargetCorner, overlayTarget, ArrayList(components), listener)
    }
}
