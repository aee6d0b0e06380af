/*
 * Gives typed access to an item_auction_history view: a LinearLayout root with a CustomFont and a
 * nested RecyclerView. inflate produces the tree and bind looks up both children by id. If one is
 * missing, bind throws with the resource name of the first child it cannot find.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemAuctionHistoryBinding implements ViewBinding {
  /**
   * Private layout root; callers reach it through getRoot and reach the children through the
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont auctionDate;

  @NonNull
  public final RecyclerView auctionHistoryItemsRecyclerview;

  private ItemAuctionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont auctionDate, @NonNull RecyclerView auctionHistoryItemsRecyclerview) {
    this.rootView = rootView;
    this.auctionDate = auctionDate;
    this.auctionHistoryItemsRecyclerview = auctionHistoryItemsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens once, through the addView call that
    // follows.
    View root = inflater.inflate(R.layout.item_auction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // auction_date is looked up first; if it is missing, the RecyclerView is never searched for
      // and the message names auction_date.
      id = R.id.auction_date;
      CustomFont auctionDate = ViewBindings.findChildViewById(rootView, id);
      if (auctionDate == null) {
        break missingId;
      }

      id = R.id.auction_history_items_recyclerview;
      RecyclerView auctionHistoryItemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (auctionHistoryItemsRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemAuctionHistoryBinding((LinearLayout) rootView, auctionDate,
          auctionHistoryItemsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
