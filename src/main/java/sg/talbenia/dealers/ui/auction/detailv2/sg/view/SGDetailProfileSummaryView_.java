/*
 * Inflates the profile summary layout into this view once and binds the avatar, name, role,
 * points, phone, edit icon, review section and edit-profile button to the parent's fields. Two
 * taps go back to the parent: the edit-profile RelativeLayout calls onEditProfileClicked() and the
 * avatar ImageView calls onUploadProfilePictureClicked(). The binding happens in onViewChanged,
 * which this instance's notifier triggers from the first onFinishInflate, and it ends with init().
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view;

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

public final class SGDetailProfileSummaryView_
        extends SGDetailProfileSummaryView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate; later calls skip inflation and notification, so children
     * are not added twice and listeners are not attached again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGDetailProfileSummaryView_(Context context) {
        super(context);
        init_();
    }

    public SGDetailProfileSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGDetailProfileSummaryView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Each build() variant mirrors a constructor and then calls onFinishInflate, which Android
     * would otherwise call only after inflating this view from XML. The returned object has its
     * layout and fields ready.
     */
    public static SGDetailProfileSummaryView build(Context context) {
        SGDetailProfileSummaryView_ instance_ = new SGDetailProfileSummaryView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // View.inflate with this view as root attaches the layout's children directly under
            // this view.
            inflate(getContext(), R.layout.content_detail_profile_summary, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier that was current; that value is restored after
        // registering, so constructing this view does not change the static current notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGDetailProfileSummaryView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGDetailProfileSummaryView_ instance_ = new SGDetailProfileSummaryView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static SGDetailProfileSummaryView build(Context context, AttributeSet attrs) {
        SGDetailProfileSummaryView_ instance_ = new SGDetailProfileSummaryView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    /**
     * The lookups come before the listener wiring because the listeners are attached to the fields
     * just bound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        profileAvatar = ((ImageView) hasViews.internalFindViewById(R.id.profile_avatar));
        profileName = ((TextView) hasViews.internalFindViewById(R.id.profile_name));
        profileRole = ((TextView) hasViews.internalFindViewById(R.id.profile_role));
        profilePoint = ((TextView) hasViews.internalFindViewById(R.id.profile_points));
        profilePhone = ((TextView) hasViews.internalFindViewById(R.id.profile_phone));
        editIcon = ((ImageView) hasViews.internalFindViewById(R.id.edit));
        reviewSectionView = ((LinearLayout) hasViews.internalFindViewById(R.id.review_section_view));
        btnEditProfile = ((RelativeLayout) hasViews.internalFindViewById(R.id.btn_edit_profile));
        // Null when the layout lacks this id; the check avoids a NullPointerException and leaves
        // that tap unhandled.
        if (btnEditProfile != null) {
            btnEditProfile.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Hands the tap to the outer view's handler; the clicked View argument is not
                    // used.
                    SGDetailProfileSummaryView_.this.onEditProfileClicked();
                }

            });
        }
        // The avatar image also acts as a button, so a tap on the picture starts the upload
        // handler.
        if (profileAvatar != null) {
            profileAvatar.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SGDetailProfileSummaryView_.this.onUploadProfilePictureClicked();
                }

            });
        }
        // Runs after both listeners are attached, so init() sees the fully wired view.
        init();
    }

}
