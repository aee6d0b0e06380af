/*
 * Adds the content_user_upload_photo_my layout into this UserPhotoMYView and binds six children:
 * the image layout, the image, the remove icon, the progress bar, the retry layout and the error
 * text. It then calls init(). Each constructor attaches the view to its own OnViewChangedNotifier.
 * The first onFinishInflate adds the layout and fires the notifier, which runs onViewChanged. The
 * build factories call onFinishInflate right after construction, so a view made in code is bound
 * just as one inflated from XML.
 */
package sg.talbenia.dealers.ui.upload.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class UserPhotoMYView_
    extends UserPhotoMYView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate, from build and then the framework, from adding the layout
     * again or rebinding the six fields.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserPhotoMYView_(Context context) {
        super(context);
        init_();
    }

    public UserPhotoMYView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserPhotoMYView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static UserPhotoMYView build(Context context) {
        UserPhotoMYView_ instance = new UserPhotoMYView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_user_upload_photo_my, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener works on the current static notifier, so this view's
        // notifier is installed only for that call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static UserPhotoMYView build(Context context, AttributeSet attrs, int defStyleAttr) {
        UserPhotoMYView_ instance = new UserPhotoMYView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static UserPhotoMYView build(Context context, AttributeSet attrs) {
        UserPhotoMYView_ instance = new UserPhotoMYView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches only this view's children and yields null for an id missing from
        // the layout. init() comes after all six fields are assigned.
        imageLayout = hasViews.internalFindViewById(R.id.upload_image_my);
        image = hasViews.internalFindViewById(R.id.image);
        removeImage = hasViews.internalFindViewById(R.id.iv_remove);
        progressBar = hasViews.internalFindViewById(R.id.progress_bar);
        retryLayout = hasViews.internalFindViewById(R.id.retry_layout);
        errorTv = hasViews.internalFindViewById(R.id.error_tv);
        init();
    }

}
