/*
 * Holds typed references to the nine required children of the dialog_auction_history layout, whose
 * root is a NestedScrollView: three RecyclerViews, five CustomFont views and an ImageView. The
 * inflate overloads produce the tree and pass it to bind. bind looks up each ID and builds the
 * binding only when all are present; otherwise it throws with the name of the first missing ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogAuctionHistoryBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this document, the root here is a NestedScrollView, so getRoot
   * returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView auctionDocuments;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomFont finalPriceText;

  @NonNull
  public final CustomFont highestOfferTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final CustomFont subTitleText;

  @NonNull
  public final CustomFont titleText;

  @NonNull
  public final CustomFont titleTextDocument;

  private DialogAuctionHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView auctionDocuments, @NonNull ImageView btnClose,
      @NonNull CustomFont finalPriceText, @NonNull CustomFont highestOfferTitle,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewHistory,
      @NonNull CustomFont subTitleText, @NonNull CustomFont titleText,
      @NonNull CustomFont titleTextDocument) {
    this.rootView = rootView;
    this.auctionDocuments = auctionDocuments;
    this.btnClose = btnClose;
    this.finalPriceText = finalPriceText;
    this.highestOfferTitle = highestOfferTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.titleTextDocument = titleTextDocument;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so inflate returns the layout's
    // root. addView on parent follows only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_auction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionHistoryBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // id is assigned before every lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      // auction_documents comes first in the alphabetical order of lookups, so it is the ID
      // reported whenever it is missing, even if others are missing too.
      id = R.id.auction_documents;
      RecyclerView auctionDocuments = ViewBindings.findChildViewById(rootView, id);
      if (auctionDocuments == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      CustomFont subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFont titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_document;
      CustomFont titleTextDocument = ViewBindings.findChildViewById(rootView, id);
      if (titleTextDocument == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new DialogAuctionHistoryBinding((NestedScrollView) rootView, auctionDocuments,
          btnClose, finalPriceText, highestOfferTitle, recyclerView, recyclerViewHistory,
          subTitleText, titleText, titleTextDocument);
    }
    // The message carries the resource name, so a missing recyclerViewHistory gives a message
    // ending in :id/recyclerViewHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
