/*
 * Turns the layout content_upload_id_car_detail into a holder of seven typed child views plus its
 * root. Both inflate overloads build the view tree and pass it to bind. bind looks each child up
 * by id in a fixed order and either returns a fully populated instance or throws, naming the first
 * id it could not find. Because bind casts the root, the layout's top view must be a LinearLayout,
 * and getRoot hands back that same object.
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
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.MakeModelSubmodelFieldView_;

public final class ContentUploadIdCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMoreCarDetails;

  @NonNull
  public final MakeModelSubmodelFieldView_ carPickView;

  @NonNull
  public final TextFields editAddress;

  @NonNull
  public final TextFields editCarPlate;

  @NonNull
  public final TextFields editManufacturedYear;

  @NonNull
  public final SpinnerFields spinnerCity;

  @NonNull
  public final SpinnerFields spinnerTransmission;

  /**
   * Private, so an instance can only come from bind, after all seven lookups have returned
   * non-null views.
   */
  private ContentUploadIdCarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnMoreCarDetails, @NonNull MakeModelSubmodelFieldView_ carPickView,
      @NonNull TextFields editAddress, @NonNull TextFields editCarPlate,
      @NonNull TextFields editManufacturedYear, @NonNull SpinnerFields spinnerCity,
      @NonNull SpinnerFields spinnerTransmission) {
    this.rootView = rootView;
    this.btnMoreCarDetails = btnMoreCarDetails;
    this.carPickView = carPickView;
    this.editAddress = editAddress;
    this.editCarPlate = editCarPlate;
    this.editManufacturedYear = editManufacturedYear;
    this.spinnerCity = spinnerCity;
    this.spinnerTransmission = spinnerTransmission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadIdCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIdCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // in the check below, which dereferences parent, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_upload_id_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIdCarDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out to the throw below and skips the remaining lookups. If
    // edit_address and spinner_city are both absent, id still holds edit_address when the block
    // exits, so that is the one reported.
    missingId: {
      id = R.id.btn_more_car_details;
      CustomFont btnMoreCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreCarDetails == null) {
        break missingId;
      }

      id = R.id.car_pick_view;
      MakeModelSubmodelFieldView_ carPickView = ViewBindings.findChildViewById(rootView, id);
      if (carPickView == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextFields editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_car_plate;
      TextFields editCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (editCarPlate == null) {
        break missingId;
      }

      id = R.id.edit_manufactured_year;
      TextFields editManufacturedYear = ViewBindings.findChildViewById(rootView, id);
      if (editManufacturedYear == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      SpinnerFields spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_transmission;
      SpinnerFields spinnerTransmission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransmission == null) {
        break missingId;
      }

      // The cast raises ClassCastException when the root is some other view type, even if every
      // child was found.
      return new ContentUploadIdCarDetailBinding((LinearLayout) rootView, btnMoreCarDetails,
          carPickView, editAddress, editCarPlate, editManufacturedYear, spinnerCity,
          spinnerTransmission);
    }
    // getResourceName gives the full package:id/entry name of the failed id, so the message ends
    // in, for example, id/edit_car_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
