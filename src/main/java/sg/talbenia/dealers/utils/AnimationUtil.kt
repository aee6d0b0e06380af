/*
 * Builds unstarted view animations: a repeating alpha blink and scale effects that shrink or grow
 * a view.
 */
package sg.talbenia.dealers.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

const val HOME_VIEW_ANIMATION_DURATION = 250

/**
 * Moves between full and half opacity; 10 reverse repeats give 11 passes, so 250 ms runs 2750 ms.
 */
fun getAlphaAnimation(duration: Int): Animation {
    val animation = AlphaAnimation(1f, .5f)
    animation.duration = duration.toLong()
    animation.interpolator = LinearInterpolator()
    animation.repeatCount = 10
    animation.repeatMode = Animation.REVERSE
    return animation
}

fun moveToViewBottom(): Animation {
    val animation = ScaleAnimation(
        1f, 0f, 1f, 0f
    )

    animation.apply {
        duration = 500
    }
    return animation
}

/**
 * Despite its name, this scales the view down toward its top centre; moveToViewBottom shrinks it
 * toward the default top-left pivot.
 */
fun fadeOut(): Animation {
    val animation = ScaleAnimation(
        1f, 0f, 1f, 0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f
    )

    animation.apply {
        duration = 300 // animation duration in ms
    }
    return animation
}

fun fadeIn(): Animation {
    val animation = ScaleAnimation(
        0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f
    )
    animation.apply {
        duration = 300 // animation duration in ms
    }
    return animation
}
