/*
 * Gives typed access to the view_sg_home_seller layout. inflate builds the tree, optionally
 * attaches it, and passes the root to bind. bind looks up an ImageView, a LinearLayout, a
 * RelativeLayout, a RecyclerView and a CustomFont by id, in a fixed order. It returns a binding
 * only when all five are found; otherwise it reports the first missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * The constructor is private and called only from bind, so a binding never holds a null view.
 */
public final class ViewSgHomeSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalculate;

  @NonNull
  public final LinearLayout layoutBrowseSeller;

  @NonNull
  public final RelativeLayout layoutCalculate;

  @NonNull
  public final RecyclerView sellerRecyclerview;

  @NonNull
  public final CustomFont title;

  /**
   * Stores the five child references alongside the root; layoutBrowseSeller is a child found by
   * id, not the root, even though both are LinearLayouts.
   */
  private ViewSgHomeSellerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalculate,
      @NonNull LinearLayout layoutBrowseSeller, @NonNull RelativeLayout layoutCalculate,
      @NonNull RecyclerView sellerRecyclerview, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.ivCalculate = ivCalculate;
    this.layoutBrowseSeller = layoutBrowseSeller;
    this.layoutCalculate = layoutCalculate;
    this.sellerRecyclerview = sellerRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSgHomeSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSgHomeSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root receives parent's layout parameters without being attached
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sg_home_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSgHomeSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id set to its own id. If iv_calculate and
    // layout_browse_seller are found but layout_calculate is not, the error names
    // layout_calculate, and seller_recyclerview and title are skipped.
    missingId: {
      id = R.id.iv_calculate;
      ImageView ivCalculate = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculate == null) {
        break missingId;
      }

      id = R.id.layout_browse_seller;
      LinearLayout layoutBrowseSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrowseSeller == null) {
        break missingId;
      }

      id = R.id.layout_calculate;
      // The declared type must match the view under layout_calculate; a mismatch fails with
      // ClassCastException at this assignment, not with the missing-view message.
      RelativeLayout layoutCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculate == null) {
        break missingId;
      }

      id = R.id.seller_recyclerview;
      RecyclerView sellerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sellerRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ViewSgHomeSellerBinding((LinearLayout) rootView, ivCalculate, layoutBrowseSeller,
          layoutCalculate, sellerRecyclerview, title);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
