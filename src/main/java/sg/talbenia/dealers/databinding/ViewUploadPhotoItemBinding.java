/*
 * Gives typed access to the view_upload_photo_item layout under its LinearLayout root: a picture,
 * delete and try-again image views, an annotate label and two RelativeLayout overlays. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the six children in field
 * order and either builds the binding or throws a NullPointerException for the first one absent.
 * Every field is final and set once in the private constructor, so a binding refers only to the
 * view tree it was built from.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewUploadPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnAnnotate;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final RelativeLayout loadingOverlayView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView tryAgain;

  @NonNull
  public final RelativeLayout tryAgainView;

  private ViewUploadPhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnAnnotate, @NonNull ImageView deleteBtn,
      @NonNull RelativeLayout loadingOverlayView, @NonNull ImageView picture,
      @NonNull ImageView tryAgain, @NonNull RelativeLayout tryAgainView) {
    this.rootView = rootView;
    this.btnAnnotate = btnAnnotate;
    this.deleteBtn = deleteBtn;
    this.loadingOverlayView = loadingOverlayView;
    this.picture = picture;
    this.tryAgain = tryAgain;
    this.tryAgainView = tryAgainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. A true attachToParent needs a non-null
    // parent for the addView that follows.
    View root = inflater.inflate(R.layout.view_upload_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadPhotoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // Lookups run btn_annotate, delete_btn, loading_overlay_view, picture, try_again, then
    // try_again_view. If both picture and try_again_view are absent, only picture is reported,
    // because the block is left at the first miss.
    missingId: {
      CustomFont btnAnnotate = ViewBindings.findChildViewById(rootView, R.id.btn_annotate);
      if (btnAnnotate == null) {
        id = R.id.btn_annotate;
        break missingId;
      }

      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.delete_btn);
      if (deleteBtn == null) {
        id = R.id.delete_btn;
        break missingId;
      }

      RelativeLayout loadingOverlayView = ViewBindings.findChildViewById(rootView, R.id.loading_overlay_view);
      if (loadingOverlayView == null) {
        id = R.id.loading_overlay_view;
        break missingId;
      }

      ImageView picture = ViewBindings.findChildViewById(rootView, R.id.picture);
      if (picture == null) {
        id = R.id.picture;
        break missingId;
      }

      ImageView tryAgain = ViewBindings.findChildViewById(rootView, R.id.try_again);
      if (tryAgain == null) {
        id = R.id.try_again;
        break missingId;
      }

      RelativeLayout tryAgainView = ViewBindings.findChildViewById(rootView, R.id.try_again_view);
      if (tryAgainView == null) {
        id = R.id.try_again_view;
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a LinearLayout
      // then fails with a ClassCastException rather than the missing-view exception.
      return new ViewUploadPhotoItemBinding((LinearLayout) rootView, btnAnnotate, deleteBtn,
          loadingOverlayView, picture, tryAgain, tryAgainView);
    }
    // id is set on every path that reaches here, because the only exits from the block besides
    // return are breaks that assign it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
