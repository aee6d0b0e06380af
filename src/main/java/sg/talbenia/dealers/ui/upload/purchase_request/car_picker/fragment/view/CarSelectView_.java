/*
 * Extends CarSelectView so its child layout is inflated and its fields bound through
 * AndroidAnnotations view wiring. Every constructor registers the view with its own notifier.
 * onFinishInflate then inflates content_listing into this view once and fires that notifier. The
 * notifier calls onViewChanged to look up the empty, no-internet, refresh and list views, hook the
 * retry button and call init(). The static build methods give code-created views the same setup,
 * since they call onFinishInflate themselves.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class CarSelectView_
        extends CarSelectView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Makes inflation and binding happen at most once even if onFinishInflate runs repeatedly.
     */
    private boolean alreadyInflated_ = false;

    public CarSelectView_(Context context) {
        super(context);
        init_();
    }

    public static CarSelectView build(Context context) {
        CarSelectView_ instance = new CarSelectView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public CarSelectView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CarSelectView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static CarSelectView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CarSelectView_ instance = new CarSelectView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CarSelectView build(Context context, AttributeSet attrs) {
        CarSelectView_ instance = new CarSelectView_(context, attrs);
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
        // super.onFinishInflate runs on every call; only inflation and binding are skipped after
        // the first.
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is installed just long enough to register it, then the previous one
        // is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched type surfaces as a ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emptyView = hasViews.internalFindViewById(R.id.empty_view);
        emptyText = hasViews.internalFindViewById(R.id.empty_text);
        noInternetView = hasViews.internalFindViewById(R.id.no_internet_view);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        View view_retry = hasViews.internalFindViewById(R.id.btn_retry);
        // The click listener is attached only when the layout contains btn_retry; without it
        // onRetryClicked is never reached from here.
        if (view_retry != null) {
            view_retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarSelectView_.this.onRetryClicked();
                }
            });
        }
        // init() runs last, after every field above has been looked up.
        init();
    }
}
