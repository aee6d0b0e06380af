/*
 * Binds the content_upload_thai_additional_seller_view layout by exposing a CustomFont btnSubmit,
 * two TextFields (editBehalfOfDealer, editSellerIdNo) and two SpinnerFields (spinnerIdType,
 * spinnerIsCreateAuctionOnBehalf) beneath a LinearLayout root. Control always runs from inflate,
 * through an optional addView, into bind. bind checks the five ids in declaration order and
 * constructs the binding only when all are present. A failed lookup turns into a
 * NullPointerException carrying the resource name of the first missing id, so a broken layout
 * shows up at binding time. No method mutates the fields after construction.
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
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadThaiAdditionalSellerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editBehalfOfDealer;

  @NonNull
  public final TextFields editSellerIdNo;

  @NonNull
  public final SpinnerFields spinnerIdType;

  @NonNull
  public final SpinnerFields spinnerIsCreateAuctionOnBehalf;

  /**
   * Private, so the only route to an instance is bind's successful path; the constructor itself
   * does no checks.
   */
  private ContentUploadThaiAdditionalSellerViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editBehalfOfDealer,
      @NonNull TextFields editSellerIdNo, @NonNull SpinnerFields spinnerIdType,
      @NonNull SpinnerFields spinnerIsCreateAuctionOnBehalf) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editBehalfOfDealer = editBehalfOfDealer;
    this.editSellerIdNo = editSellerIdNo;
    this.spinnerIdType = spinnerIdType;
    this.spinnerIsCreateAuctionOnBehalf = spinnerIsCreateAuctionOnBehalf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiAdditionalSellerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller decides later where
    // getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiAdditionalSellerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, so bind
    // and getRoot see the LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.content_upload_thai_additional_seller_view, parent, false);
    // attachToParent with a null parent throws a NullPointerException from addView; the nullable
    // parent is fine only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiAdditionalSellerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup stores its result in a local, so the constructor call below receives the exact
      // views that were null-checked.
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }
      TextFields editBehalfOfDealer = ViewBindings.findChildViewById(rootView, R.id.edit_behalf_of_dealer);
      if (editBehalfOfDealer == null) {
        id = R.id.edit_behalf_of_dealer;
        break missingId;
      }
      TextFields editSellerIdNo = ViewBindings.findChildViewById(rootView, R.id.edit_seller_id_no);
      if (editSellerIdNo == null) {
        id = R.id.edit_seller_id_no;
        break missingId;
      }
      SpinnerFields spinnerIdType = ViewBindings.findChildViewById(rootView, R.id.spinner_id_type);
      if (spinnerIdType == null) {
        id = R.id.spinner_id_type;
        break missingId;
      }
      // This is the last lookup. Its id is reported only when the four before it were all found,
      // e.g. a layout lacking just spinner_is_create_auction_on_behalf.
      SpinnerFields spinnerIsCreateAuctionOnBehalf = ViewBindings.findChildViewById(rootView, R.id.spinner_is_create_auction_on_behalf);
      if (spinnerIsCreateAuctionOnBehalf == null) {
        id = R.id.spinner_is_create_auction_on_behalf;
        break missingId;
      }
      return new ContentUploadThaiAdditionalSellerViewBinding((LinearLayout) rootView, btnSubmit,
          editBehalfOfDealer, editSellerIdNo, spinnerIdType, spinnerIsCreateAuctionOnBehalf);
    }
    // Only reached after a break, which always sets the id first, so the resource lookup has a
    // defined value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
