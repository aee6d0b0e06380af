/*
 * Binds the view_wide_listing_item layout, a RelativeLayout root with twelve required children:
 * CustomFont labels, LinearLayout containers, two labels of the components CustomFont type, and a
 * PhotoListView_. Both inflate overloads inflate the layout and delegate to bind. A caller can
 * also pass an already inflated root to bind directly. bind resolves the children one id at a time
 * in the order of the fields, returns a binding holding all of them, or throws a
 * NullPointerException naming the first id it could not find. Fields are final and set only in the
 * private constructor.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.list.PhotoListView_;

public final class ViewWideListingItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont additionalInfo;

  @NonNull
  public final LinearLayout additionalInfoView;

  @NonNull
  public final CustomFont bidingType;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final LinearLayout descView;

  /**
   * Two different CustomFont classes are used in this class. The simple name refers to
   * sg.talbenia.dealers.custom.font.CustomFont through the import, so the two label fields must keep
   * the fully qualified sg.talbenia.components.view.font.CustomFont. Importing both by simple name
   * would not compile.
   */
  @NonNull
  public final sg.talbenia.components.view.font.CustomFont labelAuctionType;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont labelPartnerSeller;

  /**
   * Typed as PhotoListView_, so bind's lookup for photo_list_view must find a view of that class.
   */
  @NonNull
  public final PhotoListView_ photoListView;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final CustomFont subtitle;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final LinearLayout titleView;

  private ViewWideListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont additionalInfo, @NonNull LinearLayout additionalInfoView,
      @NonNull CustomFont bidingType, @NonNull CustomFont desc, @NonNull LinearLayout descView,
      @NonNull sg.talbenia.components.view.font.CustomFont labelAuctionType,
      @NonNull sg.talbenia.components.view.font.CustomFont labelPartnerSeller,
      @NonNull PhotoListView_ photoListView, @NonNull CustomFont price,
      @NonNull CustomFont subtitle, @NonNull CustomFont title, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoView = additionalInfoView;
    this.bidingType = bidingType;
    this.desc = desc;
    this.descView = descView;
    this.labelAuctionType = labelAuctionType;
    this.labelPartnerSeller = labelPartnerSeller;
    this.photoListView = photoListView;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so callers attach or measure this object
    // and not a copy.
    return rootView;
  }

  @NonNull
  public static ViewWideListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no layout params
    // from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWideListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes parent supply only layout params. When attachToParent is true, the root
    // is added below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.view_wide_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWideListingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // Java keeps label names apart from variable names, so this label and the String missingId
    // after the block coexist. Each break leaves the block with id already set.
    missingId: {
      // The generic lookup takes its result type from the assignment. A view with this id whose
      // class does not match the declared type causes a ClassCastException here rather than the
      // missing-view exception.
      CustomFont additionalInfo = ViewBindings.findChildViewById(rootView, R.id.additional_info);
      if (additionalInfo == null) {
        id = R.id.additional_info;
        break missingId;
      }

      LinearLayout additionalInfoView = ViewBindings.findChildViewById(rootView, R.id.additional_info_view);
      if (additionalInfoView == null) {
        id = R.id.additional_info_view;
        break missingId;
      }

      CustomFont bidingType = ViewBindings.findChildViewById(rootView, R.id.biding_type);
      if (bidingType == null) {
        id = R.id.biding_type;
        break missingId;
      }

      CustomFont desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      LinearLayout descView = ViewBindings.findChildViewById(rootView, R.id.desc_view);
      if (descView == null) {
        id = R.id.desc_view;
        break missingId;
      }

      // The lookup's result type is the components CustomFont, so the view under
      // label_auction_type must be of that class for the assignment to succeed.
      sg.talbenia.components.view.font.CustomFont labelAuctionType = ViewBindings.findChildViewById(rootView, R.id.label_auction_type);
      if (labelAuctionType == null) {
        id = R.id.label_auction_type;
        break missingId;
      }

      sg.talbenia.components.view.font.CustomFont labelPartnerSeller = ViewBindings.findChildViewById(rootView, R.id.label_partner_seller);
      if (labelPartnerSeller == null) {
        id = R.id.label_partner_seller;
        break missingId;
      }

      // A view found under photo_list_view that is not a PhotoListView_ fails this assignment with
      // a ClassCastException.
      PhotoListView_ photoListView = ViewBindings.findChildViewById(rootView, R.id.photo_list_view);
      if (photoListView == null) {
        id = R.id.photo_list_view;
        break missingId;
      }

      CustomFont price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }

      CustomFont subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      // title is checked before title_view. If both are absent, the exception names title only,
      // since the block is left at the first miss.
      CustomFont title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      LinearLayout titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        id = R.id.title_view;
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twelve lookups succeed, so a root of
      // another type is reported as a ClassCastException only when no child is missing.
      return new ViewWideListingItemBinding((RelativeLayout) rootView, additionalInfo,
          additionalInfoView, bidingType, desc, descView, labelAuctionType, labelPartnerSeller,
          photoListView, price, subtitle, title, titleView);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing price child
    // produces a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
