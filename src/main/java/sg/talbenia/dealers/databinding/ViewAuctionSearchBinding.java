/*
 * Binds the view_auction_search layout to five typed child references: an AutoCompleteTextView, a
 * FrameLayout, an AuctionPartnerSortView_, a MaterialCardView and a LinearLayout. The inflate
 * overloads lead to bind. bind finds each child under the root, or throws naming the first one
 * that is absent.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.auction.search.AuctionPartnerSortView_;

public final class ViewAuctionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteTextForSuggest;

  @NonNull
  public final FrameLayout frame;

  /**
   * Declared with the class AuctionPartnerSortView_, so the view found under partner_sort must be
   * of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AuctionPartnerSortView_ partnerSort;

  @NonNull
  public final MaterialCardView searchBar;

  @NonNull
  public final LinearLayout searchContainer;

  private ViewAuctionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocompleteTextForSuggest, @NonNull FrameLayout frame,
      @NonNull AuctionPartnerSortView_ partnerSort, @NonNull MaterialCardView searchBar,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.autocompleteTextForSuggest = autocompleteTextForSuggest;
    this.frame = frame;
    this.partnerSort = partnerSort;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then adding by hand keeps root as the layout's own top
    // view, which bind requires. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_auction_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and id always holds the one being tried, so after a break it
    // names the first missing child. For instance, a tree lacking both frame and search_bar
    // reports frame.
    missingId: {
      id = R.id.autocompleteTextForSuggest;
      AutoCompleteTextView autocompleteTextForSuggest = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextForSuggest == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.partner_sort;
      AuctionPartnerSortView_ partnerSort = ViewBindings.findChildViewById(rootView, id);
      if (partnerSort == null) {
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

      return new ViewAuctionSearchBinding((LinearLayout) rootView, autocompleteTextForSuggest, frame,
          partnerSort, searchBar, searchContainer);
    }
    // Reached only by a break; the resource name gives the message a readable id instead of a raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
