/*
 * Builds a HistoryView with its content. It inflates the listing layout into itself, assigns child
 * views to the inherited fields, wires the retry button to onRetryClicked, and then runs init.
 * Each constructor registers the instance with its own notifier. onFinishInflate inflates once and
 * fires that notifier, which calls onViewChanged. The build factories call onFinishInflate
 * directly, so instances created in code are complete on return.
 */
package sg.talbenia.dealers.ui.history.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class HistoryView_ extends HistoryView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called by both build and
     * the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HistoryView_(Context context) {
        super(context);
        init_();
    }

    public HistoryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HistoryView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static HistoryView build(Context context) {
        HistoryView_ instance = new HistoryView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_listing, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier so the static registration attaches this view to it. It
     * then restores the previous notifier so other instances are not affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static HistoryView build(Context context, AttributeSet attrs, int defStyle) {
        HistoryView_ instance = new HistoryView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static HistoryView build(Context context, AttributeSet attrs) {
        HistoryView_ instance = new HistoryView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * init must come last, because it reads every field assigned above.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyView = hasViews.internalFindViewById(R.id.empty_view);
        emptyText = hasViews.internalFindViewById(R.id.empty_text);
        emptyMessageText = hasViews.internalFindViewById(R.id.empty_message_text);
        emptyImg = hasViews.internalFindViewById(R.id.empty_img);
        noInternetView = hasViews.internalFindViewById(R.id.no_internet_view);
        btnAction = hasViews.internalFindViewById(R.id.btn_action);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        {
            // The retry button is optional. If the layout has none, no listener is attached.
            View view = hasViews.internalFindViewById(R.id.btn_retry);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HistoryView_.this.onRetryClicked();
                    }
                });
            }
        }
        init();
    }

}
