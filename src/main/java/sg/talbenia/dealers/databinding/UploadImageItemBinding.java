/*
 * Holds typed references to the views of the upload_image_item layout: a RelativeLayout root and
 * eight required descendants, such as the remove and retry icons, the progress bar and the name
 * label. Both inflate methods end in bind, and a caller can also call bind directly on a view it
 * already has. bind resolves every id once, and after that the instance only hands out the stored
 * references, so nothing is looked up again.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class UploadImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont failed;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final RelativeLayout photoBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final CustomFont tvImgName;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after
   * every lookup has returned a non-null view.
   */
  private UploadImageItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont failed,
      @NonNull ImageView image, @NonNull AppCompatImageView ivImage, @NonNull ImageView ivRemove,
      @NonNull RelativeLayout photoBg, @NonNull ProgressBar progressBar, @NonNull ImageView retry,
      @NonNull CustomFont tvImgName) {
    this.rootView = rootView;
    this.failed = failed;
    this.image = image;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
    this.photoBg = photoBg;
    this.progressBar = progressBar;
    this.retry = retry;
    this.tvImgName = tvImgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent.
    // The parent is still passed so that its layout params are applied. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.upload_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.failed;
      // findChildViewById searches the descendants of rootView, not rootView itself. If the view
      // at this id is of another class, the assignment throws ClassCastException.
      CustomFont failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.photo_bg;
      RelativeLayout photoBg = ViewBindings.findChildViewById(rootView, id);
      if (photoBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tv_img_name;
      CustomFont tvImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root class throws
      // ClassCastException here.
      return new UploadImageItemBinding((RelativeLayout) rootView, failed, image, ivImage, ivRemove,
          photoBg, progressBar, retry, tvImgName);
    }
    // Reached only through a break. For example, if failed and image resolve but iv_image is null,
    // id is R.id.iv_image and the message names that resource. Lookups run in field order, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
