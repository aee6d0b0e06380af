/*
 * Subclass of AuctionSearchView that inflates R.layout.view_auction_search into itself and binds
 * the search box, frame, search container and nested AuctionPartnerSortView to fields. The
 * constructors register the view on its own notifier. onFinishInflate inflates once and fires that
 * notifier, and onViewChanged then binds the fields and calls init(). The build methods force this
 * sequence for views created in code.
 */
package sg.talbenia.dealers.ui.auction.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class AuctionSearchView_
    extends AuctionSearchView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeat onFinishInflate from inflating the layout a second time and adding duplicate
     * children.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * For views created in code: calling onFinishInflate here performs the inflation and binding
     * that a layout inflater would otherwise trigger.
     */
    public static AuctionSearchView build(Context context) {
        AuctionSearchView_ instance = new AuctionSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_auction_search, this);
            // Fired only after inflation, so the lookups in onViewChanged can find the children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public AuctionSearchView_(Context context) {
        super(context);
        init_();
    }

    public AuctionSearchView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public AuctionSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // The library's current notifier is swapped for this view's own notifier just long enough
        // to register the listener, and is then restored, so the registration lands only on this
        // instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AuctionSearchView build(Context context, AttributeSet attrs) {
        AuctionSearchView_ instance = new AuctionSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AuctionSearchView build(Context context, AttributeSet attrs, int defStyle) {
        AuctionSearchView_ instance = new AuctionSearchView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a wrong type fails with ClassCastException at the
        // assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four fields are assigned before init() runs, so init() can use them; an id absent
        // from the layout leaves its field null.
        autoCompleteTextSearch = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.autocompleteTextForSuggest));
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.frame));
        searchContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.search_container));
        partnerSort = ((AuctionPartnerSortView) hasViews.internalFindViewById(R.id.partner_sort));
        init();
    }

}
