package sg.talbenia.dealers.custom.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import sg.talbenia.dealers.R;

/**
 * TextView in the app's font. The weight comes from app:fontWeight ("regular", "medium" or
 * "bold"); without it, android:textStyle="bold" picks the bold font and anything else the regular
 * one.
 */
public class CustomFont extends AppCompatTextView {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    public enum FontWeight {
        REGULAR("regular"),
        MEDIUM("medium"),
        BOLD("bold");

        private final String value;

        FontWeight(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public CustomFont(Context context) {
        super(context);
        applyCustomFont(context, null);
    }

    public CustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public CustomFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        String weight = attrs == null ? null : attrs.getAttributeValue(APP_NAMESPACE, "fontWeight");
        if (weight == null) {
            Typeface current = getTypeface();
            weight = current != null && current.isBold() ? FontWeight.BOLD.getValue() : FontWeight.REGULAR.getValue();
        }
        updateFont(context, weight);
    }

    public void updateFont(Context context, FontWeight fontWeight) {
        updateFont(context, fontWeight.getValue());
    }

    /**
     * "medium" and "bold" select those fonts; any other value selects the regular one.
     */
    public void updateFont(Context context, String fontWeight) {
        int fontName;
        if (FontWeight.BOLD.getValue().equalsIgnoreCase(fontWeight)) {
            fontName = R.string.custom_font_bold;
        } else if (FontWeight.MEDIUM.getValue().equalsIgnoreCase(fontWeight)) {
            fontName = R.string.custom_font_medium;
        } else {
            fontName = R.string.custom_font_regular;
        }
        Typeface typeface = FontCache.getTypeface(context.getString(fontName), context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
