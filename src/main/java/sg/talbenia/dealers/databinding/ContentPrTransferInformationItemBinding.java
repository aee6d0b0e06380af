/*
 * Binds the content_pr_transfer_information_item layout: five text fields for a transfer's amount,
 * bank account, bank name, note and receiver name, plus a delete control and a title. inflate
 * creates the row's views and passes the root to bind. bind looks each child up by id in a fixed
 * order, casts the root to LinearLayout and builds a holder whose references cannot be reassigned.
 * Any absent child stops the lookup and raises an exception naming that id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentPrTransferInformationItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, since no public field in this class refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnDeleteTransfer;

  @NonNull
  public final TextFields editTransferAmount;

  @NonNull
  public final TextFields editTransferBankAccount;

  @NonNull
  public final TextFields editTransferBankName;

  @NonNull
  public final TextFields editTransferNote;

  @NonNull
  public final TextFields editTransferReceiverName;

  @NonNull
  public final CustomFont transferInfoTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every child
   * reference is non-null.
   */
  private ContentPrTransferInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDeleteTransfer, @NonNull TextFields editTransferAmount,
      @NonNull TextFields editTransferBankAccount, @NonNull TextFields editTransferBankName,
      @NonNull TextFields editTransferNote, @NonNull TextFields editTransferReceiverName,
      @NonNull CustomFont transferInfoTitle) {
    this.rootView = rootView;
    this.btnDeleteTransfer = btnDeleteTransfer;
    this.editTransferAmount = editTransferAmount;
    this.editTransferBankAccount = editTransferBankAccount;
    this.editTransferBankName = editTransferBankName;
    this.editTransferNote = editTransferNote;
    this.editTransferReceiverName = editTransferReceiverName;
    this.transferInfoTitle = transferInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent layout params; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ContentPrTransferInformationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrTransferInformationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflating with false, so the method can return a binding
    // over the item's own root rather than over parent.
    View root = inflater.inflate(R.layout.content_pr_transfer_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrTransferInformationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the exception names
      // btn_delete_transfer before any later id.
      id = R.id.btn_delete_transfer;
      RelativeLayout btnDeleteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTransfer == null) {
        break missingId;
      }

      id = R.id.edit_transfer_amount;
      TextFields editTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTransferAmount == null) {
        break missingId;
      }

      id = R.id.edit_transfer_bank_account;
      TextFields editTransferBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (editTransferBankAccount == null) {
        break missingId;
      }

      id = R.id.edit_transfer_bank_name;
      TextFields editTransferBankName = ViewBindings.findChildViewById(rootView, id);
      if (editTransferBankName == null) {
        break missingId;
      }

      id = R.id.edit_transfer_note;
      TextFields editTransferNote = ViewBindings.findChildViewById(rootView, id);
      if (editTransferNote == null) {
        break missingId;
      }

      id = R.id.edit_transfer_receiver_name;
      TextFields editTransferReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (editTransferReceiverName == null) {
        break missingId;
      }

      id = R.id.transfer_info_title;
      CustomFont transferInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoTitle == null) {
        break missingId;
      }

      // Reaching here means all seven children were found; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ContentPrTransferInformationItemBinding((LinearLayout) rootView,
          btnDeleteTransfer, editTransferAmount, editTransferBankAccount, editTransferBankName,
          editTransferNote, editTransferReceiverName, transferInfoTitle);
    }
    // id still holds the value assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
