/*
 * Binds a RelativeLayout-rooted personal profile layout to its four profile sub-views. Both
 * inflate overloads hand the inflated tree to bind, which resolves the four children by ID in a
 * fixed order. An instance is constructed only after all four are found; the first absent one
 * raises a NullPointerException carrying its resource name.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.profile.ProfileSummaryView_;
import sg.talbenia.dealers.ui.profile.personal.ProfilePreferencesView_;
import sg.talbenia.dealers.ui.profile.personal.ProfileReviewView_;
import sg.talbenia.dealers.ui.profile.personal.ProfileStatsView_;

/**
 * The type Content personal profile binding.
 */
public final class ContentPersonalProfileBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the tree passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Profile preferences view.
     */
    @NonNull
    public final ProfilePreferencesView_ profilePreferencesView;

    /**
     * The Profile review view.
     */
    @NonNull
    public final ProfileReviewView_ profileReviewView;

    /**
     * The Profile stats view.
     */
    @NonNull
    public final ProfileStatsView_ profileStatsView;

    /**
     * The Profile summary view.
     */
    @NonNull
    public final ProfileSummaryView_ profileSummaryView;

    /**
     * Reachable only through bind, which guarantees that every argument is non-null. The
     * constructor itself validates nothing.
     */
    private ContentPersonalProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull ProfilePreferencesView_ profilePreferencesView, @NonNull ProfileReviewView_ profileReviewView,
            @NonNull ProfileStatsView_ profileStatsView, @NonNull ProfileSummaryView_ profileSummaryView) {
        this.rootView = rootView;
        this.profilePreferencesView = profilePreferencesView;
        this.profileReviewView = profileReviewView;
        this.profileStatsView = profileStatsView;
        this.profileSummaryView = profileSummaryView;
    }

    /**
     * Returns the root with its concrete RelativeLayout type instead of plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate content personal profile binding.
     *
     * @param inflater the inflater
     * @return the content personal profile binding
     */
    @NonNull
    public static ContentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root has no container-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate content personal profile binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the content personal profile binding
     */
    @NonNull
    public static ContentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument stays false so that inflate returns the layout root itself, which bind
        // requires. With true it would return the parent instead.
        View root = inflater.inflate(R.layout.content_personal_profile, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind content personal profile binding.
     *
     * @param rootView the root view
     * @return the content personal profile binding
     */
    @NonNull
    public static ContentPersonalProfileBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, when the break leaves this block, it names the
        // view that was not found.
        missingId: {
            id = R.id.profile_preferences_view;
            // Each custom view class here is enforced by the assignment cast; a view of another
            // class under this ID throws ClassCastException rather than being treated as missing.
            ProfilePreferencesView_ profilePreferencesView = ViewBindings.findChildViewById(rootView, R.id.profile_preferences_view);
            if (profilePreferencesView == null) {
                break missingId;
            }

            id = R.id.profile_review_view;
            ProfileReviewView_ profileReviewView = ViewBindings.findChildViewById(rootView, R.id.profile_review_view);
            if (profileReviewView == null) {
                break missingId;
            }

            id = R.id.profile_stats_view;
            ProfileStatsView_ profileStatsView = ViewBindings.findChildViewById(rootView, R.id.profile_stats_view);
            if (profileStatsView == null) {
                break missingId;
            }

            // This is the final check. If only this view is absent, id equals
            // R.id.profile_summary_view at the break, and the message names profile_summary_view.
            id = R.id.profile_summary_view;
            ProfileSummaryView_ profileSummaryView = ViewBindings.findChildViewById(rootView, R.id.profile_summary_view);
            if (profileSummaryView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root cast throws
            // ClassCastException if the tree is not a RelativeLayout.
            return new ContentPersonalProfileBinding((RelativeLayout) rootView, profilePreferencesView,
                    profileReviewView, profileStatsView, profileSummaryView);
        }
        // Converts the recorded numeric ID to its package:type/entry resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
