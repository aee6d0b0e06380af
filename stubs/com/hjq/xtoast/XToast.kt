// Stand-in for XToast (library not served): shows an inflated view as a toast-like window over the activity (WindowManager), with gravity, offset, width, duration and click listeners.
package com.hjq.xtoast

import android.app.Activity
import android.app.Application
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

open class XToast<X>(private val activity: Activity?) {
    fun interface OnClickListener<V : View> {
        fun onClick(toast: XToast<*>, view: V)
    }

    private var contentView: View? = null
    private var duration = 0
    private var showing = false
    private val handler = Handler(Looper.getMainLooper())
    private val cancelRunnable = Runnable { cancel() }
    private val params = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        windowAnimations = android.R.style.Animation_Toast
        gravity = Gravity.CENTER
    }
    private val lifecycle = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(a: Activity) { if (a === activity) cancel() }
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
    }

    fun setView(layoutId: Int): XToast<X> = apply {
        activity?.let { contentView = LayoutInflater.from(it).inflate(layoutId, FrameLayout(it), false) }
    }

    fun setGravity(gravity: Int): XToast<X> = apply { params.gravity = gravity }
    fun setDuration(duration: Int): XToast<X> = apply { this.duration = duration }
    fun setWidth(width: Int): XToast<X> = apply { params.width = width; update() }
    fun setYOffset(px: Int): XToast<X> = apply { params.y = px; update() }

    fun setText(viewId: Int, text: CharSequence?): XToast<X> = apply { findView<TextView>(viewId)?.text = text }
    fun setText(viewId: Int, stringId: Int): XToast<X> = apply { findView<TextView>(viewId)?.setText(stringId) }

    fun setImageDrawable(viewId: Int, drawableId: Int): XToast<X> = apply {
        val view = findView<ImageView>(viewId) ?: return@apply
        view.setImageDrawable(ContextCompat.getDrawable(view.context, drawableId))
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> setOnClickListener(viewId: Int, listener: OnClickListener<V>): XToast<X> = apply {
        findView<V>(viewId)?.setOnClickListener { listener.onClick(this, it as V) }
    }

    fun <V : View> findView(viewId: Int): V? = contentView?.findViewById(viewId)

    fun isShowing(): Boolean = showing

    fun show() {
        val activity = activity ?: return
        val view = contentView ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (showing) {
            update()
        } else {
            activity.windowManager.addView(view, params)
            activity.application.registerActivityLifecycleCallbacks(lifecycle)
            showing = true
        }
        handler.removeCallbacks(cancelRunnable)
        if (duration > 0) handler.postDelayed(cancelRunnable, duration.toLong())
    }

    /** Shows the view next to anchor, on the side that showGravity names (TOP, BOTTOM, START/LEFT, END/RIGHT). */
    fun showAsDropDown(anchor: View, showGravity: Int) {
        val view = contentView ?: return
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val (w, h) = view.measuredWidth to view.measuredHeight
        var x = location[0] + (anchor.width - w) / 2
        var y = location[1] + (anchor.height - h) / 2
        when (Gravity.getAbsoluteGravity(showGravity, anchor.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> x = location[0] - w
            Gravity.RIGHT -> x = location[0] + anchor.width
        }
        when (showGravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> y = location[1] - h
            Gravity.BOTTOM -> y = location[1] + anchor.height
        }
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.x = x
        params.y = y
        show()
    }

    fun cancel() {
        handler.removeCallbacks(cancelRunnable)
        if (!showing) return
        showing = false
        activity?.application?.unregisterActivityLifecycleCallbacks(lifecycle)
        try {
            activity?.windowManager?.removeViewImmediate(contentView)
        } catch (e: IllegalArgumentException) {
            // the window was already gone with its activity
        }
    }

    private fun update() {
        if (showing) activity?.windowManager?.updateViewLayout(contentView, params)
    }
}
