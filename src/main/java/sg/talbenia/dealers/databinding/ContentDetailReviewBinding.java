/*
 * Holds typed references to the content_detail_review layout: an arrow ImageView, a
 * DetailProfileSummaryView_ and a CustomFont title under a LinearLayout root. The one-argument
 * inflate delegates with no parent. The three-argument form inflates, optionally adds the root to
 * the parent, and calls bind. bind resolves the three children in order, or throws naming the
 * first id it could not find.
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
import sg.talbenia.dealers.ui.profile.DetailProfileSummaryView_;

public final class ContentDetailReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final DetailProfileSummaryView_ profileSummaryView;

  @NonNull
  public final CustomFont title;

  private ContentDetailReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull DetailProfileSummaryView_ profileSummaryView, @NonNull CustomFont title) {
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
  public static ContentDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here; adding the root to it
    // happens below.
    View root = inflater.inflate(R.layout.content_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.profile_summary_view;
      // The lookup is generic, so the returned view is taken as DetailProfileSummaryView_. A view
      // with this id of another type would fail with ClassCastException at this assignment.
      DetailProfileSummaryView_ profileSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (profileSummaryView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ContentDetailReviewBinding((LinearLayout) rootView, arrow, profileSummaryView,
          title);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
