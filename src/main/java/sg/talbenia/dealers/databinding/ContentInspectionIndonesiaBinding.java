/*
 * Binds the content_inspection_indonesia layout: a LinearLayout root holding a NestedScrollView, a
 * THCommonBottomFloatingLayout_, an ImageView and an IndonesiaDetailInspectionView_. Callers get a
 * binding from inflate or from bind on an existing root. bind checks the four ids in turn and then
 * returns a binding with all four fields set or throws. getRoot returns the same LinearLayout the
 * lookups searched.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView_;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout_;

public final class ContentInspectionIndonesiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final THCommonBottomFloatingLayout_ thCommonBottomFloatingLayout;

  @NonNull
  public final ImageView topBtn;

  @NonNull
  public final IndonesiaDetailInspectionView_ viewInspection;

  /**
   * Being private, it is reached only from bind, after every view has been found non-null.
   */
  private ContentInspectionIndonesiaBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull THCommonBottomFloatingLayout_ thCommonBottomFloatingLayout,
      @NonNull ImageView topBtn, @NonNull IndonesiaDetailInspectionView_ viewInspection) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.thCommonBottomFloatingLayout = thCommonBottomFloatingLayout;
    this.topBtn = topBtn;
    this.viewInspection = viewInspection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInspectionIndonesiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInspectionIndonesiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though a given parent still supplies layout
    // params; the conditional addView below does the attaching. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_inspection_indonesia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInspectionIndonesiaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // R.id.scrollView, R.id.top_btn and R.id.view_inspection are also used by
      // ContentInspectionBinding, but each bind searches only under its own root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.th_common_bottom_floating_layout;
      // If the found view has another type, this assignment throws ClassCastException, not the
      // missing-view NullPointerException.
      THCommonBottomFloatingLayout_ thCommonBottomFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (thCommonBottomFloatingLayout == null) {
        break missingId;
      }

      id = R.id.top_btn;
      ImageView topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.view_inspection;
      IndonesiaDetailInspectionView_ viewInspection = ViewBindings.findChildViewById(rootView, id);
      if (viewInspection == null) {
        break missingId;
      }

      return new ContentInspectionIndonesiaBinding((LinearLayout) rootView, scrollView,
          thCommonBottomFloatingLayout, topBtn, viewInspection);
    }
    // For example, a layout that has the two earlier ids but lacks top_btn reaches here with id
    // set to top_btn and reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
