/*
 * Binds the view_photo_viewer layout to a holder of its RelativeLayout root, a PhotoView and three
 * CustomFont texts, where layoutPhoto and the root are one and the same object. inflate builds the
 * tree and calls bind, which looks up the four children in order and builds the holder, or throws
 * a NullPointerException naming the first child ID not found.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Holds the views of R.layout.view_photo_viewer. Its text fields are
 * sg.talbenia.dealers.custom.font.CustomFont, not the class in sg.talbenia.components.view.font, so the
 * layout must declare this one.
 */
public final class ViewPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final CustomFont photoDesc;

  @NonNull
  public final PhotoView photoImg;

  @NonNull
  public final CustomFont photoPosition;

  @NonNull
  public final CustomFont photoTitle;

  private ViewPhotoViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutPhoto, @NonNull CustomFont photoDesc,
      @NonNull PhotoView photoImg, @NonNull CustomFont photoPosition,
      @NonNull CustomFont photoTitle) {
    this.rootView = rootView;
    this.layoutPhoto = layoutPhoto;
    this.photoDesc = photoDesc;
    this.photoImg = photoImg;
    this.photoPosition = photoPosition;
    this.photoTitle = photoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at inflation so bind gets this layout's root, not the parent; a true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoViewerBinding bind(@NonNull View rootView) {
    // Records the ID under search so the error path after a break can name it.
    int id;
    missingId: {
      // The root view itself doubles as the photo layout.
      RelativeLayout layoutPhoto = (RelativeLayout) rootView;

      // The cast just above has already run, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is searched.
      id = R.id.photo_desc;
      CustomFont photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photo_img;
      // PhotoView comes from the PhotoView library; a plain ImageView under this ID would fail the
      // implied cast with ClassCastException instead of the missing-view error.
      PhotoView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.photo_position;
      CustomFont photoPosition = ViewBindings.findChildViewById(rootView, id);
      if (photoPosition == null) {
        break missingId;
      }

      id = R.id.photo_title;
      CustomFont photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and layoutPhoto, so getRoot() and
      // layoutPhoto refer to the same view.
      return new ViewPhotoViewerBinding(layoutPhoto, layoutPhoto, photoDesc, photoImg, photoPosition,
          photoTitle);
    }
    // Yields the resource name, e.g. one ending in id/photo_title when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
