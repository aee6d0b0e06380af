/*
 * Gives typed access to the view_detail_partner_storefront layout: a LinearLayout root holding a
 * banner ImageView, a RelativeLayout title area, two CustomFont text views, a CircleImageView and
 * a plain View. Both inflate overloads produce the root and pass it to bind. bind searches for the
 * six children in a fixed order and builds the binding only if every one is found. Otherwise it
 * throws a NullPointerException naming the first ID missing. No field here besides rootView points
 * at the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.CircleImageView;

/**
 * Typed handles for view_detail_partner_storefront. CustomFont here is imported from
 * sg.talbenia.components.view.font, a different class from the one the neighboring bindings import
 * from sg.talbenia.dealers.custom.font.
 */
public final class ViewDetailPartnerStorefrontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartnerBanners;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final CustomFont sellerDescription;

  @NonNull
  public final CircleImageView sellerLogo;

  @NonNull
  public final CustomFont sellerName;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View viewDetail;

  /**
   * Private; bind is the only caller and has checked all six views for null before calling it.
   */
  private ViewDetailPartnerStorefrontBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPartnerBanners, @NonNull RelativeLayout layoutTitle,
      @NonNull CustomFont sellerDescription, @NonNull CircleImageView sellerLogo,
      @NonNull CustomFont sellerName, @NonNull View viewDetail) {
    this.rootView = rootView;
    this.ivPartnerBanners = ivPartnerBanners;
    this.layoutTitle = layoutTitle;
    this.sellerDescription = sellerDescription;
    this.sellerLogo = sellerLogo;
    this.sellerName = sellerName;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailPartnerStorefrontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailPartnerStorefrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root its layout params. The explicit
    // addView below attaches the root only when attachToParent is true, so it is never added
    // twice.
    View root = inflater.inflate(R.layout.view_detail_partner_storefront, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailPartnerStorefrontBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks out with id set to that view's ID, so only
    // one missing view is ever reported.
    missingId: {
      id = R.id.iv_partner_banners;
      ImageView ivPartnerBanners = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerBanners == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.seller_description;
      CustomFont sellerDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerDescription == null) {
        break missingId;
      }

      id = R.id.seller_logo;
      // The lookup is generic, so the found view is returned as CircleImageView; a view with this
      // ID of another type would throw ClassCastException at this assignment.
      CircleImageView sellerLogo = ViewBindings.findChildViewById(rootView, id);
      if (sellerLogo == null) {
        break missingId;
      }

      id = R.id.seller_name;
      CustomFont sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.view_detail;
      // Looked up even though it is a plain View, so a layout without view_detail still fails here
      // instead of leaving the field null.
      View viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // Unlike the lookups, the root is taken by cast, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewDetailPartnerStorefrontBinding((LinearLayout) rootView, ivPartnerBanners,
          layoutTitle, sellerDescription, sellerLogo, sellerName, viewDetail);
    }
    // Example: if seller_logo and seller_name are both absent, the break at seller_logo leaves
    // that ID in id, and only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
