package sg.talbenia.dealers.control

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.utils.UnitConverter

/**
 * An updated version of Seekbar.
 * - Shows a floating label that follows the thumb.
 * - Lets an interpolator adjust the reported progress and the label text.
 */
class CustomSeekbar : RelativeLayout {

    /// offset added to the progress of the internal seekbar
    private var mMinValue: Int = 0
    /// the value that user see visually on the screen
    private var mCurrentProgress: Int = 0

    /**
     * Every constructor runs init; mSeekbarInternal and label are null until then.
     */
    var mSeekbarInternal: _SeekBar? = null
    var label: TextView? = null
    var mListener: OnSeekBarChangeListener? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The inner seekbar gets the same attrs and defStyleAttr, so seekbar attributes set on
        // this layout apply to it.
        mSeekbarInternal = _SeekBar(context, attrs, defStyleAttr)
        // A fixed id is needed because ruleForLabel anchors the label ABOVE or BELOW this view.
        mSeekbarInternal!!.id = R.id.seekbarId
        mSeekbarInternal!!.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(CENTER_VERTICAL)
            }
        addView(mSeekbarInternal)

        // add some padding to make sure the label is not overlapping with the seek
        // bar.
        val pad = UnitConverter.convertDpToPixel(10f, context)
        // updateLabel adds paddingLeft to the thumb bounds and clamps the label inside this
        // padding, so both rely on it.
        mSeekbarInternal!!.setPadding(pad, pad, pad, pad)

        label = TextView(context)
        label!!.layoutParams = ruleForLabel()
        label!!.gravity = Gravity.CENTER
        // mShowLabel is already false here, so the label starts hidden.
        label!!.visibility = if (showLabel) View.VISIBLE else View.GONE
        addView(label)

        // Reassigning layout params requests another layout pass, which fires this listener again;
        // tracking the height stops that repeat once the height is unchanged.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                var totalHeight = 0
                override fun onGlobalLayout() {
                    if (totalHeight == height) {
                        // avoid rendering loop
                        return
                    }

                    totalHeight = height
                    val lp = ruleForLabel()
                    val lpThumb = mSeekbarInternal!!.layoutParams as LayoutParams
                    label!!.layoutParams = lp
                    // The seekbar's own params are assigned back unchanged to force it to lay out
                    // again against the new label rules.
                    mSeekbarInternal!!.layoutParams = lpThumb
                }
            }
        )

        // The public setOnSeekBarChangeListener of _SeekBar does nothing, so only this internal
        // call installs the proxy.
        mSeekbarInternal!!._setOnSeekBarChangeListenerInternal(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    this@CustomSeekbar.onProgressChanged(progress, fromUser)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    if (mListener != null) {
                        mListener!!.onStartTrackingTouch(this@CustomSeekbar)
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (mListener != null) {
                        mListener!!.onStopTrackingTouch(this@CustomSeekbar)
                    }
                }
            }
        )

        mDefaultInterpolator = RangeInterpolator(1, 0)
        // setInterpolator throws when the interpolator is already bound to another CustomSeekbar;
        // the error is only logged.
        try {
            setInterpolator(mDefaultInterpolator)
        } catch (e: Exception) {
            LogUtil.e(e)
        }

        mMinValue = 0
        mCurrentProgress = 0
    }

    fun ruleForLabel(): LayoutParams {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        if (mLabelOnTop) {
            lp.addRule(ABOVE, mSeekbarInternal!!.id)
            // Margins here are raw pixels, not dp.
            lp.bottomMargin = 15
        } else {
            lp.addRule(BELOW, mSeekbarInternal!!.id)
            lp.topMargin = 15
        }
        return lp
    }

    var min: Int
        get() = mMinValue
        set(min) {
            mMinValue = min
            // progress and max are only read back, they are not adjusted to the new minimum
            progress
            max
        }
    var max: Int
        get() = mSeekbarInternal!!.max + mMinValue
        set(max) {
            // if max < min, use min as value
            val max = if (max >= mMinValue) {
                max
            } else {
                mMinValue
            }
            // The inner seekbar counts from 0, e.g. min 10 and max 50 give an inner max of 40. The
            // local max shadows the property, so a max below min is stored as min.
            mSeekbarInternal!!.max = max - mMinValue
            if (progress > max) {
                progress = max
            }
        }
    /**
     * The getter returns the last accepted, interpolated value; the setter only moves the inner
     * thumb, and mCurrentProgress is updated in onProgressChanged.
     */
    var progress: Int
        get() = mCurrentProgress
        set(position) {
            mSeekbarInternal!!.progress = (position - mMinValue)
        }

    /**
     * Set the listener for seekbar
     * @param l
     */
    fun setOnSeekBarListener(l: OnSeekBarChangeListener?) {
        mListener = l
    }
    /// interpolate the progress of the seekbar
    private var mDefaultInterpolator: SeekBarInterpolator? = null
    private var mInterpolator: SeekBarInterpolator? = null

    /**
     * Set the interpolator that make changes to the callback result. The interpolator can opt to make changed to the seekbar
     * thumb position and rendering the label. See [SeekBarInterpolator]
     * @param interpolator
     */
    @Throws(Exception::class)
    fun setInterpolator(interpolator: SeekBarInterpolator?) {
        mInterpolator = interpolator
        if (mInterpolator == null) {
            mInterpolator = mDefaultInterpolator
        }
        mInterpolator!!.setSeekbar(this)
    }

    private var mShowLabel = false

    /**
     * Set whether or not to show the floating text label
     */
    var showLabel: Boolean
        get() = mShowLabel
        set(visible) {
            if (visible == mShowLabel) {
                return
            }
            mShowLabel = visible
            label!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    private var mLabelOnTop = false

    /**
     * Set the label position to top or bottom. Default is bottom
     * @param onTop
     */
    fun setLabelOnTop(onTop: Boolean) {
        mLabelOnTop = onTop
        label!!.layoutParams = ruleForLabel()
    }
    /**
     *
     * @return the underlining seekbar
     */
    val seekBar: SeekBar?
        get() = mSeekbarInternal

    private fun onProgressChanged(progress: Int, fromUser: Boolean) {
        // The inner progress is offset by min, e.g. inner 5 with min 10 reports 15.
        val reportedProgress = progress + min

        // call interpolator to adjust the thumb position
        val realProgress = mInterpolator!!.getProgress(this, reportedProgress, fromUser)

        // if interpolator has adjusted the real progress
        if (realProgress != reportedProgress) {

            // if the real progress has change, decide whether or not to change
            // thumb position
            // if posiition is changed, we will update the progress value as well
            if (mCurrentProgress != realProgress && mInterpolator != null && mInterpolator!!.shouldUseSeekbarPosition(
                    this,
                    realProgress,
                    reportedProgress,
                    fromUser
                )
            ) {
                // The interpolated value is accepted without moving the thumb, and mListener is
                // told of the new value.
                mCurrentProgress = realProgress
                updateLabel(realProgress, reportedProgress)
                mListener?.onProgressChanged(this, realProgress, fromUser)
            } else {
                // Moving the thumb makes the inner seekbar report again, so this method runs once
                // more with the new position.
                mSeekbarInternal!!.progress = realProgress - min
            }
            return
        }
        // The listener is called only when the accepted value differs from the last one, so
        // repeated reports of the same value are dropped.
        val changed = mCurrentProgress != realProgress
        mCurrentProgress = realProgress
        if (changed) {
            // update the label with the interpolated text and position
            updateLabel(realProgress, reportedProgress)
            mListener?.let {
                it.onProgressChanged(this, realProgress, fromUser)
            }
        }
    }

    /// update the label position and text
    fun updateLabel(currentProgress: Int, reportedProgress: Int) {

        // make sure the label is at the same position as the thumb.
        val thumbInfo = mSeekbarInternal!!.thumb.bounds
        // Thumb bounds are relative to the seekbar content area, so the left padding is added
        // back.
        val left = thumbInfo.left + mSeekbarInternal!!.paddingLeft
        val lp = label!!.layoutParams as LayoutParams
        // Centres the label on the thumb, e.g. thumb left 100, padding 30, thumb width 40 and
        // label width 60 give 130 + 20 - 30 = 120. label.width is 0 before the label's first
        // layout.
        lp.leftMargin = left + thumbInfo.width() / 2 - label!!.width / 2

        // prevent the labels from going out of bounds
        if (lp.leftMargin < mSeekbarInternal!!.paddingLeft) {
            lp.leftMargin = mSeekbarInternal!!.paddingLeft
        } else {
            // The right edge is clamped so the label ends at width minus paddingRight.
            if (lp.leftMargin + label!!.width > mSeekbarInternal!!.width - mSeekbarInternal!!.paddingRight) {
                lp.leftMargin =
                    mSeekbarInternal!!.width - mSeekbarInternal!!.paddingRight - label!!.width
            }
        }
        // The params object is assigned again so the new margin triggers a layout.
        label!!.layoutParams = lp
        label!!.text = mInterpolator!!.getText(this, currentProgress, reportedProgress)
    }

    /**
     * Hidden seekbar, used to prevent user from calling
     * [SeekBar.setOnSeekBarChangeListener] directly.
     */
    class _SeekBar : AppCompatSeekBar {
        constructor(context: Context) : super(context)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        fun _setOnSeekBarChangeListenerInternal(l: SeekBar.OnSeekBarChangeListener) {
            // Calls the superclass directly, skipping the no-op override below.
            super.setOnSeekBarChangeListener(l)
        }

        /**
         * Calls from outside are silently ignored.
         */
        override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener) {
            // prevent access. We will proxy the listener to update the label position
            // accordingly.
        }
    }

    /**
     * Listener for progress changes and touch gestures of a [CustomSeekbar].
     */
    interface OnSeekBarChangeListener {
        /**
         * Notification that the progress level has changed. Clients can use the fromUser parameter to
         * distinguish user-initiated changes from those that occurred programmatically.
         *
         * @param seekBar the SeekBar whose progress has changed
         * @param progress the current progress level. This will be in the range min..max.
         * @param fromUser True if the progress change was initiated by the user.
         */
        fun onProgressChanged(seekBar: CustomSeekbar?, progress: Int, fromUser: Boolean)

        /**
         * Notification that the user has started a touch gesture. Clients may want to use this to
         * disable advancing the seekbar.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        fun onStartTrackingTouch(seekBar: CustomSeekbar?)

        /**
         * Notification that the user has finished a touch gesture. Clients may want to use this to
         * re-enable advancing the seekbar.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        fun onStopTrackingTouch(seekBar: CustomSeekbar?)
    }

    /**
     * An interpolator will convert the real seekbar's position to the expected value to be
     * received by the callback. Additionally, it needs to
     * [getText] of
     * the label from the expected value.
     *
     */
    abstract class SeekBarInterpolator {
        @JvmField
        var mSeekBar: CustomSeekbar? = null

        @Throws(Exception::class)
        fun setSeekbar(seekbar: CustomSeekbar) {
            // One interpolator serves a single CustomSeekbar. Binding it again to the same
            // instance is allowed, because identity is compared.
            if (mSeekBar != null && mSeekBar !== seekbar) {
                throw Exception(
                    this.javaClass.name + " cannot be used for more than 1 instances of " + CustomSeekbar::class.java.name
                )
            }
            mSeekBar = seekbar
        }

        /**
         * Convert the current seekbar's thumb position to the expected value. If the returned value
         * equals the reported one, it means no further customization has been made. Otherwise, if a specific
         * position on the seekbar has been requested, the calculated position should be returned
         * instead.
         * @param seekbar the parent seekbar who requested this interpolation
         * @param reportedProgressValue the min-offset progress reported by the seekbar
         * @param fromUser
         * @return
         */
        abstract fun getProgress(
            seekbar: CustomSeekbar,
            reportedProgressValue: Int,
            fromUser: Boolean
        ): Int

        /**
         *
         * @param seekbar the parent seekbar who requested this interpolation
         * @param progress the calculated min-offset real value
         * @param reportedProgress the value of the seekbar (as reported from the user)
         * @return a text to render on the same location of the seekbar's thumb
         */
        abstract fun getText(
            seekbar: CustomSeekbar,
            progress: Int,
            reportedProgress: Int
        ): String?

        /**
         * If
         * [getProgress] returns a
         * value different from the reported one, this method is consulted to decide whether or not to use the
         * calculated value without moving the thumb.
         * @param seekbar the parent seekbar who requested this interpolation
         * @param realProgress the value calculated by [getProgress]
         * @param seekbarProgress the value of the seekbar reported by the user (from min to max)
         * @return
         */
        abstract fun shouldUseSeekbarPosition(
            seekbar: CustomSeekbar,
            realProgress: Int,
            seekbarProgress: Int,
            fromUser: Boolean
        ): Boolean

    }
}
