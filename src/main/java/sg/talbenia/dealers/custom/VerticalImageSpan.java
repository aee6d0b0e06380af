/*
 * ImageSpan that centers its drawable on the middle of the font instead of resting it on the
 * baseline, both when reporting its size and when drawing.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int id) {
        super(context, id,0);
    }

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) return 0;

        Rect rect = d.getBounds();

        // Replaces the line metrics with the drawable's height centered on the font's middle. With
        // ascent -20, descent 5 and a 30px drawable, fontHeight is 25 and centerY is -8, so ascent
        // and top become -23 and bottom and descent become 7.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The reported width is the right edge of the drawable's bounds.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        if (b == null) return;

        // save and restore undo the translation, so later drawing is not shifted.
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // Applies the same centering in canvas terms from the baseline y. With y 100, descent 5
        // and fontHeight 25, centerY is 93, and a 30px drawable is drawn from 78.
        int centerY = y + fmPaint.descent - fontHeight / 2;
        int transY = centerY - ( b.getBounds().bottom -  b.getBounds().top)/2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
