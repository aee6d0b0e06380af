/*
 * Binds the fragment_auction_v2_list layout, whose root is a SwipeRefreshLayout. The inflate
 * overloads build the tree and bind runs sixteen ID lookups under the root: list, search field and
 * bar, tabs, filter and badge images, frames, labels, and the custom FollowView_ and
 * RevokeUnFollowView_. The empty-state container is wrapped in its own ViewEmptyStateBinding. The
 * root is reused as swipeToRefresh. All seventeen public fields are set or binding fails, so
 * callers can use any of them without null checks. Renaming an ID in the layout changes its R.id
 * constant, which bind must then match.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.FollowView_;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.RevokeUnFollowView_;

public final class FragmentAuctionV2ListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView auctionListView;

  @NonNull
  public final AutoCompleteTextView autocompleteTextForSuggest;

  @NonNull
  public final CustomFont biddingExtended;

  /**
   * A nested binding rather than a View; use emptyView.getRoot() for the container itself.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final FollowView_ followView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final ImageView imageBadgeCount;

  @NonNull
  public final ImageView ivRemoveLabel;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RevokeUnFollowView_ revokeUnfollow;

  @NonNull
  public final MaterialCardView searchBar;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Holds the same object as rootView, since the layout's top view is the swipe layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final RelativeLayout titipJualView;

  @NonNull
  public final CustomFont title;

  private FragmentAuctionV2ListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView auctionListView,
      @NonNull AutoCompleteTextView autocompleteTextForSuggest,
      @NonNull CustomFont biddingExtended, @NonNull ViewEmptyStateBinding emptyView,
      @NonNull FollowView_ followView, @NonNull FrameLayout frame, @NonNull FrameLayout frameImage,
      @NonNull ImageView imageBadgeCount, @NonNull ImageView ivRemoveLabel,
      @NonNull LinearLayout layoutFilter, @NonNull RevokeUnFollowView_ revokeUnfollow,
      @NonNull MaterialCardView searchBar, @NonNull LinearLayout searchContainer,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TabLayout tabsLayout,
      @NonNull RelativeLayout titipJualView, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.auctionListView = auctionListView;
    this.autocompleteTextForSuggest = autocompleteTextForSuggest;
    this.biddingExtended = biddingExtended;
    this.emptyView = emptyView;
    this.followView = followView;
    this.frame = frame;
    this.frameImage = frameImage;
    this.imageBadgeCount = imageBadgeCount;
    this.ivRemoveLabel = ivRemoveLabel;
    this.layoutFilter = layoutFilter;
    this.revokeUnfollow = revokeUnfollow;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.swipeToRefresh = swipeToRefresh;
    this.tabsLayout = tabsLayout;
    this.titipJualView = titipJualView;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionV2ListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionV2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params. The addView below attaches,
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auction_v2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionV2ListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // id is overwritten before each of the sixteen lookups, so it names the failing view on a
    // break. For example, if both frame and title are missing, frame is reported because it is
    // checked earlier. Until the constructor call, all lookups are local, so a failure leaves
    // nothing half-built.
    missingId: {
      id = R.id.auction_list_view;
      RecyclerView auctionListView = ViewBindings.findChildViewById(rootView, id);
      if (auctionListView == null) {
        break missingId;
      }

      // R.id names follow the layout exactly, so this one and tabsLayout keep camelCase while the
      // rest use underscores.
      id = R.id.autocompleteTextForSuggest;
      AutoCompleteTextView autocompleteTextForSuggest = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextForSuggest == null) {
        break missingId;
      }

      id = R.id.bidding_extended;
      CustomFont biddingExtended = ViewBindings.findChildViewById(rootView, id);
      if (biddingExtended == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Only the container is null-checked above; its inner views are left to
      // ViewEmptyStateBinding.bind.
      ViewEmptyStateBinding binding_emptyView = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.follow_view;
      // The generic result is cast to FollowView_ on assignment. A view of another class under
      // follow_view throws ClassCastException instead of breaking out.
      FollowView_ followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.image_badge_count;
      ImageView imageBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeCount == null) {
        break missingId;
      }

      id = R.id.iv_remove_label;
      ImageView ivRemoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLabel == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.revoke_unfollow;
      RevokeUnFollowView_ revokeUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (revokeUnfollow == null) {
        break missingId;
      }

      id = R.id.search_bar;
      MaterialCardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // No lookup: the root is the swipe layout. id still holds R.id.search_container, but no
      // break can occur before the next assignment, so the message stays accurate.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.titip_jual_view;
      RelativeLayout titipJualView = ViewBindings.findChildViewById(rootView, id);
      if (titipJualView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // At this point all sixteen looked-up views are non-null. rootView is passed twice, as the
      // root and as swipeToRefresh, after a cast that needs a SwipeRefreshLayout root.
      return new FragmentAuctionV2ListBinding((SwipeRefreshLayout) rootView, auctionListView,
          autocompleteTextForSuggest, biddingExtended, binding_emptyView, followView, frame,
          frameImage, imageBadgeCount, ivRemoveLabel, layoutFilter, revokeUnfollow, searchBar,
          searchContainer, swipeToRefresh, tabsLayout, titipJualView, title);
    }
    // Reached only through a break. getResourceName turns the failing id into a package:id/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
