/*
 * Binds the fragment_indonesia_home layout, holding its RelativeLayout root and three custom child
 * views found by id: a banner, a popular-category view and a listing view. inflate builds the tree
 * and passes it to bind. bind looks up the ids in that order and throws a NullPointerException
 * naming the first one that has no matching descendant, so a returned binding never holds a null
 * view.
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
import sg.talbenia.dealers.ui.home.listing.HomeListingView_;
import sg.talbenia.dealers.ui.home.popular_categories.HomePopularCategoryView_;

public final class FragmentIndonesiaHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView_ bannerView;

  @NonNull
  public final HomePopularCategoryView_ homePopularCategoryView;

  @NonNull
  public final HomeListingView_ listingView;

  private FragmentIndonesiaHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView_ bannerView,
      @NonNull HomePopularCategoryView_ homePopularCategoryView,
      @NonNull HomeListingView_ listingView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.homePopularCategoryView = homePopularCategoryView;
    this.listingView = listingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndonesiaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the layout params from the layout's root
    // tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndonesiaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_indonesia_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndonesiaHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its id for the error message.
    int id;
    // With banner_view present and home_popular_category_view absent, id holds
    // R.id.home_popular_category_view at the break, and listing_view is never looked up.
    missingId: {
      id = R.id.banner_view;
      BannerView_ bannerView = ((BannerView_) ViewBindings.findChildViewById(rootView, id));
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.home_popular_category_view;
      HomePopularCategoryView_ homePopularCategoryView = ((HomePopularCategoryView_) ViewBindings.findChildViewById(rootView, id));
      if (homePopularCategoryView == null) {
        break missingId;
      }

      id = R.id.listing_view;
      // Here listing_view is cast to HomeListingView_, while FragmentHomeSingaporeBinding binds
      // the same id as SGHomeListingV2View_. Each layout must therefore use the class its own
      // binding expects, or the cast throws ClassCastException.
      HomeListingView_ listingView = ((HomeListingView_) ViewBindings.findChildViewById(rootView, id));
      if (listingView == null) {
        break missingId;
      }

      return new FragmentIndonesiaHomeBinding((RelativeLayout) rootView, bannerView,
          homePopularCategoryView, listingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
