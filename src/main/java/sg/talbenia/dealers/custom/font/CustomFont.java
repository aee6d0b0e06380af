/*
 * Maps the dealer code's FontWeight enum onto the string-based updateFont of the shared
 * CustomFont, and keeps the three constructors so layouts can inflate it.
 */
package sg.talbenia.dealers.custom.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's font TextView under the name the dealer layouts and views use; it is
 * sg.talbenia.components.view.font.CustomFont.
 */
public class CustomFont extends sg.talbenia.components.view.font.CustomFont {

    /**
     * The weights as the dealer views name them; each selects the font of the same name.
     */
    public enum FontWeight {
        /**
         * The constant names are passed on as strings, so renaming a constant changes the font
         * requested.
         */
        REGULAR,
        MEDIUM,
        BOLD
    }

    public CustomFont(Context context) {
        super(context);
    }

    public CustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateFont(Context context, FontWeight fontWeight) {
        // name() gives the constant's exact text; for example, BOLD is passed as "BOLD".
        updateFont(context, fontWeight.name());
    }
}
