/*
 * Snaps a seek bar's reported progress to a multiple of a step, as a CustomSeekbar interpolator.
 * getProgress takes the step multiples just below and above the reported value. It picks one of
 * them using the bar's current progress and the threshold, then clamps the result to the bar's min
 * and max. It reads mSeekBar rather than its seekbar argument, so mSeekBar must be non-null before
 * it runs.
 */
package sg.talbenia.dealers.control

import sg.talbenia.base.utils.LogUtil

/**
 * The default threshold is step / 2 of the unclamped step, so step 1 gives 0, which init raises to
 * 1.
 */
open class RangeInterpolator @JvmOverloads constructor(step: Int, offset: Int, threshold: Int = step / 2) : CustomSeekbar.SeekBarInterpolator() {
    private var mStep = 0
    private var mOffset = 0
    private var mThreshold = 0

    override fun shouldUseSeekbarPosition(seekbar: CustomSeekbar, realProgress: Int, seekbarProgress: Int, fromUser: Boolean): Boolean {
        return false
    }

    override fun getText(seekbar: CustomSeekbar, progress: Int, reportedProgress: Int): String? {
        return null
    }

    override fun getProgress(seekbar: CustomSeekbar, reportedProgressValue: Int, fromUser: Boolean): Int {
        val minP = mSeekBar!!.min
        val maxP = mSeekBar!!.max
        val current = reportedProgressValue
        // Calculate the lower bound
        val lowerBound = current / mStep * mStep
        // Calculate the upper bound
        val upperBound = (current + mStep - 1) / mStep * mStep
        // Keep the seekbar's current progress within the bounds
        var progress = mSeekBar!!.progress
        // With step 10, a reported 23 gives bounds 20 and 30, and a reported 20 gives 20 for both.
        if (progress < lowerBound) {
            progress = lowerBound
        }
        if (progress > upperBound) {
            progress = upperBound
        }
        // Calculate the nearest bound if it applies
        var result = progress
        if (progress == lowerBound) {
            if (lowerBound + mThreshold > current && lowerBound + mThreshold < maxP) {
                result = lowerBound
            } else {
                result = upperBound
            }
        } else if (progress == upperBound) {
            // With step 10, threshold 5 and reported 23: 30 - 5 = 25 >= 23, so the result drops to
            // 20. A reported 27 keeps 30 unless min is at least 25.
            if (upperBound - mThreshold >= current || upperBound - mThreshold <= minP) {
                result = lowerBound
            } else {
                result = upperBound
            }
        }
        // Constrain the current value to be in the range
        if (result < minP) {
            result = minP
        }
        if (result > maxP) {
            result = maxP
        }
        LogUtil.d("", "Lower " + lowerBound + " Upper " + upperBound + "Report " + current + "Current " + progress + " Progress " + result)
        return result
    }

    init {
        mStep = step
        mOffset = offset
        mThreshold = threshold

        // A step below 1 becomes 1, so the divisions by mStep never divide by zero.
        if (step < 1)
            mStep = 1
        if (offset < 0)
            mOffset = 0

        // Threshold ends up between 1 and mStep inclusive.
        if (threshold < 1)
            mThreshold = 1
        else if (threshold > mStep)
            mThreshold = mStep
    }


}
