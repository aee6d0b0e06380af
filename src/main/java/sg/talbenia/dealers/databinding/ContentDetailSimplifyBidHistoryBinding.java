/*
 * Binds the content_detail_simplify_bid_history layout: a LinearLayout root holding two
 * LinearLayout groups and four CustomFont views named for the highest offer, the offer count, your
 * highest offer and your offer date and time. inflate creates the tree and always routes through
 * bind. bind looks up all six children in a fixed order and builds the instance only when every
 * one is found. Otherwise it throws a NullPointerException naming the first missing id. The fields
 * are final and public, so callers work with the views directly through them.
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

public final class ContentDetailSimplifyBidHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont highestOffer;

  @NonNull
  public final LinearLayout highestOfferView;

  @NonNull
  public final CustomFont offerCount;

  @NonNull
  public final CustomFont yourHighestOffer;

  @NonNull
  public final LinearLayout yourHighestOfferView;

  @NonNull
  public final CustomFont yourOfferDateTime;

  private ContentDetailSimplifyBidHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont highestOffer, @NonNull LinearLayout highestOfferView,
      @NonNull CustomFont offerCount, @NonNull CustomFont yourHighestOffer,
      @NonNull LinearLayout yourHighestOfferView, @NonNull CustomFont yourOfferDateTime) {
    this.rootView = rootView;
    this.highestOffer = highestOffer;
    this.highestOfferView = highestOfferView;
    this.offerCount = offerCount;
    this.yourHighestOffer = yourHighestOffer;
    this.yourHighestOfferView = yourHighestOfferView;
    this.yourOfferDateTime = yourOfferDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailSimplifyBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailSimplifyBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand afterwards keeps the parent's
    // layout params while letting the caller choose whether to attach. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.content_detail_simplify_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailSimplifyBidHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message. For example, if both highest_offer_view and
    // your_offer_date_time are absent, id is left at highest_offer_view when the block exits, and
    // that name is reported.
    missingId: {
      id = R.id.highest_offer;
      CustomFont highestOffer = ViewBindings.findChildViewById(rootView, id);
      if (highestOffer == null) {
        break missingId;
      }

      id = R.id.highest_offer_view;
      LinearLayout highestOfferView = ViewBindings.findChildViewById(rootView, id);
      if (highestOfferView == null) {
        break missingId;
      }

      id = R.id.offer_count;
      CustomFont offerCount = ViewBindings.findChildViewById(rootView, id);
      if (offerCount == null) {
        break missingId;
      }

      id = R.id.your_highest_offer;
      CustomFont yourHighestOffer = ViewBindings.findChildViewById(rootView, id);
      if (yourHighestOffer == null) {
        break missingId;
      }

      id = R.id.your_highest_offer_view;
      LinearLayout yourHighestOfferView = ViewBindings.findChildViewById(rootView, id);
      if (yourHighestOfferView == null) {
        break missingId;
      }

      id = R.id.your_offer_date_time;
      CustomFont yourOfferDateTime = ViewBindings.findChildViewById(rootView, id);
      if (yourOfferDateTime == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given some other kind of
      // root.
      return new ContentDetailSimplifyBidHistoryBinding((LinearLayout) rootView, highestOffer,
          highestOfferView, offerCount, yourHighestOffer, yourHighestOfferView, yourOfferDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
