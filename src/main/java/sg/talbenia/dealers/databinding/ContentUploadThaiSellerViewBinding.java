/*
 * Wraps the content_upload_thai_seller_view layout: a LinearLayout root holding three TextFields
 * and two SpinnerFields. inflate creates the view tree, optionally adds it to a parent, and hands
 * it to bind. bind resolves the five children by id in declaration order and returns a holder
 * whose public final fields callers read directly. If any child is absent, bind throws instead of
 * returning a partly filled holder.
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

public final class ContentUploadThaiSellerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editBehalfOfDealer;

  @NonNull
  public final TextFields editFullName;

  @NonNull
  public final TextFields editSellerPhone;

  @NonNull
  public final SpinnerFields spinnerIsCreateAuctionOnBehalf;

  @NonNull
  public final SpinnerFields spinnerVehicleSource;

  /**
   * Private and called only from bind after all five lookups succeed, so none of the public fields
   * is ever null.
   */
  private ContentUploadThaiSellerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editBehalfOfDealer, @NonNull TextFields editFullName,
      @NonNull TextFields editSellerPhone,
      @NonNull SpinnerFields spinnerIsCreateAuctionOnBehalf,
      @NonNull SpinnerFields spinnerVehicleSource) {
    this.rootView = rootView;
    this.editBehalfOfDealer = editBehalfOfDealer;
    this.editFullName = editFullName;
    this.editSellerPhone = editSellerPhone;
    this.spinnerIsCreateAuctionOnBehalf = spinnerIsCreateAuctionOnBehalf;
    this.spinnerVehicleSource = spinnerVehicleSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiSellerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiSellerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params here.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_upload_thai_seller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiSellerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in the order edit_behalf_of_dealer, edit_full_name, edit_seller_phone,
    // spinner_is_create_auction_on_behalf, spinner_vehicle_source. The first null stops the
    // search. Example: if edit_behalf_of_dealer and edit_seller_phone are both missing, only
    // edit_behalf_of_dealer is reported, because the block is left before edit_seller_phone is
    // looked up.
    missingId: {
      id = R.id.edit_behalf_of_dealer;
      TextFields editBehalfOfDealer = ViewBindings.findChildViewById(rootView, id);
      if (editBehalfOfDealer == null) {
        break missingId;
      }

      id = R.id.edit_full_name;
      TextFields editFullName = ViewBindings.findChildViewById(rootView, id);
      if (editFullName == null) {
        break missingId;
      }

      id = R.id.edit_seller_phone;
      TextFields editSellerPhone = ViewBindings.findChildViewById(rootView, id);
      if (editSellerPhone == null) {
        break missingId;
      }

      id = R.id.spinner_is_create_auction_on_behalf;
      SpinnerFields spinnerIsCreateAuctionOnBehalf = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIsCreateAuctionOnBehalf == null) {
        break missingId;
      }

      id = R.id.spinner_vehicle_source;
      SpinnerFields spinnerVehicleSource = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleSource == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContentUploadThaiSellerViewBinding((LinearLayout) rootView, editBehalfOfDealer,
          editFullName, editSellerPhone, spinnerIsCreateAuctionOnBehalf, spinnerVehicleSource);
    }
    // getResourceName turns the numeric id into its full resource name; it throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
