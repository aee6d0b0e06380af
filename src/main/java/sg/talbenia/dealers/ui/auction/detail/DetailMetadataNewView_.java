/*
 * Extends DetailMetadataNewView so that it inflates its own layout and binds child views. Each
 * constructor registers the instance with a private notifier. The first onFinishInflate call
 * inflates the layout into this view and fires that notifier, which runs onViewChanged to bind the
 * recycler view, add a click handler and call init. The static build methods construct an instance
 * and call onFinishInflate at once, for creation from code.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailMetadataNewView_
    extends DetailMetadataNewView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation when onFinishInflate runs twice, such as from build and
     * again from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailMetadataNewView_(Context context) {
        super(context);
        init_();
    }

    public DetailMetadataNewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailMetadataNewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailMetadataNewView build(Context context) {
        DetailMetadataNewView_ instance = (DetailMetadataNewView_) new DetailMetadataNewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root adds the layout's children straight into this view.
            inflate(getContext(), R.layout.content_detail_metadata_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate still runs on every call, including repeat calls.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register on it, then restores the
        // previous one so other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static DetailMetadataNewView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailMetadataNewView_ instance = (DetailMetadataNewView_) new DetailMetadataNewView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailMetadataNewView build(Context context, AttributeSet attrs) {
        DetailMetadataNewView_ instance = (DetailMetadataNewView_) new DetailMetadataNewView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        metadataRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.metadata_recycler_view));
        View layoutMetadata = ((View) hasViews.internalFindViewById(R.id.details_metadata));
        // If the layout has no such view, no click handler is attached.
        if (layoutMetadata!= null) {
            layoutMetadata.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DetailMetadataNewView_ .this.enterMetadataDetail();
                }

            }
            );
        }
        // Runs after the field lookups, so init can use metadataRecyclerView.
        init();
    }

}
