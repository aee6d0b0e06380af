/*
 * Wraps R.layout.view_sg_v2_bidding_list, whose root is a RelativeLayout, and holds five children
 * found by id plus rlBg. bind checks each id in order and throws on the first one that is absent.
 * rlBg is not looked up but taken from the root itself, so rlBg and getRoot() return the same
 * object. Only bind calls the private constructor, so every field of a returned binding is set.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewSgV2BiddingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont depreciation;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Typed as plain View, so a view of any class under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CustomFont yourself;

  private ViewSgV2BiddingListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont depreciation, @NonNull CustomFont name, @NonNull CustomFont price,
      @NonNull RelativeLayout rlBg, @NonNull View view, @NonNull CustomFont yourself) {
    this.rootView = rootView;
    this.depreciation = depreciation;
    this.name = name;
    this.price = price;
    this.rlBg = rlBg;
    this.view = view;
    this.yourself = yourself;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSgV2BiddingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSgV2BiddingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the root is added by hand, and a
    // null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_sg_v2_bidding_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSgV2BiddingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.depreciation;
      CustomFont depreciation = ViewBindings.findChildViewById(rootView, id);
      if (depreciation == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is used directly here rather than looked up, so there is no null check and id is
      // left unchanged; a later missing view still reports its own id.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yourself;
      CustomFont yourself = ViewBindings.findChildViewById(rootView, id);
      if (yourself == null) {
        break missingId;
      }

      return new ViewSgV2BiddingListBinding((RelativeLayout) rootView, depreciation, name, price,
          rlBg, view, yourself);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
