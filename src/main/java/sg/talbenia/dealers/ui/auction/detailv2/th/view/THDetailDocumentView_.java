/*
 * Adds layout inflation and view binding to THDetailDocumentView. Each constructor calls init_,
 * which registers the instance on its own notifier. The first onFinishInflate inflates
 * content_thailand_detail_cacat into this view and then fires that notifier. That makes
 * onViewChanged look up title, dokRecyclerView, imageNum and rlImage and hand over to the parent's
 * init(). The alreadyInflated_ flag lets both the build factories and XML inflation reach
 * onFinishInflate while the layout is added only once.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class THDetailDocumentView_ extends THDetailDocumentView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate. Both build() and the framework, for XML-created views, can
     * call that method, and a second call must not add the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailDocumentView_(Context context) {
        super(context);
        init_();
    }

    public THDetailDocumentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailDocumentView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailDocumentView build(Context context) {
        THDetailDocumentView_ instance = new THDetailDocumentView_(context);
        // The framework never calls onFinishInflate for a view created in code, so build calls it
        // to inflate and bind before returning.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children must exist before the notification, otherwise every lookup in
            // onViewChanged would return null.
            inflate(getContext(), R.layout.content_thailand_detail_cacat, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps the process-wide current notifier and returns the old one.
        // Registering while this view's notifier is current attaches the listener to it, and
        // restoring the previous notifier leaves any enclosing component's notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a missing id gives null, and a view of the wrong type fails with
        // ClassCastException at the caller's cast.
        return (T) findViewById(id);
    }

    public static THDetailDocumentView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailDocumentView_ instance = new THDetailDocumentView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailDocumentView build(Context context, AttributeSet attrs) {
        THDetailDocumentView_ instance = new THDetailDocumentView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        dokRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.cacat_recyclerview);
        imageNum = (TextView) hasViews.internalFindViewById(R.id.image_num);
        rlImage = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_image);
        // Called only after all four fields are assigned, so init() can rely on them being looked
        // up.
        init();
    }
}
