/*
 * Wraps the item_sg_home_seller layout, whose LinearLayout root carries a logo image and a name
 * text. The inflate overloads pass the inflated root to bind. bind looks up the two children by ID
 * and reuses the root as layoutSeller, so getRoot() and layoutSeller refer to one and the same
 * view.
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

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

/**
 * Binding for item_sg_home_seller. Its CustomFont comes from sg.talbenia.components, not from the
 * dealers font package the other bindings here import.
 */
public final class ItemSgHomeSellerBinding implements ViewBinding {
  /**
   * Same object as layoutSeller; both are set from the one view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutSeller;

  @NonNull
  public final CustomFont logoName;

  private ItemSgHomeSellerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutSeller, @NonNull CustomFont logoName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutSeller = layoutSeller;
    this.logoName = logoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSgHomeSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSgHomeSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view handed to bind is the layout root. When attachToParent
    // is true, the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.item_sg_home_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSgHomeSellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // layoutSeller is not looked up, because the lookup helper searches only below the root; the
      // root itself is taken by casting instead. If the root is not a LinearLayout, this throws
      // ClassCastException before logo_name is even checked.
      LinearLayout layoutSeller = (LinearLayout) rootView;

      // id is reassigned here so that a failed lookup reports logo_name rather than iv_logo.
      id = R.id.logo_name;
      CustomFont logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      return new ItemSgHomeSellerBinding((LinearLayout) rootView, ivLogo, layoutSeller, logoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
