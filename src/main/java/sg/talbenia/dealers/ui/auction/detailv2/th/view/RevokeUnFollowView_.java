/*
 * Subclass of RevokeUnFollowView that inflates the revoke/unfollow layout into itself, binds the
 * name, auction title, Indonesia name and title, and revoke text views, and then runs the parent's
 * init(). Each constructor registers the view with its own notifier, and the first onFinishInflate
 * inflates the layout and fires onViewChanged. The build factories construct the view and call
 * onFinishInflate immediately, so the result is already bound. The field names and ids match those
 * that FollowView_ binds, although the layout is a different one.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class RevokeUnFollowView_ extends RevokeUnFollowView implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation happen once, even if build and the framework each call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RevokeUnFollowView_(Context context) {
        super(context);
        init_();
    }

    public RevokeUnFollowView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RevokeUnFollowView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calling onFinishInflate here gives a view created in code the same bound children as one
     * inflated from XML.
     */
    public static RevokeUnFollowView build(Context context) {
        RevokeUnFollowView_ instance = new RevokeUnFollowView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; repeat calls only reach
        // super.onFinishInflate.
        if (! alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_revoke_unfollow, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap covers only the registration, so this view is added to its own notifier and the
        // previously current one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RevokeUnFollowView build(Context context, AttributeSet attrs, int defStyleAttr) {
        RevokeUnFollowView_ instance = new RevokeUnFollowView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static RevokeUnFollowView build(Context context, AttributeSet attrs) {
        RevokeUnFollowView_ instance = new RevokeUnFollowView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtName = (TextView) hasViews.internalFindViewById(R.id.name);
        titleAuction = (TextView) hasViews.internalFindViewById(R.id.txt_auction_title);
        indonesiaName = (TextView) hasViews.internalFindViewById(R.id.indonesia_name);
        indonesiaTitleAuction = (TextView) hasViews.internalFindViewById(R.id.indonesia_txt_auction_title);
        revoke = (TextView) hasViews.internalFindViewById(R.id.revoke);
        // init() runs after all five text views are assigned; any view whose id is missing from
        // the layout stays null.
        init();
    }

}
