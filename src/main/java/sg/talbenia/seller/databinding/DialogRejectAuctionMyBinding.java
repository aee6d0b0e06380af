/*
 * Gives typed access to the dialog_reject_auction_my layout: a LinearLayout root with two
 * MaterialCardView children and three CustomFont children, one of them priceTv. bind finds the
 * five children by ID in a fixed order and throws, naming the first one absent; the inflate
 * overloads create the tree first. It shares the btn_cancel, btn_confirm, confirm_message and
 * confirm_title IDs with DialogRejectAuctionBinding, but drops the two button text views and adds
 * price_tv.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class DialogRejectAuctionMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnCancel;

  @NonNull
  public final MaterialCardView btnConfirm;

  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final CustomFont priceTv;

  /**
   * Private; only bind calls it, once all five views are found.
   */
  private DialogRejectAuctionMyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnCancel, @NonNull MaterialCardView btnConfirm,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle,
      @NonNull CustomFont priceTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectAuctionMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectAuctionMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_reject_auction_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectAuctionMyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Order is btn_cancel, btn_confirm, confirm_message, confirm_title, price_tv; a layout
      // lacking only price_tv gets through four lookups, and the message names price_tv.
      id = R.id.btn_cancel;
      MaterialCardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialCardView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_message;
      CustomFont confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      CustomFont confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.price_tv;
      CustomFont priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new DialogRejectAuctionMyBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          confirmMessage, confirmTitle, priceTv);
    }
    // A missing ID arrives here with id set to it; getResourceName turns that integer into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
