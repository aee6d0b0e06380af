/*
 * Builds a profile summary view by inflating content_detail_profile_summary into itself once, then
 * binding its child views to inherited fields and wiring two click handlers. Each constructor
 * registers the view as a listener on its own OnViewChangedNotifier. onFinishInflate inflates the
 * layout and fires that notifier, which calls onViewChanged to look up the children by id and then
 * call the inherited init(). The static build methods construct the view and call onFinishInflate
 * themselves, because a view created in code gets no such callback from a layout inflater.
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

public final class DetailProfileSummaryView_ extends DetailProfileSummaryView implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and the fields are bound at most once, even
     * if the method is called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailProfileSummaryView_(Context context) {
        super(context);
        init_();
    }

    public DetailProfileSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailProfileSummaryView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailProfileSummaryView build(Context context) {
        DetailProfileSummaryView_ instance_ = new DetailProfileSummaryView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly under this view, so
            // findViewById on this view reaches them.
            inflate(getContext(), R.layout.content_detail_profile_summary, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, whether or not inflation happened, and after
        // the fields are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this view's notifier the current one so the static registration
        // attaches the listener to it. Restoring the previous notifier afterwards leaves any
        // registration already under way elsewhere undisturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type only fails at the caller's own cast.
        return (T) findViewById(id);
    }

    public static DetailProfileSummaryView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailProfileSummaryView_ instance_ = new DetailProfileSummaryView_(context, attrs, defStyleAttr);
        instance_.onFinishInflate();
        return instance_;
    }

    public static DetailProfileSummaryView build(Context context, AttributeSet attrs) {
        DetailProfileSummaryView_ instance_ = new DetailProfileSummaryView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id; only the two clickable views are
        // null-checked before use.
        profileAvatar = (ImageView) hasViews.internalFindViewById(R.id.profile_avatar);
        profileName = (TextView) hasViews.internalFindViewById(R.id.profile_name);
        profileRole = (TextView) hasViews.internalFindViewById(R.id.profile_role);
        profilePoint = (TextView) hasViews.internalFindViewById(R.id.profile_points);
        profilePhone = (TextView) hasViews.internalFindViewById(R.id.profile_phone);
        editIcon = (ImageView) hasViews.internalFindViewById(R.id.edit);
        reviewSectionView = (LinearLayout) hasViews.internalFindViewById(R.id.review_section_view);
        btnEditProfile = (RelativeLayout) hasViews.internalFindViewById(R.id.btn_edit_profile);
        if (btnEditProfile != null) {
            btnEditProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailProfileSummaryView_.this.onEditProfileClicked();
                }
            });
        }
        if (profileAvatar != null) {
            profileAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailProfileSummaryView_.this.onUploadProfilePictureClicked();
                }
            });
        }
        // init() runs last so it can rely on every field above already being assigned.
        init();
    }
}
