/*
 * Gives DetailDefectsView its content: on the first onFinishInflate it inflates
 * content_detail_quality into the view, then uses a per-instance notifier to call onViewChanged.
 * That binds the quality RecyclerView to defectsRecyclerView and then calls the parent's init.
 * Constructors only register the listener and nothing is bound until inflation, so the build
 * factories trigger onFinishInflate before returning.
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

public final class DetailDefectsView_ extends DetailDefectsView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailDefectsView_(Context context) {
        super(context);
        init_();
    }

    public DetailDefectsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailDefectsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DetailDefectsView build(Context context) {
        DetailDefectsView_ instance = new DetailDefectsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Later calls skip inflation and notification but still reach the superclass callback.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_quality, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration works through a static current notifier, hence the swap to this instance's
        // notifier and the restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller expects decides the result, so a mismatch fails at
        // the caller's explicit cast with ClassCastException.
        return (T) findViewById(id);
    }

    public static DetailDefectsView build(Context context, AttributeSet attrs, int defStyle) {
        DetailDefectsView_ instance = new DetailDefectsView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailDefectsView build(Context context, AttributeSet attrs) {
        DetailDefectsView_ instance = new DetailDefectsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        defectsRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.quality_recyclerview);
        // init is called after the field is set, so code in it can use defectsRecyclerView.
        init();
    }

}
