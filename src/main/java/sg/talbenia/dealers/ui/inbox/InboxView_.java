/*
 * Builds a listing view that inflates its own content layout and wires its child views once. Every
 * constructor registers the view on its private notifier. onFinishInflate, whether the layout
 * inflater or a build factory calls it, inflates content_listing into the view and fires the
 * notifier. That runs onViewChanged, which binds the child fields, hooks the retry button and
 * calls init().
 */
package sg.talbenia.dealers.ui.inbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class InboxView_
    extends InboxView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public InboxView_(Context context) {
        super(context);
        init_();
    }

    public InboxView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public InboxView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static InboxView build(Context context) {
        InboxView_ instance = new InboxView_(context);
        // A view constructed in code is never inflated from XML, so nothing else would call
        // onFinishInflate; calling it here performs the inflation and binding.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to one time, so a repeated call neither adds the content
        // layout's children twice nor rebinds them; super.onFinishInflate still runs on every
        // call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The root is this view, so the layout's children are attached directly under it and
            // findViewById on this view can reach them.
            inflate(getContext(), R.layout.content_listing, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Here registration runs after the superclass constructor. The swap routes it to this
        // view's own notifier, and the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static InboxView build(Context context, AttributeSet attrs, int defStyle) {
        InboxView_ instance = new InboxView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static InboxView build(Context context, AttributeSet attrs) {
        InboxView_ instance = new InboxView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noInternetView = ((RelativeLayout) hasViews.internalFindViewById(R.id.no_internet_view));
        emptyView = hasViews.internalFindViewById(R.id.empty_view);
        emptyText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        btnAction = ((TextView) hasViews.internalFindViewById(R.id.btn_action));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        View view_btn_retry = hasViews.internalFindViewById(R.id.btn_retry);
        // A layout without btn_retry gets no retry handler rather than a null dereference.
        if (view_btn_retry!= null) {
            view_btn_retry.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRetryClicked();
                }

            }
            );
        }
        // init() comes after every field is bound and the retry listener is set.
        init();
    }

}
