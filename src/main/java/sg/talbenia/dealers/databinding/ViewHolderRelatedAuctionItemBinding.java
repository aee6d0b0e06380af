/*
 * Gives typed access to the related auction item layout. inflate builds
 * R.layout.view_holder_related_auction_item and passes its root to bind. bind searches for the
 * seven required children in order and either builds the binding or throws, naming the first id it
 * could not find. The root must be a LinearLayout.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Only bind creates instances, and inflate calls it too, so every binding has passed all seven
 * child checks.
 */
public final class ViewHolderRelatedAuctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont bidPriceText;

  @NonNull
  public final CustomFont biddersText;

  @NonNull
  public final CustomFont bidsText;

  @NonNull
  public final CustomFont dateText;

  /**
   * The one container among the children, typed as FrameLayout; the other six fields are
   * CustomFont text views.
   */
  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final CustomFont statusText;

  @NonNull
  public final CustomFont timeText;

  /**
   * Stores each argument unchanged in the same order as the fields; bind passes only non-null
   * views.
   */
  private ViewHolderRelatedAuctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont bidPriceText, @NonNull CustomFont biddersText,
      @NonNull CustomFont bidsText, @NonNull CustomFont dateText,
      @NonNull FrameLayout statusContainer, @NonNull CustomFont statusText,
      @NonNull CustomFont timeText) {
    this.rootView = rootView;
    this.bidPriceText = bidPriceText;
    this.biddersText = biddersText;
    this.bidsText = bidsText;
    this.dateText = dateText;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRelatedAuctionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRelatedAuctionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent so the root's layout attributes become LayoutParams, but defers
    // attaching to the addView step below.
    View root = inflater.inflate(R.layout.view_holder_related_auction_item, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRelatedAuctionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the view being searched for. Example: if bid_price_text and bidders_text exist but
    // bids_text does not, the block exits with id equal to R.id.bids_text, and date_text through
    // time_text are never searched.
    missingId: {
      id = R.id.bid_price_text;
      CustomFont bidPriceText = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceText == null) {
        break missingId;
      }

      id = R.id.bidders_text;
      CustomFont biddersText = ViewBindings.findChildViewById(rootView, id);
      if (biddersText == null) {
        break missingId;
      }

      id = R.id.bids_text;
      CustomFont bidsText = ViewBindings.findChildViewById(rootView, id);
      if (bidsText == null) {
        break missingId;
      }

      id = R.id.date_text;
      CustomFont dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_container;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      CustomFont statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      CustomFont timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all seven lookups, so a root of another type fails
      // here with ClassCastException.
      return new ViewHolderRelatedAuctionItemBinding((LinearLayout) rootView, bidPriceText,
          biddersText, bidsText, dateText, statusContainer, statusText, timeText);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
