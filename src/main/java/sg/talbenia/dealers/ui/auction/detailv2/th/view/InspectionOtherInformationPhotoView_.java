/*
 * Subclass of InspectionOtherInformationPhotoView that inflates the other-information layout into
 * itself, binds its single RecyclerView and then calls the parent's init(). The constructors
 * register the view with its own notifier, and the first onFinishInflate does the inflation and
 * triggers onViewChanged. The build factories call onFinishInflate right after construction, so a
 * view created in code comes back with the recycler view already bound.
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

public final class InspectionOtherInformationPhotoView_ extends InspectionOtherInformationPhotoView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate runs both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InspectionOtherInformationPhotoView_(Context context) {
        super(context);
        init_();
    }

    public InspectionOtherInformationPhotoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public InspectionOtherInformationPhotoView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calling onFinishInflate here is what makes informationRecyclerview non-null for a view built
     * in code.
     */
    public static InspectionOtherInformationPhotoView build(Context context) {
        InspectionOtherInformationPhotoView_ instance = new InspectionOtherInformationPhotoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; every call still goes on to
        // super.onFinishInflate.
        if (! alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_inspection_other_information, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped only around registration, so this view ends up on its own
        // notifier while the current one is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the cast to RecyclerView in onViewChanged fails if the id belongs to
        // another view type.
        return (T) findViewById(id);
    }

    public static InspectionOtherInformationPhotoView build(Context context, AttributeSet attrs, int defStyleAttr) {
        InspectionOtherInformationPhotoView_ instance = new InspectionOtherInformationPhotoView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static InspectionOtherInformationPhotoView build(Context context, AttributeSet attrs) {
        InspectionOtherInformationPhotoView_ instance = new InspectionOtherInformationPhotoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        informationRecyclerview = (RecyclerView) hasViews.internalFindViewById(R.id.information_recyclerview);
        // init() runs after informationRecyclerview is assigned, which is null if its id is
        // missing from the layout.
        init();
    }

}
