/*
 * Adds the view_upload_id_document_section layout as children of an UploadIdDocumentView and wires
 * its pressMeView click to onMoreClicked. Each constructor registers this view on its own
 * OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires that notifier,
 * which runs onViewChanged to bind the click and then call init(). Views created in code go
 * through build(), which runs the same step by hand.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

/**
 * Inflates the section's "more" row into UploadIdDocumentView and binds its click to onMoreClicked.
 */
public final class UploadIdDocumentView_
    extends UploadIdDocumentView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate call from adding the layout's children a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UploadIdDocumentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UploadIdDocumentView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public UploadIdDocumentView_(Context context) {
        super(context);
        init_();
    }

    /**
     * No inflater calls onFinishInflate on a view created with new, so build calls it directly to
     * add the children and run init().
     */
    public static UploadIdDocumentView build(Context context) {
        UploadIdDocumentView_ instance = new UploadIdDocumentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_upload_id_document_section, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener attaches to whichever notifier is current. So this view's
        // notifier is current only for that call, and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View pressMeView = hasViews.internalFindViewById(R.id.pressMeView);
        if (pressMeView != null) {
            pressMeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadIdDocumentView_.this.onMoreClicked();
                }
            });
        }
        init();
    }
}
