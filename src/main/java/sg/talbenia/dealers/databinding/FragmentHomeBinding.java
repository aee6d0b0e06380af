/*
 * Binds the home screen layout: a NestedScrollView root holding five required section views
 * (banner, menu, popular categories, listing, recommended). bind searches for them in that order
 * and builds the binding only when all five are found. Otherwise the first missing ID is reported
 * in a NullPointerException. Callers get the scroll root through getRoot and each section through
 * its public field.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.home.banner.BannerView_;
import sg.talbenia.dealers.ui.home.listing.HomeListingView_;
import sg.talbenia.dealers.ui.home.menu.HomeMenuView_;
import sg.talbenia.dealers.ui.home.popular_categories.HomePopularCategoryView_;
import sg.talbenia.dealers.ui.home.recommended.HomeRecommendedView_;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the passed root to NestedScrollView, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerView_ bannerView;

  @NonNull
  public final HomeMenuView_ homeMenuView;

  @NonNull
  public final HomePopularCategoryView_ homePopularCategoryView;

  @NonNull
  public final HomeListingView_ listingView;

  @NonNull
  public final HomeRecommendedView_ recommendedView;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerView_ bannerView, @NonNull HomeMenuView_ homeMenuView,
      @NonNull HomePopularCategoryView_ homePopularCategoryView,
      @NonNull HomeListingView_ listingView, @NonNull HomeRecommendedView_ recommendedView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.homeMenuView = homeMenuView;
    this.homePopularCategoryView = homePopularCategoryView;
    this.listingView = listingView;
    this.recommendedView = recommendedView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with any parent used only for layout params. The addView below attaches
    // the root on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the five lookups breaks out with id still set to that ID. Example: if the
    // banner and menu views are found but home_popular_category_view is not, the message names
    // home_popular_category_view and the last two lookups never run.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches beneath the scroll root, not the root itself.
      BannerView_ bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.home_menu_view;
      HomeMenuView_ homeMenuView = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuView == null) {
        break missingId;
      }

      id = R.id.home_popular_category_view;
      HomePopularCategoryView_ homePopularCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (homePopularCategoryView == null) {
        break missingId;
      }

      id = R.id.listing_view;
      HomeListingView_ listingView = ViewBindings.findChildViewById(rootView, id);
      if (listingView == null) {
        break missingId;
      }

      id = R.id.recommended_view;
      HomeRecommendedView_ recommendedView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedView == null) {
        break missingId;
      }

      // Reached only after all five section views have been found.
      return new FragmentHomeBinding((NestedScrollView) rootView, bannerView, homeMenuView,
          homePopularCategoryView, listingView, recommendedView);
    }
    // Example: "Missing required view with ID: sg.talbenia.dealers:id/banner_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
