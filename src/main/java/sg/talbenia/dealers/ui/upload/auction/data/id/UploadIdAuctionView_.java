/*
 * Subclass of UploadIdAuctionView that inflates content_upload_id_auction_view into itself and
 * binds the start price, purchase price, purchase-now spinner and more-details button. Each
 * constructor registers the view with its own notifier. onFinishInflate, reached either from XML
 * inflation or from the static build methods, inflates the content once and fires the notifier.
 * onViewChanged then looks up the children, attaches the click listener and calls init().
 */
package sg.talbenia.dealers.ui.upload.auction.data.id;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

public final class UploadIdAuctionView_
    extends UploadIdAuctionView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation, since onFinishInflate can be called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadIdAuctionView_(Context context) {
        super(context);
        registerListener();
    }

    public UploadIdAuctionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    public UploadIdAuctionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerListener();
    }

    /**
     * Calls onFinishInflate directly because a view made in code does not get it from a layout
     * inflater, and the content would otherwise never be added.
     */
    public static UploadIdAuctionView build(Context context) {
        UploadIdAuctionView_ instance = new UploadIdAuctionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this view as root, the layout's children are attached directly to it.
            inflate(getContext(), R.layout.content_upload_id_auction_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, inflated or not.
        super.onFinishInflate();
    }

    private void registerListener() {
        // Temporarily makes this view's notifier current so registerOnViewChangedListener attaches
        // to it, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree, so only children of the inflated content are found.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editStartPrice = ((TextFields) hasViews.internalFindViewById(R.id.edit_start_price));
        spinnerAllowPurchaseNow = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_allow_purchase_now));
        editPurchasePrice = ((TextFields) hasViews.internalFindViewById(R.id.edit_purchase_price));
        View view_btn_more_auction_details = hasViews.internalFindViewById(R.id.btn_more_auction_details);
        // The click listener is attached only if the layout contains the more-details button.
        if (view_btn_more_auction_details!= null) {
            view_btn_more_auction_details.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onMoreClicked();
                }
            });
        }
        // init() runs after the three fields are assigned and the listener is attached.
        init();
    }

    /**
     * Same as build(Context), for creation with attributes and a default style attribute.
     */
    public static UploadIdAuctionView build(Context context, AttributeSet attrs, int defStyleAttr) {
        UploadIdAuctionView_ instance = new UploadIdAuctionView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Same as build(Context), passing the attribute set to the constructor.
     */
    public static UploadIdAuctionView build(Context context, AttributeSet attrs) {
        UploadIdAuctionView_ instance = new UploadIdAuctionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
