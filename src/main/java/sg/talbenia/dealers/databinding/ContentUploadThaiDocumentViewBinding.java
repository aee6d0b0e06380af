/*
 * Wraps the content_upload_thai_document_view layout, giving typed access to its root LinearLayout
 * and its two SpinnerFields children. Both inflate overloads pass the inflated view to bind. bind
 * looks up the children by id in a fixed order, then either builds the holder or throws an
 * exception that names the first id it could not find.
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

public final class ContentUploadThaiDocumentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinnerFields spinnerBluebook;

  @NonNull
  public final SpinnerFields spinnerOnFinancing;

  /**
   * Private, so bind is the only place an instance is made, and it calls this only after both
   * spinners are found.
   */
  private ContentUploadThaiDocumentViewBinding(@NonNull LinearLayout rootView,
      @NonNull SpinnerFields spinnerBluebook, @NonNull SpinnerFields spinnerOnFinancing) {
    this.rootView = rootView;
    this.spinnerBluebook = spinnerBluebook;
    this.spinnerOnFinancing = spinnerOnFinancing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and the returned view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it uses parent only for layout params, and the
    // addView below does the attaching. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.content_upload_thai_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiDocumentViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block past the return. Example: if
    // spinner_bluebook is found but spinner_on_financing is not, id is left as
    // R.id.spinner_on_financing and the message names that id.
    missingId: {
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ContentUploadThaiDocumentViewBinding((LinearLayout) rootView, spinnerBluebook,
          spinnerOnFinancing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
