/*
 * Wraps AppCompatRatingBar so callers set and read the rating as a plain float and switch between
 * display and input with one call.
 */
package sg.talbenia.dealers.control

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Star bar that shows a rating exactly (e.g. 4.3 fills 4.3 stars). It is display-only until
 * enableAndDisableRating(true); the user's choice is then reported through OnRatingBarChanged.
 */
class ExactRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    interface OnRatingBarChanged {
        fun newRate(rate: Float)
    }

    init {
        // A step of 0.1 keeps one-decimal ratings such as 4.3 as given instead of rounding them to
        // a coarser step.
        stepSize = 0.1f
        setIsIndicator(true)
    }

    fun setStar(rating: Float) {
        this.rating = rating
    }

    fun getRatingValue(): Float = rating

    /**
     * true lets the user pick a rating in whole stars, false makes the bar display-only.
     */
    fun enableAndDisableRating(enable: Boolean) {
        setIsIndicator(!enable)
        // While enabled, touches snap to whole stars; disabling restores the 0.1 step for exact
        // display.
        stepSize = if (enable) 1f else 0.1f
    }

    fun setOnRatingBarChanged(listener: OnRatingBarChanged?) {
        // Each call replaces the previous listener, and a null listener leaves one that does
        // nothing. The fromUser check keeps setStar and other changes made from code from being
        // reported.
        onRatingBarChangeListener = OnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) listener?.newRate(rating)
        }
    }
}
