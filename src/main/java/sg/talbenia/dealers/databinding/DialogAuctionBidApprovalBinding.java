/*
 * Binds the dialog_auction_bid_approval layout, whose thirteen checked children include two
 * button-like text views, a HorizontalTextFields view with its LinearLayout container, and a
 * RecyclerView. Both inflate methods inflate the layout and pass its root to bind. bind searches
 * under that root for each ID in alphabetical field order, throws on the first absent one, and
 * otherwise builds the binding through the private constructor. Because that constructor is
 * reachable only from bind, every public field of a returned binding is non-null, and getRoot
 * returns the RelativeLayout root the caller shows.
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
import sg.talbenia.dealers.custom.HorizontalTextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DialogAuctionBidApprovalBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont acceptButton;

  @NonNull
  public final HorizontalTextFields agentFee;

  @NonNull
  public final LinearLayout agentFeeContainer;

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
  public final CustomFont rejectButton;

  @NonNull
  public final CustomFont subTitleText;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final CustomFont titleText;

  /**
   * Stores the fourteen references as given; bind is the only caller, so none of them is null.
   */
  private DialogAuctionBidApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont acceptButton, @NonNull HorizontalTextFields agentFee,
      @NonNull LinearLayout agentFeeContainer, @NonNull ImageView btnClose,
      @NonNull CustomFont desc, @NonNull CustomFont finalPriceText,
      @NonNull CustomFont highestOfferTitle, @NonNull RecyclerView recyclerView,
      @NonNull CustomFont rejectButton, @NonNull CustomFont subTitleText, @NonNull CustomFont title,
      @NonNull LinearLayout titleContainer, @NonNull CustomFont titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.agentFee = agentFee;
    this.agentFeeContainer = agentFeeContainer;
    this.btnClose = btnClose;
    this.desc = desc;
    this.finalPriceText = finalPriceText;
    this.highestOfferTitle = highestOfferTitle;
    this.recyclerView = recyclerView;
    this.rejectButton = rejectButton;
    this.subTitleText = subTitleText;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionBidApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionBidApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root; passing parent
    // still lets the inflater build the root's layout params for that parent.
    View root = inflater.inflate(R.layout.dialog_auction_bid_approval, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionBidApprovalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break at any check skips the return, and id then holds the ID just searched for. With
    // accept_button present but agent_fee absent, control leaves at the second check and the
    // exception names agent_fee; later children, such as reject_button, are not searched.
    missingId: {
      id = R.id.accept_button;
      CustomFont acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.agent_fee;
      // The generic lookup is cast to HorizontalTextFields on assignment, so a view of another
      // class with this ID throws ClassCastException here instead of the missing-view exception.
      HorizontalTextFields agentFee = ViewBindings.findChildViewById(rootView, id);
      if (agentFee == null) {
        break missingId;
      }

      id = R.id.agent_fee_container;
      LinearLayout agentFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentFeeContainer == null) {
        break missingId;
      }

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

      id = R.id.reject_button;
      CustomFont rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      CustomFont subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root cast fails with ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new DialogAuctionBidApprovalBinding((RelativeLayout) rootView, acceptButton, agentFee,
          agentFeeContainer, btnClose, desc, finalPriceText, highestOfferTitle, recyclerView,
          rejectButton, subTitleText, title, titleContainer, titleText);
    }
    // getResourceName yields the package:type/entry form of the failing ID, and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
