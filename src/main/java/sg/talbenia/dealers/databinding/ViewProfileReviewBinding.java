/*
 * Binds view_profile_review, a LinearLayout root for a review entry with text views, an image and
 * an ExactRatingBar, to public typed fields. bind runs seven lookups in a fixed order and throws
 * at the first one missing, naming its id. Both inflate overloads hand the built tree to bind, and
 * the returned object keeps the references for later updates without further searching.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.ExactRatingBar;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewProfileReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CustomFont rateDate;

  @NonNull
  public final CustomFont ratePoint;

  /**
   * findChildViewById returns the type the assignment asks for. A view of another class under
   * review_item_count therefore throws ClassCastException in bind, not the missing-view error.
   */
  @NonNull
  public final ExactRatingBar reviewItemCount;

  @NonNull
  public final CustomFont seeMore;

  @NonNull
  public final CustomFont title;

  private ViewProfileReviewBinding(@NonNull LinearLayout rootView, @NonNull CustomFont desc,
      @NonNull ImageView img, @NonNull CustomFont rateDate, @NonNull CustomFont ratePoint,
      @NonNull ExactRatingBar reviewItemCount, @NonNull CustomFont seeMore,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
    this.rateDate = rateDate;
    this.ratePoint = ratePoint;
    this.reviewItemCount = reviewItemCount;
    this.seeMore = seeMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches. Attaching
    // is done separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break from any lookup skips the constructor and lands on the throw below, carrying the id
    // of the view that was not found.
    missingId: {
      id = R.id.desc;
      // The order of lookups decides which name is reported. For example, with desc and title both
      // absent, desc is reported, because it is checked first.
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rate_date;
      CustomFont rateDate = ViewBindings.findChildViewById(rootView, id);
      if (rateDate == null) {
        break missingId;
      }

      id = R.id.rate_point;
      CustomFont ratePoint = ViewBindings.findChildViewById(rootView, id);
      if (ratePoint == null) {
        break missingId;
      }

      id = R.id.review_item_count;
      ExactRatingBar reviewItemCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemCount == null) {
        break missingId;
      }

      id = R.id.see_more;
      CustomFont seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException at this point.
      return new ViewProfileReviewBinding((LinearLayout) rootView, desc, img, rateDate, ratePoint,
          reviewItemCount, seeMore, title);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
