/*
 * Gives typed access to the views of the dialog_reject_offer_id layout so callers need no lookups
 * of their own. Both inflate overloads end in bind, and a root that is already inflated can go
 * straight to bind. bind looks up twelve child IDs in a fixed order and builds an instance only if
 * all of them are found; otherwise it throws, naming the first ID that is missing. Every field is
 * final and is set once by the private constructor.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class DialogRejectOfferIdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied root to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteText;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView btnLeave;

  @NonNull
  public final CustomFont btnLeaveTv;

  @NonNull
  public final MaterialCardView btnStay;

  @NonNull
  public final CustomFont btnStayTv;

  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final RelativeLayout layoutDropdown;

  @NonNull
  public final RecyclerView recyclePayment;

  @NonNull
  public final CustomFont textPayment;

  @NonNull
  public final CustomFont textRejectError;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * found to be non-null.
   */
  private DialogRejectOfferIdBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocompleteText, @NonNull ImageView btnClose,
      @NonNull MaterialCardView btnLeave, @NonNull CustomFont btnLeaveTv,
      @NonNull MaterialCardView btnStay, @NonNull CustomFont btnStayTv,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle,
      @NonNull RelativeLayout layoutDropdown, @NonNull RecyclerView recyclePayment,
      @NonNull CustomFont textPayment, @NonNull CustomFont textRejectError) {
    this.rootView = rootView;
    this.autocompleteText = autocompleteText;
    this.btnClose = btnClose;
    this.btnLeave = btnLeave;
    this.btnLeaveTv = btnLeaveTv;
    this.btnStay = btnStay;
    this.btnStayTv = btnStayTv;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.layoutDropdown = layoutDropdown;
    this.recyclePayment = recyclePayment;
    this.textPayment = textPayment;
    this.textRejectError = textRejectError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectOfferIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the view returned is the layout's
   * own root, not the parent, and parent only supplies layout params. Attaching happens afterwards
   * through addView, so passing true requires a non-null parent.
   */
  @NonNull
  public static DialogRejectOfferIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reject_offer_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectOfferIdBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a break leaves the block it still holds the ID of the
    // view that failed.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only a run in which
    // every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.autocompleteText;
      // findChildViewById searches only the root's descendants, so the root itself never matches
      // an ID.
      AutoCompleteTextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      MaterialCardView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_leave_tv;
      CustomFont btnLeaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveTv == null) {
        break missingId;
      }

      id = R.id.btn_stay;
      MaterialCardView btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.id.btn_stay_tv;
      CustomFont btnStayTv = ViewBindings.findChildViewById(rootView, id);
      if (btnStayTv == null) {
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

      id = R.id.layout_dropdown;
      RelativeLayout layoutDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdown == null) {
        break missingId;
      }

      id = R.id.recycle_payment;
      RecyclerView recyclePayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclePayment == null) {
        break missingId;
      }

      id = R.id.text_payment;
      CustomFont textPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPayment == null) {
        break missingId;
      }

      id = R.id.text_reject_error;
      CustomFont textRejectError = ViewBindings.findChildViewById(rootView, id);
      if (textRejectError == null) {
        break missingId;
      }

      return new DialogRejectOfferIdBinding((LinearLayout) rootView, autocompleteText, btnClose,
          btnLeave, btnLeaveTv, btnStay, btnStayTv, confirmMessage, confirmTitle, layoutDropdown,
          recyclePayment, textPayment, textRejectError);
    }
    // Example: if btn_stay is absent but every earlier ID is present, id holds R.id.btn_stay here,
    // and getResourceName turns it into the full package, type and entry name that the message
    // reports. When several views are missing, only the first one in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
