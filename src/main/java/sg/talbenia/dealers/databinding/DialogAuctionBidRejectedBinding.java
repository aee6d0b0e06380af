/*
 * Holds typed references to the seven children of the dialog_auction_bid_rejected layout under a
 * RelativeLayout root: an ImageView, four CustomFont views, a RecyclerView and a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds every child by ID
 * before it calls the private constructor, so no instance exists with a missing view. Callers show
 * the tree through getRoot and reach its children through the public final fields.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogAuctionBidRejectedBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the inflated root to RelativeLayout before it
   * is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont finalPriceText;

  @NonNull
  public final CustomFont highestOfferTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final CustomFont titleText;

  private DialogAuctionBidRejectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull CustomFont desc, @NonNull CustomFont finalPriceText,
      @NonNull CustomFont highestOfferTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleContainer, @NonNull CustomFont titleText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.desc = desc;
    this.finalPriceText = finalPriceText;
    this.highestOfferTitle = highestOfferTitle;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionBidRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and the tree comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionBidRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root instead
    // of the parent; a given parent only supplies layout params, and addView is then called on it,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auction_bid_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionBidRejectedBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Each step stores the ID in id before searching, so after a break id names the view that was
    // not found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.final_price_text;
      CustomFont finalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceText == null) {
        break missingId;
      }

      id = R.id.highest_offer_title;
      CustomFont highestOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (highestOfferTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFont titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; if the root is not a RelativeLayout, the
      // cast throws ClassCastException.
      return new DialogAuctionBidRejectedBinding((RelativeLayout) rootView, btnClose, desc,
          finalPriceText, highestOfferTitle, recyclerView, titleContainer, titleText);
    }
    // getResourceName yields the package:type/entry form, so a missing title_text gives a message
    // ending in :id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
