/*
 * Turns the fragment_your_auction layout into a holder of its root, SearchView and listing view.
 * Both inflate methods build the view tree and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind checks each required child before construction, so every child field
 * holds a found view.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.your_auction.YourAuctionListingView_;

public final class FragmentYourAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final YourAuctionListingView_ yourListingView;

  /**
   * Private, so instances come only from bind after all its lookups succeed.
   */
  private FragmentYourAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchView, @NonNull YourAuctionListingView_ yourListingView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.yourListingView = yourListingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only lends layout params. The manual addView keeps
    // root as the layout's own root for bind, and passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_your_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourAuctionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.your_listing_view;
      YourAuctionListingView_ yourListingView = ViewBindings.findChildViewById(rootView, id);
      if (yourListingView == null) {
        break missingId;
      }

      return new FragmentYourAuctionBinding((LinearLayout) rootView, searchView, yourListingView);
    }
    // id still names the failed lookup: for example, a tree with search_view but no
    // your_listing_view reports your_listing_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
