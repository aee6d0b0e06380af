/*
 * Custom view that inflates its layout into itself and then runs initView once the children exist.
 * Each constructor hooks the instance's own notifier up to the view itself. onFinishInflate
 * inflates the layout and fires that notifier, and onViewChanged reacts by calling initView. The
 * build factories drive that sequence for views created in code.
 */
package sg.talbenia.dealers.ui.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PartnerSgcmView_
        extends PartnerSgcmView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is added and the notifier fired only once, even if the
     * method runs more than once; later calls just reach the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PartnerSgcmView_(Context context) {
        super(context);
        init_();
    }

    public PartnerSgcmView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PartnerSgcmView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Views created in code are not inflated from XML, so the framework does not call
     * onFinishInflate for them; calling it here sets up the layout and runs initView before the
     * view is returned.
     */
    public static PartnerSgcmView build(Context context) {
        PartnerSgcmView_ instance = new PartnerSgcmView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_partner_sgcm, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the shared current one just long enough to register
        // this view as its listener, then restores the previous notifier so registration by other
        // views is not redirected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PartnerSgcmView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PartnerSgcmView_ instance = new PartnerSgcmView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PartnerSgcmView build(Context context, AttributeSet attrs) {
        PartnerSgcmView_ instance = new PartnerSgcmView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initView();
    }

}
