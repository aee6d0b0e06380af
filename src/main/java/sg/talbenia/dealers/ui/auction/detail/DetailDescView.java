/*
 * Linear layout holding a single description text view, which the DetailDescView_ subclass
 * inflates and binds.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DetailDescView extends LinearLayout {

    // Bound by the generated DetailDescView_ subclass
    TextView desc;
    public DetailDescView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailDescView(Context context) {
        super(context);
    }

    /**
     * Called by the subclass right after desc is bound; it does nothing here.
     */
    void init() {
    }

}
