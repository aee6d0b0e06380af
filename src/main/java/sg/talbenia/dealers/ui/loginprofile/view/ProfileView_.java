/*
 * Extends ProfileView to inflate view_profile into itself, bind the avatar, name, role, phone,
 * three value texts and the auction details container, wire an avatar click, and then call init().
 * Constructors register the view on its own notifier. The first onFinishInflate, from the
 * framework or a build factory, inflates the layout and fires onViewChanged.
 */
package sg.talbenia.dealers.ui.loginprofile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.CircleImageView;

public final class ProfileView_
    extends ProfileView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures inflation, binding and the click listener happen only once per instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileView_(Context context) {
        super(context);
        init_();
    }

    public ProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Since an inflater never calls onFinishInflate for a view made in code, build does it to
     * inflate and bind.
     */
    public static ProfileView build(Context context) {
        ProfileView_ instance = new ProfileView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added to this view, so the lookups in onViewChanged search this view's
            // own tree.
            inflate(getContext(), R.layout.view_profile, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Invoked on every call, after the one-time inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // The listener is registered on onViewChangedNotifier_, and the previous current notifier
        // is put back right away.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ProfileView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProfileView_ instance = new ProfileView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfileView build(Context context, AttributeSet attrs) {
        ProfileView_ instance = new ProfileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup leaves its field null when the id is missing. auctionDetailsContainer is
        // left as a plain View.
        profileAvatar = ((CircleImageView) hasViews.internalFindViewById(R.id.profile_avatar));
        profileName = ((TextView) hasViews.internalFindViewById(R.id.profile_name));
        profileRole = ((TextView) hasViews.internalFindViewById(R.id.profile_role));
        profilePhone = ((TextView) hasViews.internalFindViewById(R.id.profile_phone));
        soldValue = ((TextView) hasViews.internalFindViewById(R.id.soldValue));
        auctioningValue = ((TextView) hasViews.internalFindViewById(R.id.auctioningValue));
        biddedValue = ((TextView) hasViews.internalFindViewById(R.id.biddedValue));
        auctionDetailsContainer = hasViews.internalFindViewById(R.id.auction_details_container);
        // The click listener is attached only when the avatar was found, which avoids a
        // NullPointerException on layouts without it.
        if (profileAvatar!= null) {
            profileAvatar.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Each tap on the avatar is passed to onUploadProfilePictureClicked.
                    ProfileView_.this.onUploadProfilePictureClicked();
                }

            });
        }
        // Called after all fields are bound and the listener is set, so init() sees the finished
        // view.
        init();
    }

}
