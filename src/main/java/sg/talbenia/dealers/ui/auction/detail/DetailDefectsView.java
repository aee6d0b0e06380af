/*
 * A LinearLayout holding a package-private RecyclerView field. Java's package access lets classes
 * in this package assign it, and the constructors only pass their arguments on to LinearLayout.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The defects list of a (v1) auction detail page. defectsRecyclerView stays null until the
 * generated subclass binds it.
 */
public class DetailDefectsView extends LinearLayout {

    // Bound by the generated DetailDefectsView_ subclass
    RecyclerView defectsRecyclerView;
    /**
     * No adapter or layout manager is set here, so the RecyclerView shows nothing until other code
     * sets them.
     */
    public DetailDefectsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailDefectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailDefectsView(Context context) {
        super(context);
    }

    /**
     * Empty hook, run after the content is inflated and the views are bound.
     */
    void init() {
    }

}
