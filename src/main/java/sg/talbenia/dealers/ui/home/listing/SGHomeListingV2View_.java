/*
 * Gives SGHomeListingV2View its children from the same auction list layout used by
 * HomeListingView_, plus a lookup of a PartnerEmptyView. Each constructor registers the view with
 * its own OnViewChangedNotifier. onFinishInflate inflates the layout into the view once and fires
 * that notifier. onViewChanged then stores the children in the superclass fields, hooks the
 * show-all and show-more buttons to onShowAllClicked and onShowMoreClicked, and ends with init().
 * The build overloads create the view in code and call onFinishInflate themselves.
 */
package sg.talbenia.dealers.ui.home.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.partner.view.PartnerEmptyView;

public final class SGHomeListingV2View_
        extends SGHomeListingV2View
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    /**
     * init_ registers this view on this notifier and onFinishInflate fires it, so the notification
     * reaches this instance's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGHomeListingV2View_(Context context) {
        super(context);
        init_();
    }

    public SGHomeListingV2View_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGHomeListingV2View_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SGHomeListingV2View build(Context context) {
    	SGHomeListingV2View_ view = new SGHomeListingV2View_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // If onFinishInflate is called again, this check skips re-inflating, which would otherwise
        // add a second copy of the layout's children and fire onViewChanged again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_home_auction_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static SGHomeListingV2View build(Context context, AttributeSet attrs, int defStyle) {
        SGHomeListingV2View_ view = new SGHomeListingV2View_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static SGHomeListingV2View build(Context context, AttributeSet attrs) {
        SGHomeListingV2View_ view = new SGHomeListingV2View_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.internalFindViewById(R.id.home_title));
        titleView = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_view));
        btnHomeShowAll = ((TextView) hasViews.internalFindViewById(R.id.btn_home_show_all));
        homeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.home_recyclerview));
        showMoreBtn = ((TextView) hasViews.internalFindViewById(R.id.show_more_btn));
        emptyText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        emptyImg = ((ImageView) hasViews.internalFindViewById(R.id.empty_img));
        welcomeMessageText = ((TextView) hasViews.internalFindViewById(R.id.empty_message_text));
        // The empty view is cast to LinearLayout here, so the layout must declare it as one or
        // binding throws ClassCastException.
        emptyView = ((LinearLayout) hasViews.internalFindViewById(R.id.empty_view));
        // When the layout has no partner empty view, the null result is stored as is.
        partnerEmptyView = ((PartnerEmptyView) hasViews.internalFindViewById(R.id.partner_empty_view));
        line = hasViews.internalFindViewById(R.id.line);
        if (btnHomeShowAll!= null) {
            btnHomeShowAll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SGHomeListingV2View_.this.onShowAllClicked();
                }
            });
        }
        if (showMoreBtn!= null) {
            showMoreBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SGHomeListingV2View_.this.onShowMoreClicked();
                }
            });
        }
        // init() runs after the fields and listeners are set, even when some lookups returned
        // null.
        init();
    }

}
