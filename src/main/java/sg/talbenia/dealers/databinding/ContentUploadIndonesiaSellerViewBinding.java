/*
 * Wraps the layout content_upload_indonesia_seller_view as a root LinearLayout with one CustomFont
 * and two TextFields. inflate builds the tree and passes it to bind. bind resolves each child by
 * id under that root and throws a NullPointerException naming the first one not found.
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
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadIndonesiaSellerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMoreSellerDetails;

  @NonNull
  public final TextFields editFullName;

  @NonNull
  public final TextFields editSellerPhone;

  /**
   * Only bind constructs this, after every lookup has returned a view.
   */
  private ContentUploadIndonesiaSellerViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnMoreSellerDetails, @NonNull TextFields editFullName,
      @NonNull TextFields editSellerPhone) {
    this.rootView = rootView;
    this.btnMoreSellerDetails = btnMoreSellerDetails;
    this.editFullName = editFullName;
    this.editSellerPhone = editSellerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadIndonesiaSellerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIndonesiaSellerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_upload_indonesia_seller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIndonesiaSellerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The ids are the same names used by the other seller binding, but each lookup searches only
    // below this rootView, so the views returned are the ones inside this inflated layout.
    missingId: {
      id = R.id.btn_more_seller_details;
      CustomFont btnMoreSellerDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSellerDetails == null) {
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

      // Throws ClassCastException when the layout's top view is not a LinearLayout.
      return new ContentUploadIndonesiaSellerViewBinding((LinearLayout) rootView,
          btnMoreSellerDetails, editFullName, editSellerPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
