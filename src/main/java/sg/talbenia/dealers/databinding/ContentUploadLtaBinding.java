/*
 * Binds the layout content_upload_lta to a root LinearLayout and four children: two TextFields and
 * two SpinnerFields. inflate creates the tree and passes it to bind. bind resolves each child by
 * id and either returns a holder with every field filled or throws a NullPointerException naming
 * the first id not found.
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

public final class ContentUploadLtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editCarPlate;

  /**
   * Bound as SpinnerFields despite its edit prefix, so the view with id edit_country must be of
   * that class or a subclass for bind to assign it.
   */
  @NonNull
  public final SpinnerFields editCountry;

  @NonNull
  public final TextFields editOwnerId;

  @NonNull
  public final SpinnerFields spinnerIdType;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ContentUploadLtaBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editCarPlate, @NonNull SpinnerFields editCountry,
      @NonNull TextFields editOwnerId, @NonNull SpinnerFields spinnerIdType) {
    this.rootView = rootView;
    this.editCarPlate = editCarPlate;
    this.editCountry = editCountry;
    this.editOwnerId = editOwnerId;
    this.spinnerIdType = spinnerIdType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadLtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadLtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The root is added below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_upload_lta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadLtaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order sets which id is reported. With edit_owner_id and spinner_id_type both absent,
    // the break happens at edit_owner_id.
    missingId: {
      id = R.id.edit_car_plate;
      TextFields editCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (editCarPlate == null) {
        break missingId;
      }

      id = R.id.edit_country;
      SpinnerFields editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.edit_owner_id;
      TextFields editOwnerId = ViewBindings.findChildViewById(rootView, id);
      if (editOwnerId == null) {
        break missingId;
      }

      id = R.id.spinner_id_type;
      SpinnerFields spinnerIdType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new ContentUploadLtaBinding((LinearLayout) rootView, editCarPlate, editCountry,
          editOwnerId, spinnerIdType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
