/*
 * Wraps the dialog_auction_bid_accepted layout, holding seven checked child views beside its
 * RelativeLayout root. The inflate overloads load the layout and always end in bind. bind searches
 * rootView for each expected ID in a fixed order and throws a NullPointerException naming the
 * first one absent; only when all are present does it call the private constructor. getRoot
 * returns the root for display, and the public final fields stay fixed for the binding's life.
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

public final class DialogAuctionBidAcceptedBinding implements ViewBinding {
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

  /**
   * Private and reached only from bind, after every child has been confirmed non-null.
   */
  private DialogAuctionBidAcceptedBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAuctionBidAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionBidAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because with true
    // LayoutInflater returns the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.dialog_auction_bid_accepted, parent, false);
    if (attachToParent) {
      // parent is used unchecked, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionBidAcceptedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Leaving the block by break sends control to the throw with id still set to the failed
    // lookup. For example, if title_container is absent, the message names title_container and
    // title_text is never searched.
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

      // All seven children were found; the cast throws ClassCastException if the view passed to
      // bind is not a RelativeLayout.
      return new DialogAuctionBidAcceptedBinding((RelativeLayout) rootView, btnClose, desc,
          finalPriceText, highestOfferTitle, recyclerView, titleContainer, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
