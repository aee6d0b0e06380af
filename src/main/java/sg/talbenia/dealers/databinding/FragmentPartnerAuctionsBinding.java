/*
 * Binds the fragment_partner_auctions layout, whose root is a SwipeRefreshLayout, to typed fields.
 * It holds a search view, a RecyclerView and a nested binding for the empty-state section. inflate
 * builds the tree and hands its root to bind. bind looks up the three required children in order,
 * wraps the empty-state view in its own binding, and reuses the root as the refresh container. Any
 * missing child stops binding with an exception that names its resource id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView_;

public final class FragmentPartnerAuctionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a nested binding rather than a raw view: the empty-state section's own children are
   * reached through this object.
   */
  @NonNull
  public final ViewEmptyStateV2Binding emptyView;

  @NonNull
  public final AuctionSearchView_ partnerSearch;

  @NonNull
  public final RecyclerView recyclerPartnerAuctions;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentPartnerAuctionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewEmptyStateV2Binding emptyView, @NonNull AuctionSearchView_ partnerSearch,
      @NonNull RecyclerView recyclerPartnerAuctions, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.partnerSearch = partnerSearch;
    this.recyclerPartnerAuctions = recyclerPartnerAuctions;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the SwipeRefreshLayout root for bind. When
    // attachToParent is true, parent must be non-null for the following addView call.
    View root = inflater.inflate(R.layout.fragment_partner_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerAuctionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break reports the first absent view. For
    // example, if empty_view and partner_search are found but recycler_partner_auctions is not,
    // the message names recycler_partner_auctions.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewEmptyStateV2Binding.bind always receives the found
      // empty_view element.
      ViewEmptyStateV2Binding binding_emptyView = ViewEmptyStateV2Binding.bind(emptyView);

      id = R.id.partner_search;
      AuctionSearchView_ partnerSearch = ViewBindings.findChildViewById(rootView, R.id.partner_search);
      if (partnerSearch == null) {
        break missingId;
      }

      id = R.id.recycler_partner_auctions;
      RecyclerView recyclerPartnerAuctions = ViewBindings.findChildViewById(rootView, R.id.recycler_partner_auctions);
      if (recyclerPartnerAuctions == null) {
        break missingId;
      }

      // The root view itself is the swipe-to-refresh container.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      // swipeToRefresh and getRoot() return the same object. It needs no lookup and no id, so it
      // can never be the view named in the exception.
      return new FragmentPartnerAuctionsBinding((SwipeRefreshLayout) rootView, binding_emptyView,
          partnerSearch, recyclerPartnerAuctions, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
