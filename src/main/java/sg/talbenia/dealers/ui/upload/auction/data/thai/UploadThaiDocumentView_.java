/*
 * Subclasses UploadThaiDocumentView so that it inflates its own content layout and binds its
 * financing and blue-book spinners. Each constructor registers the view with a private notifier.
 * The first onFinishInflate inflates the layout into this view and notifies, which assigns the two
 * fields and calls init. The static build methods construct the view and call onFinishInflate
 * directly, because creating a view in code does not trigger that callback.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;

public final class UploadThaiDocumentView_
    extends UploadThaiDocumentView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadThaiDocumentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UploadThaiDocumentView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public UploadThaiDocumentView_(Context context) {
        super(context);
        init_();
    }

    public static UploadThaiDocumentView build(Context context) {
        UploadThaiDocumentView_ instance = new UploadThaiDocumentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is attached with this view as its root, so its ids resolve through
            // findViewById on this view.
            inflate(getContext(), R.layout.content_upload_thai_document_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped only for the registration call and restored at once, so
        // this view listens on its own notifier without disturbing an enclosing one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static UploadThaiDocumentView build(Context context, AttributeSet attrs, int defStyle) {
        UploadThaiDocumentView_ instance = new UploadThaiDocumentView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static UploadThaiDocumentView build(Context context, AttributeSet attrs) {
        UploadThaiDocumentView_ instance = new UploadThaiDocumentView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        spinnerFinancing = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_financing));
        spinnerBlueBook = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_blue_book));
        // init runs after both spinners are assigned. If an id is missing from the layout, that
        // field is null.
        init();
    }

}
