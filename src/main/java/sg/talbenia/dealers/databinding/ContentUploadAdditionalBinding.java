/*
 * Gives typed access to the content_upload_additional layout: two TextFields and two SpinnerFields
 * under a LinearLayout root. bind finds the four views by id in field order and returns the
 * binding only when all of them exist. The first missing one is reported by resource name in a
 * NullPointerException.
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

public final class ContentUploadAdditionalBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout and throws ClassCastException for any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editEngineCc;

  @NonNull
  public final TextFields editMileage;

  @NonNull
  public final SpinnerFields spinnerFuelType;

  @NonNull
  public final SpinnerFields spinnerTransmission;

  private ContentUploadAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editEngineCc, @NonNull TextFields editMileage,
      @NonNull SpinnerFields spinnerFuelType, @NonNull SpinnerFields spinnerTransmission) {
    this.rootView = rootView;
    this.editEngineCc = editEngineCc;
    this.editMileage = editMileage;
    this.spinnerFuelType = spinnerFuelType;
    this.spinnerTransmission = spinnerTransmission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its layout params but without attaching, so root is the
    // layout's own root view, which is what bind expects.
    View root = inflater.inflate(R.layout.content_upload_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadAdditionalBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error path with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.edit_engine_cc;
      TextFields editEngineCc = ViewBindings.findChildViewById(rootView, id);
      if (editEngineCc == null) {
        break missingId;
      }

      id = R.id.edit_mileage;
      TextFields editMileage = ViewBindings.findChildViewById(rootView, id);
      if (editMileage == null) {
        break missingId;
      }

      id = R.id.spinner_fuel_type;
      // A view at spinner_fuel_type that is not a SpinnerFields fails with ClassCastException on
      // this assignment.
      SpinnerFields spinnerFuelType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuelType == null) {
        break missingId;
      }

      id = R.id.spinner_transmission;
      SpinnerFields spinnerTransmission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransmission == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so none of the public fields is ever null.
      return new ContentUploadAdditionalBinding((LinearLayout) rootView, editEngineCc, editMileage,
          spinnerFuelType, spinnerTransmission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
