/*
 * Subclass of UploadCarView that inflates content_upload_car into itself, binds the empty and data
 * panels with their title and description, and routes clicks. The fetch and re-fetch buttons both
 * call onFetchRequested. The enter-manually button and a tap on the data panel both call
 * goToInventory. As in the sibling views, the constructors register a private notifier. The first
 * onFinishInflate inflates and fires it, onViewChanged does the binding and wiring and then calls
 * init(), and build gives code-created views the same path.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class UploadCarView_ extends UploadCarView implements HasViews, OnViewChangedListener {
    /**
     * The first onFinishInflate sets this flag, so inflation and the binding in onViewChanged
     * happen at most once per instance.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_;

    public UploadCarView_(Context context) {
        super(context);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadCarView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public UploadCarView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        init_();
    }

    public static UploadCarView build(Context context) {
        UploadCarView_ uploadCarView_ = new UploadCarView_(context);
        uploadCarView_.onFinishInflate();
        return uploadCarView_;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            // The content is attached under this view rather than returned, so findViewById on
            // this view reaches the buttons and panels.
            inflate(getContext(), R.layout.content_upload_car, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Only the registration happens while this view's notifier is current. The previous
        // notifier is restored straight after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static UploadCarView build(Context context, AttributeSet attributeSet, int defStyleAttr) {
        UploadCarView_ uploadCarView_ = new UploadCarView_(context, attributeSet, defStyleAttr);
        uploadCarView_.onFinishInflate();
        return uploadCarView_;
    }

    public static UploadCarView build(Context context, AttributeSet attributeSet) {
        UploadCarView_ uploadCarView_ = new UploadCarView_(context, attributeSet);
        uploadCarView_.onFinishInflate();
        return uploadCarView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.emptyView = (LinearLayout) hasViews.internalFindViewById(R.id.empty_view);
        this.dataView = (LinearLayout) hasViews.internalFindViewById(R.id.data_view);
        this.dataTitle = (TextView) hasViews.internalFindViewById(R.id.data_title);
        this.dataDesc = (TextView) hasViews.internalFindViewById(R.id.data_desc);
        // The buttons are held in locals rather than fields because they are needed only to attach
        // listeners.
        View view_btn_fetch = hasViews.internalFindViewById(R.id.btn_fetch);
        View view_btn_re_fetch = hasViews.internalFindViewById(R.id.btn_re_fetch);
        View view_btn_enter_manually = hasViews.internalFindViewById(R.id.btn_enter_manually);
        // Each listener is attached only when its view exists in the layout. A missing id silently
        // means that action has no trigger.
        if (view_btn_fetch != null) {
            view_btn_fetch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCarView_.this.onFetchRequested();
                }
            });
        }
        // Re-fetch reuses onFetchRequested, so fetching and re-fetching share one code path.
        if (view_btn_re_fetch != null) {
            view_btn_re_fetch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCarView_.this.onFetchRequested();
                }
            });
        }
        if (view_btn_enter_manually != null) {
            view_btn_enter_manually.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCarView_.this.goToInventory();
                }
            });
        }
        // Tapping the whole data panel behaves the same as the enter-manually button and opens the
        // inventory flow.
        if (this.dataView != null) {
            this.dataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCarView_.this.goToInventory();
                }
            });
        }
        // init() runs after the fields are bound and every listener is in place, so clicks are
        // handled as soon as init() returns.
        init();
    }
}
