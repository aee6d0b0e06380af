/*
 * Wraps the layout content_upload_id_seller_view as a root LinearLayout plus one CustomFont and
 * two TextFields. inflate creates the view tree and passes it to bind. bind resolves the three
 * children by id and throws a NullPointerException naming the first unresolved one, rather than
 * returning a partial holder.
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

public final class ContentUploadIdSellerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMoreSellerDetails;

  @NonNull
  public final TextFields editFullName;

  @NonNull
  public final TextFields editSellerPhone;

  /**
   * Reached only from bind once every lookup has returned a view, so no field is null.
   */
  private ContentUploadIdSellerViewBinding(@NonNull LinearLayout rootView,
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
  public static ContentUploadIdSellerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIdSellerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is added to parent afterwards
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_upload_id_seller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIdSellerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run btn_more_seller_details, then edit_full_name, then edit_seller_phone. The first
    // null leaves id on that view and exits to the throw.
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

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ContentUploadIdSellerViewBinding((LinearLayout) rootView, btnMoreSellerDetails,
          editFullName, editSellerPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
