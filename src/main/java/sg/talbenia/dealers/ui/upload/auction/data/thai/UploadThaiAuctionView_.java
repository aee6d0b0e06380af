/*
 * Binds UploadThaiAuctionView's reserved price field and wires its showMoreDetailView row to
 * onMoreClicked, using children that are already present when inflation finishes. This class
 * inflates no layout of its own. Each constructor registers the view on its own notifier, and the
 * first onFinishInflate fires that notifier so onViewChanged binds the field and calls init().
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

import sg.talbenia.dealers.custom.TextFields;

/**
 * Binds the reserved price that the form layout nests in UploadThaiAuctionView, and its "more" row to onMoreClicked.
 */
public final class UploadThaiAuctionView_
    extends UploadThaiAuctionView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the binding and init() run on the first onFinishInflate only.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadThaiAuctionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UploadThaiAuctionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public UploadThaiAuctionView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The previous notifier is put back right after registering, so whatever was current before
     * this view was constructed keeps receiving its own registrations.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null when the id is not among this view's descendants. The cast needs a TextFields view
        // under that id.
        editReservedPrice = ((TextFields) hasViews.internalFindViewById(R.id.edit_reserved_price));
        View more = hasViews.internalFindViewById(R.id.showMoreDetailView);
        if (more != null) {
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadThaiAuctionView_.this.onMoreClicked();
                }
            });
        }
        init();
    }
}
