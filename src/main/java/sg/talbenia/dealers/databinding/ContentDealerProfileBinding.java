/*
 * Binds the content_dealer_profile layout, a RelativeLayout root containing a
 * DealerDescriptionView_ and a ProfileSummaryView_. bind looks up dealer_description_view first
 * and dealer_summary_view second, and returns a binding only when both exist. Otherwise the thrown
 * exception names whichever one was missing first.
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
import sg.talbenia.dealers.ui.profile.dealer.DealerDescriptionView_;

public final class ContentDealerProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DealerDescriptionView_ dealerDescriptionView;

    @NonNull
    public final ProfileSummaryView_ dealerSummaryView;

    private ContentDealerProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull DealerDescriptionView_ dealerDescriptionView,
            @NonNull ProfileSummaryView_ dealerSummaryView) {
        this.rootView = rootView;
        this.dealerDescriptionView = dealerDescriptionView;
        this.dealerSummaryView = dealerSummaryView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDealerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDealerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here, because inflating with attachToRoot false just yields a root
        // without container layout params.
        View root = inflater.inflate(R.layout.content_dealer_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDealerProfileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dealer_description_view;
            // The assignment casts to DealerDescriptionView_, so a view of a different class under
            // this id throws ClassCastException instead of reaching the missing-id path.
            DealerDescriptionView_ dealerDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (dealerDescriptionView == null) {
                break missingId;
            }

            id = R.id.dealer_summary_view;
            ProfileSummaryView_ dealerSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (dealerSummaryView == null) {
                break missingId;
            }

            // Requires rootView to be a RelativeLayout, the type that getRoot promises to return.
            return new ContentDealerProfileBinding((RelativeLayout) rootView, dealerDescriptionView,
                    dealerSummaryView);
        }
        // Example: with dealer_description_view present but dealer_summary_view absent, id holds
        // R.id.dealer_summary_view at this point and the message ends in id/dealer_summary_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
