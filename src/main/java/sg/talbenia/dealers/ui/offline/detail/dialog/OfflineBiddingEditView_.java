/*
 * Inflates R.layout.view_offline_bidding_edit into the view, binds its five child widgets by id
 * into the parent class's fields and then runs init(). Every constructor registers the view, but
 * inflation happens only in onFinishInflate, so the fields exist only after that has run. The
 * build factories call onFinishInflate directly for views made in code.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class OfflineBiddingEditView_
    extends OfflineBiddingEditView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Every constructor calls init_() after super(...). By then the notifier field, set by its
     * initializer once the super call returns, is already in place.
     */
    public OfflineBiddingEditView_(Context context) {
        super(context);
        init_();
    }

    public OfflineBiddingEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineBiddingEditView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static OfflineBiddingEditView build(Context context) {
        OfflineBiddingEditView_ instance = new OfflineBiddingEditView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag is flipped before inflating, so a repeated call, however it arrives, leaves the
        // children from the first inflation in place.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_offline_bidding_edit, this);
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

    /**
     * Three-argument form, mirroring the view constructor that takes a default style attribute.
     * Like the other factories, it triggers inflation and binding before returning.
     */
    public static OfflineBiddingEditView build(Context context, AttributeSet attrs, int defStyleAttr) {
        OfflineBiddingEditView_ instance = new OfflineBiddingEditView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineBiddingEditView build(Context context, AttributeSet attrs) {
        OfflineBiddingEditView_ instance = new OfflineBiddingEditView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Five lookups feed the parent's fields; init() runs last because it reads them.
        maxBid = ((EditText) hasViews.internalFindViewById(R.id.max_bid));
        btnMaxBid = ((CustomFont) hasViews.internalFindViewById(R.id.btn_max_bid));
        maxBidError = ((TextView) hasViews.internalFindViewById(R.id.max_bid_error));
        removeMaxBid = ((CustomFont) hasViews.internalFindViewById(R.id.remove_max_bid));
        maxBidParent = ((LinearLayout) hasViews.internalFindViewById(R.id.max_bid_parent));
        init();
    }

}
