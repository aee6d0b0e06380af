/*
 * A text span that draws its characters with a horizontal color gradient from startColor to
 * endColor while keeping the size and spacing of plain text. getSize reports the measured width
 * and font metrics, and draw sets a gradient shader on the paint before drawing the text.
 */
package sg.talbenia.components.view

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

class LinearGradientFontSpan(
    private var startColor: Int,
    private var endColor: Int,
    private var tileMode: Shader.TileMode?
) : ReplacementSpan() {

    private var mSize : Int = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        mSize = paint.measureText(text, start, end).toInt() //计算宽度
        val paintMetrics  = paint.fontMetricsInt
        // Copying the paint's metrics keeps the line height the same as it is for unreplaced text.
        fm?.let {
            fm.top = paintMetrics.top //这里的fm是传参而来，需要对它赋值
            fm.ascent = paintMetrics.ascent
            fm.descent = paintMetrics.descent
            fm.bottom = paintMetrics.bottom
        }
        return mSize
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The gradient runs from x 0 to textSize times the length of the whole text, not just the
        // span, e.g. 40 px text of 5 characters spans 0 to 200 px. Both text and tileMode must be
        // non-null.
        val textSize = paint.textSize * text!!.length
        val shader =  LinearGradient(0f, 0f, textSize, 0f, startColor, endColor, tileMode!!)
        paint.setShader(shader)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
