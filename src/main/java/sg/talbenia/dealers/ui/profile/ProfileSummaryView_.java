/*
 * Builds a profile summary view by inflating content_profile_summary into itself once and binding
 * its children, which add positive and negative icons and counts to the name, role, points and
 * phone fields. Each constructor registers the view with its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout and fires that notifier, and the resulting onViewChanged
 * call binds the fields, attaches click handlers to the edit button and the avatar, then calls the
 * inherited init(). Views made in code go through a static build method, which calls
 * onFinishInflate itself because no inflater will.
 */
package sg.talbenia.dealers.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.CircleImageView;

public final class ProfileSummaryView_ extends ProfileSummaryView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate. A second call skips inflation and only runs the superclass
     * callback, so children are never added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileSummaryView_(Context context) {
        super(context);
        init_();
    }

    public ProfileSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileSummaryView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ProfileSummaryView build(Context context) {
        ProfileSummaryView_ instance_ = new ProfileSummaryView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_profile_summary, this);
            // Fired only after inflation, so onViewChanged finds the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Restoring the previous notifier after registering leaves the current static notifier as
        // it was for any construction already under way.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type fails only at the caller's own cast.
        return (T) findViewById(id);
    }

    public static ProfileSummaryView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ProfileSummaryView_ instance_ = new ProfileSummaryView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static ProfileSummaryView build(Context context, AttributeSet attrs) {
        ProfileSummaryView_ instance_ = new ProfileSummaryView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The avatar is cast to CircleImageView, so profile_avatar in the layout must be that
        // class or a subclass, or this line throws ClassCastException.
        profileAvatar = (CircleImageView) hasViews.internalFindViewById(R.id.profile_avatar);
        profileName = (TextView) hasViews.internalFindViewById(R.id.profile_name);
        profileRole = (TextView) hasViews.internalFindViewById(R.id.profile_role);
        profilePoint = (TextView) hasViews.internalFindViewById(R.id.profile_points);
        profilePhone = (TextView) hasViews.internalFindViewById(R.id.profile_phone);
        editIcon = (ImageView) hasViews.internalFindViewById(R.id.edit);
        reviewSectionView = (LinearLayout) hasViews.internalFindViewById(R.id.review_section_view);
        positiveIcon = (ImageView) hasViews.internalFindViewById(R.id.positive_icon);
        positiveCount = (TextView) hasViews.internalFindViewById(R.id.positive_count);
        negativeIcon = (ImageView) hasViews.internalFindViewById(R.id.negative_icon);
        negativeCount = (TextView) hasViews.internalFindViewById(R.id.negative_count);
        btnEditProfile = (RelativeLayout) hasViews.internalFindViewById(R.id.btn_edit_profile);
        // Handlers are attached only when the view exists; a layout without btn_edit_profile or
        // profile_avatar simply gets no handler for it.
        if (btnEditProfile != null) {
            btnEditProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileSummaryView_.this.onEditProfileClicked();
                }
            });
        }
        if (profileAvatar != null) {
            profileAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileSummaryView_.this.onUploadProfilePictureClicked();
                }
            });
        }
        // init() comes after all bindings and handlers, so it can use every field set above.
        init();
    }
}
