/*
 * Binds one auction listing item: a RelativeLayout root holding a photo list view and a detail
 * title view. inflate builds the tree and bind resolves both children by ID, failing with a
 * NullPointerException that names the first missing one.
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
import sg.talbenia.dealers.ui.auction.detail.DetailTitleView_;
import sg.talbenia.dealers.ui.auction.detail.PhotoListView_;

public final class BrowseAuctionListingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoListView_ photoListView;

  @NonNull
  public final DetailTitleView_ titleView;

  private BrowseAuctionListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoListView_ photoListView, @NonNull DetailTitleView_ titleView) {
    this.rootView = rootView;
    this.photoListView = photoListView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseAuctionListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseAuctionListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters from it without being attached;
    // attachment only happens via addView when requested.
    View root = inflater.inflate(R.layout.browse_auction_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseAuctionListingItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its ID can be reported.
    int id;
    // photo_list_view is checked before title_view, so if both are missing the exception names
    // photo_list_view.
    missingId: {
      id = R.id.photo_list_view;
      PhotoListView_ photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.title_view;
      DetailTitleView_ titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a RelativeLayout.
      return new BrowseAuctionListingItemBinding((RelativeLayout) rootView, photoListView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
