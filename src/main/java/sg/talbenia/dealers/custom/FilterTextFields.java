/*
 * Filter-box variant of TextFields that restyles the inherited edit box after the shared setup: a
 * rounded bordered background, dark text, a bold 12sp font, and its container stretched to fill
 * with no margins.
 */
package sg.talbenia.dealers.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.FontCache;

public class FilterTextFields extends TextFields {

    public FilterTextFields(Context context) {
        super(context);
    }

    public FilterTextFields(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySetting(context, attrs);
    }

    public FilterTextFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySetting(context, attrs);
    }

    @Override
    protected void applySetting(Context context, AttributeSet attrs) {
        // Every call below runs after the inherited setup, so it replaces any background, color,
        // font or size given to edit earlier.
        super.applySetting(context, attrs);
        edit.setBackgroundResource(R.drawable.button_rounded_corner_border_primary);
        edit.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
        LinearLayout linearLayout = findViewById(R.id.layout_edit);
        // New parameters replace the container's existing ones, so margins from the layout file
        // are dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0,0,0,0);
        linearLayout.setLayoutParams(params);

        // The font comes from FontCache, keyed by the name held in a string resource.
        Typeface typeface = FontCache.getTypeface(getContext().getString(R.string.custom_font_bold),context);
        edit.setTypeface(typeface);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }
}
