/*
 * Subclass of UserPhotoView that inflates content_user_upload_photo into itself, then binds the
 * title TextView and the RecyclerView and calls init(). Each constructor registers the view as a
 * listener on its own OnViewChangedNotifier. onFinishInflate inflates the layout, then fires that
 * notifier, which runs onViewChanged. The static build methods construct the view and call
 * onFinishInflate themselves, so views made in code get their children the same way as views
 * inflated from XML.
 */
package sg.talbenia.dealers.ui.upload.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class UserPhotoView_
    extends UserPhotoView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes repeated onFinishInflate calls inflate and notify only once. It is set before
     * inflating, so a second call skips straight to super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserPhotoView_(Context context) {
        super(context);
        init_();
    }

    public UserPhotoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserPhotoView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static UserPhotoView build(Context context) {
        UserPhotoView_ instance = new UserPhotoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_user_upload_photo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs after the children exist and onViewChanged has bound them.
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call attaches to whatever notifier is current. Swapping in this
        // view's notifier first, and restoring the previous one afterward, keeps the listener on
        // this view only and leaves later registrations elsewhere unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static UserPhotoView build(Context context, AttributeSet attrs, int defStyleAttr) {
        UserPhotoView_ instance = new UserPhotoView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static UserPhotoView build(Context context, AttributeSet attrs) {
        UserPhotoView_ instance = new UserPhotoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without one of these ids leaves that field null. init() runs only after both
        // lookups are done.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        init();
    }

}
