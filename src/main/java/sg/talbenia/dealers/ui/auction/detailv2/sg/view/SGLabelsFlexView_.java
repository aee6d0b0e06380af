/*
 * Inflates the labels layout into this view once and binds six label TextViews (certified,
 * consignment, tender, bid status, bid-out-top and partner seller) to the parent's fields. Each
 * constructor registers this listener with a per-instance notifier, and the first onFinishInflate
 * inflates the layout and fires it. Here onViewChanged only binds the fields and calls no further
 * setup method.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGLabelsFlexView_ extends SGLabelsFlexView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate from inflating the labels layout again and re-binding the
     * fields.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGLabelsFlexView_(Context context) {
        super(context);
        init_();
    }

    public SGLabelsFlexView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGLabelsFlexView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Factory for creation in code: it constructs the view, then calls onFinishInflate so the
     * layout is attached and the six fields are bound before the view is returned.
     */
    public static SGLabelsFlexView build(Context context) {
        SGLabelsFlexView_ instance_ = new SGLabelsFlexView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children must be attached before the notifier fires, since the lookups in
            // onViewChanged search this view's subtree.
            inflate(getContext(), R.layout.labels_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this instance's notifier only, then restores the static current notifier
        // that was in place before.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * This factory mirrors the two-argument constructor; the AttributeSet is passed unchanged to
     * the parent constructor.
     */
    public static SGLabelsFlexView build(Context context, AttributeSet attrs) {
        SGLabelsFlexView_ instance_ = new SGLabelsFlexView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SGLabelsFlexView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGLabelsFlexView_ instance_ = new SGLabelsFlexView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    /**
     * Called by the instance notifier right after inflation.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each target must be a TextView at its id or the cast throws; a missing id gives null.
        certifiedFlag = ((TextView) hasViews.internalFindViewById(R.id.certified_flag));
        consignmentFlag = ((TextView) hasViews.internalFindViewById(R.id.consignment_flag));
        tenderFlag = ((TextView) hasViews.internalFindViewById(R.id.tender_flag));
        bidStatusFlag = ((TextView) hasViews.internalFindViewById(R.id.bid_status_flag));
        bidOutTopFlag = ((TextView) hasViews.internalFindViewById(R.id.bid_out_top_flag));
        // Binding ends here; nothing else runs in this callback, so the fields are assigned but
        // not configured.
        partnerSeller = ((TextView) hasViews.internalFindViewById(R.id.label_partner_seller));
    }

}
