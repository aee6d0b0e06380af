/*
 * Gives typed access to the view_sell_flow_photo_viewer layout: a RelativeLayout root and one
 * PhotoView child. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind finds the PhotoView by id and throws with its resource name if it is absent.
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

public final class ViewSellFlowPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutPhoto;

  @NonNull
  public final PhotoView photoImg;

  private ViewSellFlowPhotoViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutPhoto, @NonNull PhotoView photoImg) {
    this.rootView = rootView;
    this.layoutPhoto = layoutPhoto;
    this.photoImg = photoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellFlowPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellFlowPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here while attachToRoot stays false; attaching, if
    // asked, happens once in the next step.
    View root = inflater.inflate(R.layout.view_sell_flow_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellFlowPhotoViewerBinding bind(@NonNull View rootView) {
    // The root view itself is the photo layout.
    RelativeLayout layoutPhoto = (RelativeLayout) rootView;

    int id;

    // The cast above has already run, so a root that is not a RelativeLayout fails with
    // ClassCastException before photo_img is searched. With only one child to find, the error is
    // thrown inline rather than through a labeled block.
    id = R.id.photo_img;
    PhotoView photoImg = ViewBindings.findChildViewById(rootView, id);
    if (photoImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // layoutPhoto and the root field hold the same object, so layoutPhoto and getRoot() return the
    // same view.
    return new ViewSellFlowPhotoViewerBinding((RelativeLayout) rootView, layoutPhoto, photoImg);
  }
}
