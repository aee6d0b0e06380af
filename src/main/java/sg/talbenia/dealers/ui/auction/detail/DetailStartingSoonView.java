/*
 * A LinearLayout that adds no views and reads no attributes. Its three constructors forward to
 * LinearLayout so it can be created in code or inflated from XML, and init is an empty hook.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The starting-soon notice of a (v1) auction detail page.
 */
public class DetailStartingSoonView extends LinearLayout {

    /**
     * defStyle passes through to LinearLayout for styling from a theme attribute.
     */
    public DetailStartingSoonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailStartingSoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailStartingSoonView(Context context) {
        super(context);
    }

    /**
     * Empty hook, run after the content is inflated.
     */
    void init() {
    }

}
