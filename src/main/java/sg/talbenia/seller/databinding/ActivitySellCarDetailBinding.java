/*
 * Binds the sell-car detail layout, a CoordinatorLayout root holding a RecyclerView and an
 * included toolbar. inflate builds R.layout.activity_sell_car_detail and bind finds both views by
 * id, wraps the toolbar include in SellerToolbarBinding, or throws a NullPointerException naming
 * whichever id is missing first.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.seller.R;

public final class ActivitySellCarDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recycleDetail;

  /**
   * A nested binding for the toolbar include, created in bind instead of holding the raw view.
   */
  @NonNull
  public final SellerToolbarBinding toolbarParent;

  private ActivitySellCarDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recycleDetail, @NonNull SellerToolbarBinding toolbarParent) {
    this.rootView = rootView;
    this.recycleDetail = recycleDetail;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; the root is then added by
    // hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sell_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellCarDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycle_detail;
      RecyclerView recycleDetail = ViewBindings.findChildViewById(rootView, id);
      if (recycleDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      // Only the include's root view is found here; SellerToolbarBinding.bind resolves its
      // children on the next line.
      View toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }
      SellerToolbarBinding binding_toolbarParent = SellerToolbarBinding.bind(toolbarParent);

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ActivitySellCarDetailBinding((CoordinatorLayout) rootView, recycleDetail,
          binding_toolbarParent);
    }
    // Reached only through a break, and it names the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
