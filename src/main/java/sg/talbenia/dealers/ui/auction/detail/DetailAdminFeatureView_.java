/*
 * Extends DetailAdminFeatureView so that it fills itself with the content_detail_admin_feature
 * layout and then runs the inherited init(). Constructors register the view on its own notifier.
 * onFinishInflate inflates once and fires that notifier, whose callback calls init().
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailAdminFeatureView_
        extends DetailAdminFeatureView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate from inflating the layout again and calling init() a second
     * time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailAdminFeatureView_(Context context) {
        super(context);
        init_();
    }

    public DetailAdminFeatureView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailAdminFeatureView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailAdminFeatureView build(Context context) {
        DetailAdminFeatureView_ instance = new DetailAdminFeatureView_(context);
        // Called directly because a view made with new never gets onFinishInflate from the XML
        // inflater; without it init() would not run.
        instance.onFinishInflate();
        return instance;
    }

    public static DetailAdminFeatureView build(Context context, AttributeSet attrs) {
        DetailAdminFeatureView_ instance = new DetailAdminFeatureView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailAdminFeatureView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailAdminFeatureView_ instance = new DetailAdminFeatureView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_admin_feature, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier, and the previous static notifier is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs only after the layout is attached, so when init() runs the layout's children are
        // already present.
        init();
    }
}
