/*
 * A LinearLayout holding two row containers and four text fields for the offer summary, all
 * package-private so classes in this package can assign and fill them. The constructors only
 * forward to LinearLayout and init does nothing, so nothing is shown until those fields are
 * filled.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bid summary of a (v1) auction detail page: the highest offer, the user's own highest offer
 * and the offer count. The fields stay null until the generated subclass binds them.
 */
public class DetailHistorySummaryView extends LinearLayout {

    // Bound by the generated DetailHistorySummaryView_ subclass
    LinearLayout highestOfferView;
    /**
     * Each field is null until assigned, so code writing to them must run after binding or check
     * for null.
     */
    LinearLayout yourHighestOfferView;
    TextView offerCount;
    TextView highestOffer;
    TextView youOfferDateTime;
    TextView yourHighestOffer;
    public DetailHistorySummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetailHistorySummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailHistorySummaryView(Context context) {
        super(context);
    }

    /**
     * Empty hook, run after the content is inflated and the views are bound.
     */
    void init() {
    }

}
