package sg.talbenia.dealers.ui.upload.purchase_request.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

/**
 * Inflates content_upload_photo into itself, binds title and recyclerView, and only then calls
 * init(), so init() can rely on both.
 */
public final class PRPhotoView_
    extends PRPhotoView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PRPhotoView_(Context context) {
        super(context);
        init_();
    }

    public PRPhotoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PRPhotoView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PRPhotoView build(Context context) {
        PRPhotoView_ instance = new PRPhotoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen once, whether build() or the framework calls
        // onFinishInflate first. Later calls go straight to super.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_upload_photo, this);
            // Binding must come after inflate, or findViewById would not find the children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier, then restores the previous global notifier so
        // an enclosing owner's registration is left intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static PRPhotoView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PRPhotoView_ instance = new PRPhotoView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PRPhotoView build(Context context, AttributeSet attrs) {
        PRPhotoView_ instance = new PRPhotoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = hasViews.internalFindViewById(R.id.title);
        recyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        init();
    }

}
