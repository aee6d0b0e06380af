/*
 * Wraps the layout content_upload_indonesia_document_view as its root LinearLayout, one CustomFont
 * and two SpinnerFields. The inflate overloads build the view tree and delegate to bind. bind
 * looks the three children up by id and either returns a holder with every field set or throws a
 * NullPointerException naming the first id not found.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadIndonesiaDocumentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnMoreDocumentDetails;

  @NonNull
  public final SpinnerFields spinnerBluebook;

  @NonNull
  public final SpinnerFields spinnerOnFinancing;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private ContentUploadIndonesiaDocumentViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnMoreDocumentDetails, @NonNull SpinnerFields spinnerBluebook,
      @NonNull SpinnerFields spinnerOnFinancing) {
    this.rootView = rootView;
    this.btnMoreDocumentDetails = btnMoreDocumentDetails;
    this.spinnerBluebook = spinnerBluebook;
    this.spinnerOnFinancing = spinnerOnFinancing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadIndonesiaDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadIndonesiaDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the root gets layout params from parent without being
    // added. The check below adds it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_upload_indonesia_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadIndonesiaDocumentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order matters for the message. If spinner_bluebook and spinner_on_financing are both absent,
    // id holds spinner_bluebook at the break, and that name is the one thrown.
    missingId: {
      id = R.id.btn_more_document_details;
      CustomFont btnMoreDocumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDocumentDetails == null) {
        break missingId;
      }

      id = R.id.spinner_bluebook;
      SpinnerFields spinnerBluebook = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBluebook == null) {
        break missingId;
      }

      id = R.id.spinner_on_financing;
      SpinnerFields spinnerOnFinancing = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOnFinancing == null) {
        break missingId;
      }

      return new ContentUploadIndonesiaDocumentViewBinding((LinearLayout) rootView,
          btnMoreDocumentDetails, spinnerBluebook, spinnerOnFinancing);
    }
    // getResourceName converts the numeric id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
