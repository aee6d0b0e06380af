/*
 * ImageView that applies a color filter taken from a ColorStateList attribute, recomputing it each
 * time the view's drawable state changes.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import sg.talbenia.dealers.R;

public class TintableImageView extends AppCompatImageView {

    private ColorStateList tint;

    /**
     * No attributes are read, so tint stays null and no filter is ever applied.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyle, 0);
        tint = a.getColorStateList(0);
        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful lists trigger an update, so a single-color list is never applied, not even
        // at start.
        if (tint != null && tint.isStateful())
            updateTintColor();
    }

    private void updateTintColor() {
        // A state the list does not cover falls back to 0, a fully transparent color, which is set
        // as the filter.
        int color = tint.getColorForState(getDrawableState(), 0);
        setColorFilter(color);
    }
}
