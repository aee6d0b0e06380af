/*
 * Binds the content_inspection layout, exposing a NestedScrollView, an ImageView and a
 * DetailInspectionView_ under a RelativeLayout root. Both inflate overloads funnel into bind,
 * which requires all three children and otherwise throws a NullPointerException naming the first
 * absent id. The binding only keeps references and does not configure any of the views.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.auction.detail.DetailInspectionView_;

public final class ContentInspectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView topBtn;

  @NonNull
  public final DetailInspectionView_ viewInspection;

  private ContentInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ImageView topBtn,
      @NonNull DetailInspectionView_ viewInspection) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topBtn = topBtn;
    this.viewInspection = viewInspection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInspectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order scrollView, top_btn, view_inspection; if several are missing, the
      // exception names the earliest in this order.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_btn;
      ImageView topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.view_inspection;
      DetailInspectionView_ viewInspection = ViewBindings.findChildViewById(rootView, id);
      if (viewInspection == null) {
        break missingId;
      }

      // This cast needs the root to be a RelativeLayout, which getRoot's return type also assumes.
      return new ContentInspectionBinding((RelativeLayout) rootView, scrollView, topBtn,
          viewInspection);
    }
    // Only reached by break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
