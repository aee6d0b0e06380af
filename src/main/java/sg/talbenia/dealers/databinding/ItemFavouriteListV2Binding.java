/*
 * Binds the item_favourite_list_v2 layout, whose LinearLayout root holds a FavouriteItemBidView_
 * and a FavouriteItemInfoView_, into a holder with one final field for each. inflate creates the
 * tree and hands it to bind. bind checks favour_bid, then favour_info, and builds the holder only
 * when both exist.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.auction.listingv2.favourites.th.FavouriteItemBidView_;
import sg.talbenia.dealers.ui.auction.listingv2.favourites.th.FavouriteItemInfoView_;

public final class ItemFavouriteListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FavouriteItemBidView_ favourBid;

  @NonNull
  public final FavouriteItemInfoView_ favourInfo;

  private ItemFavouriteListV2Binding(@NonNull LinearLayout rootView,
      @NonNull FavouriteItemBidView_ favourBid, @NonNull FavouriteItemInfoView_ favourInfo) {
    this.rootView = rootView;
    this.favourBid = favourBid;
    this.favourInfo = favourInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflating with true would return
    // parent, and bind would then receive the parent instead of the row.
    View root = inflater.inflate(R.layout.item_favourite_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteListV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before favour_info, so if both are missing the message names favour_bid, since the
      // first failed lookup ends the block.
      id = R.id.favour_bid;
      FavouriteItemBidView_ favourBid = ViewBindings.findChildViewById(rootView, id);
      if (favourBid == null) {
        break missingId;
      }

      id = R.id.favour_info;
      FavouriteItemInfoView_ favourInfo = ViewBindings.findChildViewById(rootView, id);
      if (favourInfo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemFavouriteListV2Binding((LinearLayout) rootView, favourBid, favourInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
