/*
 * A LinearLayout whose title and list fields are package-private, so classes in the same package
 * can assign and fill them. It reads no attributes, and init does nothing.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The documents list of a (v1) auction detail page, with its title. The fields stay null until the
 * generated subclass binds them.
 */
public class DetailDocumentView extends LinearLayout {

    // Bound by the generated DetailDocumentView_ subclass
    TextView title;
    /**
     * Package-private like title. Nothing here sets an adapter, so the list stays empty until one
     * is attached by other code.
     */
    RecyclerView docRecyclerView;
    /**
     * All three constructors forward to LinearLayout unchanged, so inflating from XML and creating
     * in code behave alike.
     */
    public DetailDocumentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailDocumentView(Context context) {
        super(context);
    }

    /**
     * Empty hook, run after the content is inflated and the views are bound.
     */
    void init() {
    }

}
