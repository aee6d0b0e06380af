/*
 * Shifts the standard radio button drawing right by half the spare width, so the drawable and its
 * label sit centred.
 */
package com.talbenia.cform.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat

/**
 * A radio button whose circle and text are drawn together in the middle of its width.
 */
class RadioButtonCenter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val buttonWidth = CompoundButtonCompat.getButtonDrawable(this)?.intrinsicWidth ?: 0
        val contentWidth = buttonWidth + paint.measureText(text.toString())
        val free = width - paddingLeft - paddingRight - contentWidth
        canvas.save()
        // For a 300 px button with 20 px padding on each side and 160 px of content, free is 100
        // and the drawing shifts 50 px; with no spare room it is not shifted.
        if (free > 0) canvas.translate(free / 2, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
