/*
 * Binds the content_profile_review_summary layout: an ExactRatingBar plus five text views for the
 * price, service and timeliness ratings, the review count and the total user rating. inflate
 * builds the views from the layout and passes the root to bind. bind resolves the six children by
 * id in a fixed order and constructs the holder only when all of them are present. A missing child
 * ends the lookup at once and raises an exception carrying that child's resource name.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.ExactRatingBar;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentProfileReviewSummaryBinding implements ViewBinding {
  /**
   * No public field here exposes the root; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont priceRating;

  /**
   * Typed as ExactRatingBar, so the layout's element with this id must be that class or a
   * subclass, or a ClassCastException follows the lookup.
   */
  @NonNull
  public final ExactRatingBar reviewRatingStar;

  @NonNull
  public final CustomFont reviewsCountForRating;

  @NonNull
  public final CustomFont serviceRating;

  @NonNull
  public final CustomFont timelinessRating;

  @NonNull
  public final CustomFont totalUserRating;

  /**
   * Takes the six children in the same order in which bind finds them.
   */
  private ContentProfileReviewSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont priceRating, @NonNull ExactRatingBar reviewRatingStar,
      @NonNull CustomFont reviewsCountForRating, @NonNull CustomFont serviceRating,
      @NonNull CustomFont timelinessRating, @NonNull CustomFont totalUserRating) {
    this.rootView = rootView;
    this.priceRating = priceRating;
    this.reviewRatingStar = reviewRatingStar;
    this.reviewsCountForRating = reviewsCountForRating;
    this.serviceRating = serviceRating;
    this.timelinessRating = timelinessRating;
    this.totalUserRating = totalUserRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ContentProfileReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_profile_review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileReviewSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports price_rating.
      id = R.id.price_rating;
      CustomFont priceRating = ViewBindings.findChildViewById(rootView, id);
      if (priceRating == null) {
        break missingId;
      }

      id = R.id.review_rating_star;
      ExactRatingBar reviewRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingStar == null) {
        break missingId;
      }

      id = R.id.reviews_count_for_rating;
      CustomFont reviewsCountForRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCountForRating == null) {
        break missingId;
      }

      id = R.id.service_rating;
      CustomFont serviceRating = ViewBindings.findChildViewById(rootView, id);
      if (serviceRating == null) {
        break missingId;
      }

      id = R.id.timeliness_rating;
      CustomFont timelinessRating = ViewBindings.findChildViewById(rootView, id);
      if (timelinessRating == null) {
        break missingId;
      }

      // The last lookup; passing it means all six children exist.
      id = R.id.total_user_rating;
      CustomFont totalUserRating = ViewBindings.findChildViewById(rootView, id);
      if (totalUserRating == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ContentProfileReviewSummaryBinding((LinearLayout) rootView, priceRating,
          reviewRatingStar, reviewsCountForRating, serviceRating, timelinessRating,
          totalUserRating);
    }
    // Turns the id assigned just before the failed lookup into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
