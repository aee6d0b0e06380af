/*
 * A LinearLayout with the three standard view constructors, for creation from code, from XML, and
 * from XML with a default style attribute. It adds no views itself, and init does nothing.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The admin feature section of a (v1) auction detail page.
 */
public class DetailAdminFeatureView extends LinearLayout {

    /**
     * attrs and defStyle pass to LinearLayout unchanged; no custom attributes are read here.
     */
    public DetailAdminFeatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailAdminFeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailAdminFeatureView(Context context) {
        super(context);
    }

    /**
     * Empty hook, run after the content is inflated.
     */
    void init() {
    }

}
