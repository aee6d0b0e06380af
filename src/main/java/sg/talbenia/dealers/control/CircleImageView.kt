/*
 * Rebuilds a circular clip path whenever the view's size changes and applies it around the normal
 * image drawing.
 */
package sg.talbenia.dealers.control

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView drawn inside the largest circle that fits its bounds (avatars, seller logos).
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // reset drops the circle for the previous size. For example, at 200×120 the new circle is
        // centred at (100, 60) with radius 60.
        clipPath.reset()
        clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Only what onDraw paints, the drawable, is clipped; the background is drawn before onDraw
        // and keeps its rectangle. Save and restore keep the clip off later drawing on the shared
        // canvas.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
