/*
 * Inflates the metadata layout into this view once, binds its RecyclerView and RelativeLayout
 * children to the parent's fields, and routes a tap on the RelativeLayout to
 * enterMetadataDetail(). Each constructor registers this object as a listener on its own
 * OnViewChangedNotifier. The first onFinishInflate, called by Android after XML inflation or by a
 * build() factory, inflates the layout and fires that notifier. The notifier calls onViewChanged,
 * which binds the fields and finally runs init().
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGDetailMetaDataView_ extends SGDetailMetaDataView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated and the fields bound at most
     * once, even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailMetaDataView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailMetaDataView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailMetaDataView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Android calls onFinishInflate only after inflating a view from XML, so a view created in
     * code calls it here; without this call the layout is never attached and the fields stay null.
     */
    public static SGDetailMetaDataView build(Context context) {
        SGDetailMetaDataView_ instance_ = new SGDetailMetaDataView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.detail_thailand_metadata_view, this);
            // Fires only after inflate has attached the children, because onViewChanged finds them
            // by id and would get null before that.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier the static current one and returns the
        // old one, so the next call registers with it; the old one is put back right after,
        // leaving the static slot as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGDetailMetaDataView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailMetaDataView_ instance_ = new SGDetailMetaDataView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SGDetailMetaDataView build(Context context, AttributeSet attrs) {
        SGDetailMetaDataView_ instance_ = new SGDetailMetaDataView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        metadataRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.th_recycle_metadata_view));
        detailsMetadata = ((RelativeLayout) hasViews.internalFindViewById(R.id.details_metadata));
        // findViewById gives null when the layout has no view with this id, so the listener is
        // attached only when the view exists.
        if (detailsMetadata != null) {
            detailsMetadata.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SGDetailMetaDataView_.this.enterMetadataDetail();
                }

            });
        }
        // Runs after both fields are assigned, so init() sees the bound views.
        init();
    }

}
