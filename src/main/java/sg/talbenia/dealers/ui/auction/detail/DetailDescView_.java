/*
 * Gives DetailDescView its content: the first onFinishInflate inflates content_detail_description
 * into this view and notifies the instance's own notifier. The listener registered during
 * construction then binds desc and calls init. The build factories are for creating the view in
 * code; they call onFinishInflate themselves so the text view is bound before the instance is
 * returned.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailDescView_ extends DetailDescView
        implements HasViews, OnViewChangedListener {

    /**
     * Set before inflating, so a repeated onFinishInflate cannot add the layout's children a
     * second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailDescView_(Context context) {
        super(context);
        init_();
    }

    public DetailDescView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailDescView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DetailDescView build(Context context) {
        DetailDescView_ instance = new DetailDescView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_description, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Saving and restoring the previous static notifier keeps this registration from affecting
        // any other view being constructed around this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static DetailDescView build(Context context, AttributeSet attrs, int defStyle) {
        DetailDescView_ instance = new DetailDescView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailDescView build(Context context, AttributeSet attrs) {
        DetailDescView_ instance = new DetailDescView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout makes findViewById return null, and desc would stay null.
        desc = (TextView) hasViews.internalFindViewById(R.id.desc);
        init();
    }

}
