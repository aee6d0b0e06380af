/*
 * Makes SGBiddingEditView fill itself from the view_sg_v2_bidding_edit layout and bind its views
 * before its own init() runs. These are the max-bid and snap-it inputs, buttons, error texts,
 * remove controls, parents, snapped state, explanation row, and snap-it price and depreciation.
 * Each constructor registers the instance with its own OnViewChangedNotifier. onFinishInflate
 * inflates the layout once and fires that notifier, whose onViewChanged callback looks up every
 * view by id and then calls init(). The static build methods construct an instance and call
 * onFinishInflate straight away, since a view made in code is not finished by a layout inflater.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGBiddingEditView_
    extends SGBiddingEditView
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so repeated onFinishInflate calls do not add the layout twice or
     * rebind the fields.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGBiddingEditView_(Context context) {
        super(context);
        init_();
    }

    public SGBiddingEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGBiddingEditView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Instances created in code should come from build, so the fields are bound before use.
     */
    public static SGBiddingEditView build(Context context) {
        SGBiddingEditView_ instance = new SGBiddingEditView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is added as children of this view, so internalFindViewById can find its
            // ids.
            inflate(getContext(), R.layout.view_sg_v2_bidding_edit, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current static notifier is swapped to this instance's only for registration, then
        // the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGBiddingEditView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGBiddingEditView_ instance = new SGBiddingEditView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SGBiddingEditView build(Context context, AttributeSet attrs) {
        SGBiddingEditView_ instance = new SGBiddingEditView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        maxBid = hasViews.internalFindViewById(R.id.max_bid);
        // The field for the remove-snap-it layout is bound to R.id.layout_snap_it, not to an id
        // matching its field name.
        btnMaxBid = hasViews.internalFindViewById(R.id.btn_max_bid);
        snapIt = hasViews.internalFindViewById(R.id.snap_it);
        btnSnapIt = hasViews.internalFindViewById(R.id.btn_snap_it);
        maxBidError = hasViews.internalFindViewById(R.id.max_bid_error);
        snapItError = hasViews.internalFindViewById(R.id.snap_it_error);
        removeMaxBid = hasViews.internalFindViewById(R.id.remove_max_bid);
        maxBidParent = hasViews.internalFindViewById(R.id.max_bid_parent);
        removeSnapIt = hasViews.internalFindViewById(R.id.remove_snap_it);
        snapItParent = hasViews.internalFindViewById(R.id.snap_it_parent);
        snapped = hasViews.internalFindViewById(R.id.snapped);
        snapItLayout = hasViews.internalFindViewById(R.id.snap_it_layout);
        rlExplain = hasViews.internalFindViewById(R.id.rl_explain);
        layoutRemoveSnapIt = hasViews.internalFindViewById(R.id.layout_snap_it);
        priceSnapIt = hasViews.internalFindViewById(R.id.price_snap_it);
        depreciationSnapIt = hasViews.internalFindViewById(R.id.depreciation_snap_it);
        // init() runs after all sixteen fields are assigned. An id missing from the layout leaves
        // its field null.
        init();
    }

}
