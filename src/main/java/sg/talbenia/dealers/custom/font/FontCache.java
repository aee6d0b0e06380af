package sg.talbenia.dealers.custom.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The font cache under the name the dealer views use; the fonts are held by
 * sg.talbenia.components.view.font.FontCache.
 */
public class FontCache {

    public static Typeface getTypeface(String fontName, Context context) {
        return sg.talbenia.components.view.font.FontCache.getTypeface(fontName, context);
    }
}
