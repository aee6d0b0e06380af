/*
 * Custom view that, once inflated, fills itself with the content_reward_view layout, binds its
 * child views to fields of RewardView and connects the retry button to onRetryClicked. Each
 * constructor registers the view on its own OnViewChangedNotifier. onFinishInflate then inflates
 * the layout and fires that notifier, which calls onViewChanged to bind the fields and finally run
 * init. The build factories construct the view and call onFinishInflate straight away, so a view
 * made in code gets the same setup as one inflated from XML.
 */
package sg.talbenia.dealers.ui.rewards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class RewardView_ extends RewardView
        implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate call, so any later call skips inflation and notification
     * and only reaches super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RewardView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation has to come before the notify call, because onViewChanged looks up child
            // views that exist only once this layout is attached to this view.
            inflate(getContext(), R.layout.content_reward_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this view's own one only while registering, so the
        // listener lands on onViewChangedNotifier_ and whatever notifier was current is put back.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public RewardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    public RewardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static RewardView build(Context context) {
        RewardView_ instance = new RewardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static RewardView build(Context context, AttributeSet attrs) {
        RewardView_ instance = new RewardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static RewardView build(Context context, AttributeSet attrs, int defStyleAttr) {
        RewardView_ instance = new RewardView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noInternetView = (RelativeLayout) hasViews.internalFindViewById(R.id.no_internet_view);
        emptyView = (LinearLayout) hasViews.internalFindViewById(R.id.empty_view);
        emptyText = (TextView) hasViews.internalFindViewById(R.id.empty_text);
        btnAction = (TextView) hasViews.internalFindViewById(R.id.btn_action);
        swipeRefreshLayout =
                (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        {
            View view = hasViews.internalFindViewById(R.id.btn_retry);
            // The retry listener is attached only if the layout holds a btn_retry view; otherwise
            // no click handling is set.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RewardView_.this.onRetryClicked();
                    }
                });
            }
        }
        // init runs last, after every field above has been bound.
        init();
    }
}
