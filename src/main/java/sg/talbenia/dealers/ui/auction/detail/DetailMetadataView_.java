/*
 * Subclass of DetailMetadataView that fills itself with the content_detail_metadata layout and
 * binds the child views. Each constructor registers this object as a listener on its own
 * OnViewChangedNotifier. The first onFinishInflate call inflates the layout and fires that
 * notifier, which runs onViewChanged: it looks up the slug, view-more and two recycler-view
 * children, attaches the view-more click handler, then calls init. The static build methods
 * construct an instance and call onFinishInflate at once, so views made in code get the same setup
 * as views inflated from XML.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailMetadataView_
    extends DetailMetadataView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation so the layout is added and onViewChanged runs only once, even if
     * onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailMetadataView_(Context context) {
        super(context);
        init_();
    }

    public DetailMetadataView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailMetadataView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailMetadataView build(Context context) {
        DetailMetadataView_ instance = new DetailMetadataView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_metadata, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent callback runs on every call, including repeat calls where inflation is
        // skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps in this view's notifier and returns the one that was current, so
        // the register call attaches this view to its own notifier. Putting the previous one back
        // leaves the shared static slot as it was before the constructor ran.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller's assignment infers; if an id names a view of
        // another type, the ClassCastException surfaces at the caller's assignment.
        return ((T) findViewById(id));
    }

    public static DetailMetadataView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailMetadataView_ instance = new DetailMetadataView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailMetadataView build(Context context, AttributeSet attrs) {
        DetailMetadataView_ instance = new DetailMetadataView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the layout lacks its id; only the click target below is
        // null-checked.
        slug = hasViews.internalFindViewById(R.id.slug);
        viewMoreImg = hasViews.internalFindViewById(R.id.view_more);
        viewMoreTitle = hasViews.internalFindViewById(R.id.view_more_title);
        metadataRecyclerView = hasViews.internalFindViewById(R.id.metadata_recycler_view);
        additionalRecyclerView = hasViews.internalFindViewById(R.id.additional_recycler_view);
        {
            View view = hasViews.internalFindViewById(R.id.view_more_view);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(
                        View view) {
                        onViewMoreClicked();
                    }

                }
                );
            }
        }
        // init runs last, after every field has been assigned, so it can use any of them.
        init();
    }

}
