/*
 * Binds the item_bidding_list_favourite_v2 row: its LinearLayout root plus the name, price and
 * yourself CustomFont views. bind first takes the root as layout, then looks up the three views in
 * order, and constructs the holder only when all are found. inflate builds the tree and delegates
 * to bind.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ItemBiddingListFavouriteV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final CustomFont yourself;

  private ItemBiddingListFavouriteV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull CustomFont name, @NonNull CustomFont price,
      @NonNull CustomFont yourself) {
    this.rootView = rootView;
    this.layout = layout;
    this.name = name;
    this.price = price;
    this.yourself = yourself;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiddingListFavouriteV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiddingListFavouriteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only gives layout params. The view is added to
    // the parent by hand below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_bidding_list_favourite_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiddingListFavouriteV2Binding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is set, so a root of the wrong type throws
      // ClassCastException instead of reaching the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.yourself;
      CustomFont yourself = ViewBindings.findChildViewById(rootView, id);
      if (yourself == null) {
        break missingId;
      }

      return new ItemBiddingListFavouriteV2Binding((LinearLayout) rootView, layout, name, price,
          yourself);
    }
    // id names the lookup that failed, for example price when name exists but price does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
