/*
 * Adds inflation, view lookup and click wiring to THDetailMetaDataView. Construction registers the
 * view on a private notifier. The first onFinishInflate, reached from a build factory or from XML
 * inflation, inflates detail_thailand_metadata_view and fires that notifier. onViewChanged then
 * binds metadataRecyclerView, sends taps on the details_metadata view to enterMetadataDetail, and
 * finally calls the parent's init().
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class THDetailMetaDataView_ extends THDetailMetaDataView implements HasViews, OnViewChangedListener {

    /**
     * Stays false until the layout has been inflated once; any later onFinishInflate skips
     * straight to the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailMetaDataView_(Context context) {
        super(context);
        init_();
    }

    public THDetailMetaDataView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailMetaDataView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailMetaDataView build(Context context) {
        THDetailMetaDataView_ instance = new THDetailMetaDataView_(context);
        // Code-created views get no framework onFinishInflate, so the factory triggers inflation
        // and binding itself.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.detail_thailand_metadata_view, this);
            // Calls onViewChanged on the listeners registered in init_, which here is this view
            // itself.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current just long enough to register on it, then puts back
        // whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is absent; the cast is unchecked, so a wrong view type fails at
        // the caller.
        return (T) findViewById(id);
    }

    public static THDetailMetaDataView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailMetaDataView_ instance = new THDetailMetaDataView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailMetaDataView build(Context context, AttributeSet attrs) {
        THDetailMetaDataView_ instance = new THDetailMetaDataView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        metadataRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.th_recycle_metadata_view);
        // The clickable view is looked up but not kept in a field. If the layout lacks it, no
        // listener is set and a tap can't reach enterMetadataDetail.
        View _view = hasViews.internalFindViewById(R.id.details_metadata);
        if (_view != null) {
            _view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    THDetailMetaDataView_.this.enterMetadataDetail();
                }
            });
        }
        // Runs last, after the recycler view is bound and the click handler is attached.
        init();
    }
}
