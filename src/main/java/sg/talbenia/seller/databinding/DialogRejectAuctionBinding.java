/*
 * Gives typed access to the dialog_reject_auction layout: a LinearLayout root with two
 * MaterialCardView children and four CustomFont children, two of which are held beside the cards
 * as btnCancelTv and btnConfirmTv. The inflate overloads create the tree and pass it to bind,
 * which finds the six children by ID in a fixed order. A binding is built only when all six are
 * found; otherwise bind throws, naming the first missing one.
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

public final class DialogRejectAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnCancel;

  @NonNull
  public final CustomFont btnCancelTv;

  @NonNull
  public final MaterialCardView btnConfirm;

  @NonNull
  public final CustomFont btnConfirmTv;

  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  /**
   * Private; bind is its only caller and never passes a null view.
   */
  private DialogRejectAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnCancel, @NonNull CustomFont btnCancelTv,
      @NonNull MaterialCardView btnConfirm, @NonNull CustomFont btnConfirmTv,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelTv = btnCancelTv;
    this.btnConfirm = btnConfirm;
    this.btnConfirmTv = btnConfirmTv;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_reject_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectAuctionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run btn_cancel, btn_cancel_tv, btn_confirm, btn_confirm_tv, confirm_message,
      // confirm_title; for example, with btn_confirm_tv missing, the first three succeed, id
      // becomes R.id.btn_confirm_tv, and the break leaves that ID for the message.
      id = R.id.btn_cancel;
      MaterialCardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_tv;
      CustomFont btnCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTv == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialCardView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_tv;
      CustomFont btnConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTv == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogRejectAuctionBinding((LinearLayout) rootView, btnCancel, btnCancelTv,
          btnConfirm, btnConfirmTv, confirmMessage, confirmTitle);
    }
    // getResourceName gives the readable package:type/entry name of the ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
