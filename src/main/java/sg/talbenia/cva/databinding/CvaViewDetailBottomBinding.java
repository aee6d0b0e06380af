/*
 * Binds the detail bottom layout, a RelativeLayout holding a MaterialCardView and a text view, to
 * typed fields. inflate creates the view and forwards it to bind, which checks btn_upload and then
 * upload_image and throws naming the first one absent, so instances always carry both references.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaViewDetailBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView btnUpload;

  @NonNull
  public final CustomFont uploadImage;

  private CvaViewDetailBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btnUpload, @NonNull CustomFont uploadImage) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of by the inflater, so parent may be null
    // only when it is false.
    View root = inflater.inflate(R.layout.cva_view_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_upload;
      MaterialCardView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.upload_image;
      CustomFont uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new CvaViewDetailBottomBinding((RelativeLayout) rootView, btnUpload, uploadImage);
    }
    // getResourceName turns the numeric id into its resource name for the message; if btn_upload
    // is missing, upload_image is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
