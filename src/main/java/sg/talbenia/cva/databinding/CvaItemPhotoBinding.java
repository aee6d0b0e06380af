/*
 * Typed view references for the cva_item_photo layout: a RelativeLayout root with two ImageViews,
 * ivCenter and ivFill. inflate creates the tree, and bind finds both images or throws, naming the
 * first that is missing.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.cva.R;

public final class CvaItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivFill;

  private CvaItemPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivFill) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivFill = ivFill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience overload inflates with no parent and without attaching, so the root's own
   * layout parameters are not resolved against a container.
   */
  @NonNull
  public static CvaItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaItemPhotoBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.iv_center;
      // ivCenter is checked before ivFill, so a layout lacking both reports iv_center.
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_fill;
      ImageView ivFill = ViewBindings.findChildViewById(rootView, id);
      if (ivFill == null) {
        break missingId;
      }

      // Both lookups have succeeded here, and the root is cast on the assumption that the layout's
      // top element is a RelativeLayout.
      return new CvaItemPhotoBinding((RelativeLayout) rootView, ivCenter, ivFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
