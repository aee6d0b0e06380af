/*
 * Extends ImageUploadView so each instance fills itself from the content_upload_photo layout,
 * binds the title, default view and recycler view fields, and then calls the parent's init(). A
 * constructor registers the instance as a listener on its own notifier. onFinishInflate inflates
 * the layout once and fires that notifier, which leads to onViewChanged. Code that creates the
 * view by hand should use a build() factory, since a bare constructor leaves the layout uninflated
 * and the fields null.
 */
package sg.talbenia.dealers.ui.upload.image.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class ImageUploadView_ extends ImageUploadView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against a second inflation: build() calls onFinishInflate itself, and a repeated call
     * must not add the layout again or run init() twice.
     */
    private boolean alreadyInflated_ = false;

    public ImageUploadView_(Context context) {
        super(context);
        init_();
    }

    public ImageUploadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ImageUploadView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ImageUploadView build(Context context) {
        ImageUploadView_ instance = new ImageUploadView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_upload_photo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the current one just long enough to register the
        // listener. It then restores the previous one, so a notifier that was current before, such
        // as an activity's during onCreate, stays current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(ImageUploadView_.this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ImageUploadView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ImageUploadView_ instance = new ImageUploadView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ImageUploadView build(Context context, AttributeSet attrs) {
        ImageUploadView_ instance = new ImageUploadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, and a view of another type
        // makes the cast throw. init() runs only after all three fields are set.
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        defaultView = hasViews.internalFindViewById(R.id.default_view);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        init();
    }
}
