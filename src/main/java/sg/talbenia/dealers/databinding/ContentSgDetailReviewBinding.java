/*
 * Binds the content_sg_detail_review layout, rooted in a LinearLayout, to an arrow ImageView, a
 * title CustomFont and a SGDetailProfileSummaryView_. Both inflate overloads delegate to bind,
 * which checks the three ids in order. It builds the binding only when all three are found, and
 * otherwise throws a NullPointerException with the resource name of the first missing id.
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
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailProfileSummaryView_;

public final class ContentSgDetailReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SGDetailProfileSummaryView_ profileSummaryView;

  @NonNull
  public final CustomFont title;

  private ContentSgDetailReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull SGDetailProfileSummaryView_ profileSummaryView, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.profileSummaryView = profileSummaryView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSgDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSgDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_sg_detail_review, parent, false);
    // attachToParent is applied here rather than by the inflater, so a true flag requires parent
    // to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSgDetailReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run arrow, profile_summary_view, title; if only title is absent, the first two
      // succeed and the message names title.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.profile_summary_view;
      // The result type of findChildViewById is taken from this variable, so a child with this id
      // of any other class fails with ClassCastException at this assignment.
      SGDetailProfileSummaryView_ profileSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (profileSummaryView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ContentSgDetailReviewBinding((LinearLayout) rootView, arrow, profileSummaryView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
