/*
 * Inflates content_detail_quality, the same layout DetailDefectsView_ uses, into
 * DetailDocumentView and binds its title text and its RecyclerView. Construction registers the
 * view as a listener on a private notifier. The first onFinishInflate inflates and fires that
 * notifier, so onViewChanged assigns title and docRecyclerView before calling init. The build
 * factories invoke onFinishInflate directly for views made in code.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailDocumentView_ extends DetailDocumentView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailDocumentView_(Context context) {
        super(context);
        init_();
    }

    public DetailDocumentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailDocumentView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DetailDocumentView build(Context context) {
        DetailDocumentView_ instance = new DetailDocumentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding a one-time step per instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_quality, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current static notifier is briefly this instance's own, so the listener lands there
        // and is fired only by this view's inflation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static DetailDocumentView build(Context context, AttributeSet attrs, int defStyle) {
        DetailDocumentView_ instance = new DetailDocumentView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailDocumentView build(Context context, AttributeSet attrs) {
        DetailDocumentView_ instance = new DetailDocumentView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        // The RecyclerView shares its id with the defects view because both read the same layout.
        docRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.quality_recyclerview);
        // init comes last, so both fields are already assigned.
        init();
    }

}
