/*
 * Subclass of AuctionPartnerSortView that inflates R.layout.view_partner_auctions_sort into
 * itself, binds the sort-option labels and icons to fields, and wires three clickable rows to the
 * superclass click handlers. Each constructor registers the view as a listener on its own
 * OnViewChangedNotifier. onFinishInflate then inflates once and fires that notifier, which calls
 * onViewChanged to assign fields and attach listeners before init() runs. The static build methods
 * call onFinishInflate straight away, so a view made in code is fully bound when it is returned; a
 * view inflated from XML goes the same way when the framework calls onFinishInflate.
 */
package sg.talbenia.dealers.ui.auction.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class AuctionPartnerSortView_
    extends AuctionPartnerSortView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later call skips inflating and rebinding but still
     * reaches super.onFinishInflate().
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier that init_ registers this view on; firing it is what drives
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Creates the view in code and forces inflation and binding at once, because no layout
     * inflater will call onFinishInflate for a view built this way.
     */
    public static AuctionPartnerSortView build(Context context) {
        AuctionPartnerSortView_ instance = new AuctionPartnerSortView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the children attach directly to it and
            // findViewById on this view can reach them.
            inflate(getContext(), R.layout.view_partner_auctions_sort, this);
            // Binding must come after inflation, or every lookup in onViewChanged would return
            // null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeat calls that skip the inflation block.
        super.onFinishInflate();
    }

    /**
     * Every constructor ends in init_(), so the listener is registered before any onFinishInflate
     * call can fire the notifier.
     */
    public AuctionPartnerSortView_(Context context) {
        super(context);
        init_();
    }

    public AuctionPartnerSortView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public AuctionPartnerSortView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // Temporarily makes this view's notifier the library's current static notifier, so
        // registerOnViewChangedListener adds this view to it. The previous notifier is then
        // restored so that objects built afterwards are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AuctionPartnerSortView build(Context context, AttributeSet attrs) {
        AuctionPartnerSortView_ instance = new AuctionPartnerSortView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AuctionPartnerSortView build(Context context, AttributeSet attrs, int defStyle) {
        AuctionPartnerSortView_ instance = new AuctionPartnerSortView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked at runtime; a mismatched type shows up as a ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the title, red date and end time labels with their category and check icons; an id
        // missing from the layout leaves its field null.
        auctionTitle = ((CustomFont) hasViews.internalFindViewById(R.id.auction_title));
        ivAuctionTitle = ((ImageView) hasViews.internalFindViewById(R.id.iv_auction_title));
        ivAuctionTitleCheck = ((ImageView) hasViews.internalFindViewById(R.id.iv_auction_title_check));
        redDateText = ((CustomFont) hasViews.internalFindViewById(R.id.red_date));
        ivRedDateCat = ((ImageView) hasViews.internalFindViewById(R.id.iv_red_date_cat));
        ivRedDateCheck = ((ImageView) hasViews.internalFindViewById(R.id.iv_red_date_check));
        endTimeText = ((CustomFont) hasViews.internalFindViewById(R.id.end_time));
        ivEndTimeCat = ((ImageView) hasViews.internalFindViewById(R.id.iv_end_time_cat));
        ivEndTimeCheck = ((ImageView) hasViews.internalFindViewById(R.id.iv_end_time_check));
        {
            // The three row containers are looked up separately, and a listener is attached only
            // when its row exists, so a layout without one of the rows skips it instead of
            // failing.
            View workerView = hasViews.internalFindViewById(R.id.layout_auction_title);
            View view_red_date = hasViews.internalFindViewById(R.id.layout_red_date);
            View view_end_time = hasViews.internalFindViewById(R.id.layout_end_time);
            if (workerView!= null) {
                // Each row forwards its click to one superclass handler: the title row to
                // latestPublishedClick, the red date row to redDateClick, and the end time row to
                // endTimeClick.
                workerView.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AuctionPartnerSortView_.this.latestPublishedClick();
                    }

                }
                );
            }
            if (view_red_date!= null) {
                view_red_date.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AuctionPartnerSortView_.this.redDateClick();
                    }

                }
                );
            }
            if (view_end_time != null) {
                view_end_time.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AuctionPartnerSortView_.this.endTimeClick();
                    }

                }
                );
            }
        }
        // init() runs last, so it sees every field and click listener already in place.
        init();
    }

}
