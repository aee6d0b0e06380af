/*
 * Binds the fragment_home_singapore layout to its RelativeLayout root and to three child views
 * found by id: banner_view, listing_view and seller_view. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind stops at the first id with no
 * matching descendant and throws a NullPointerException naming it, so a returned binding never
 * holds a null view.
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
import sg.talbenia.dealers.ui.home.banner.BannerView_;
import sg.talbenia.dealers.ui.home.listing.SGHomeListingV2View_;
import sg.talbenia.dealers.ui.home.seller.SellerAndCalculateView_;

public final class FragmentHomeSingaporeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView_ bannerView;

  @NonNull
  public final SGHomeListingV2View_ listingView;

  @NonNull
  public final SellerAndCalculateView_ sellerView;

  private FragmentHomeSingaporeBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView_ bannerView, @NonNull SGHomeListingV2View_ listingView,
      @NonNull SellerAndCalculateView_ sellerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.listingView = listingView;
    this.sellerView = sellerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSingaporeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach stays
    // false so the call returns the layout's own root rather than parent, and adding it to parent
    // is left to the next lines.
    View root = inflater.inflate(R.layout.fragment_home_singapore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSingaporeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its id for the error message.
    int id;
    // Lookups run banner, then listing, then seller. With banner_view present and listing_view
    // absent, id holds R.id.listing_view at the break, and seller_view is never searched.
    missingId: {
      id = R.id.banner_view;
      BannerView_ bannerView = ((BannerView_) ViewBindings.findChildViewById(rootView, id));
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.listing_view;
      SGHomeListingV2View_ listingView = ((SGHomeListingV2View_) ViewBindings.findChildViewById(rootView, id));
      if (listingView == null) {
        break missingId;
      }

      id = R.id.seller_view;
      SellerAndCalculateView_ sellerView = ((SellerAndCalculateView_) ViewBindings.findChildViewById(rootView, id));
      if (sellerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeSingaporeBinding((RelativeLayout) rootView, bannerView, listingView,
          sellerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
