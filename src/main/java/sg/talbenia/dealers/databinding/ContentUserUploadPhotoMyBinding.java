/*
 * Wraps the content_user_upload_photo_my layout: a LinearLayout root with twelve child views,
 * including images, text, a progress bar and nested RelativeLayouts. inflate creates the tree,
 * optionally attaches it to a parent, and calls bind. bind resolves all twelve children by id in
 * field declaration order and builds the holder only when every one is present. Otherwise it
 * throws an exception naming the first missing id. Which CustomFont class a field uses is fixed by
 * its declared type, and each view in the layout must be of the class its field declares.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class ContentUserUploadPhotoMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two classes named CustomFont are in play. errorTv and failed use the imported
   * sg.talbenia.components one; required and title use the fully qualified sg.talbenia.dealers one.
   */
  @NonNull
  public final CustomFont errorTv;

  @NonNull
  public final CustomFont failed;

  /**
   * image, ivRemove and retry are all ImageView, so only their ids tell them apart.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageTitle;

  @NonNull
  public final ImageView ivRemove;

  /**
   * photoBg, retryLayout and uploadImageMy are all RelativeLayout, so only their ids tell them
   * apart.
   */
  @NonNull
  public final RelativeLayout photoBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont required;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont title;

  @NonNull
  public final RelativeLayout uploadImageMy;

  /**
   * Arguments are positional and many share a type: three ImageView, three RelativeLayout and two
   * of each CustomFont class. The call in bind must keep this exact order, because a swap between
   * same-typed arguments would compile and bind the wrong views.
   */
  private ContentUserUploadPhotoMyBinding(@NonNull LinearLayout rootView, @NonNull CustomFont errorTv,
      @NonNull CustomFont failed, @NonNull ImageView image, @NonNull LinearLayout imageTitle,
      @NonNull ImageView ivRemove, @NonNull RelativeLayout photoBg, @NonNull ProgressBar progressBar,
      @NonNull sg.talbenia.dealers.custom.font.CustomFont required, @NonNull ImageView retry,
      @NonNull RelativeLayout retryLayout, @NonNull sg.talbenia.dealers.custom.font.CustomFont title,
      @NonNull RelativeLayout uploadImageMy) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.failed = failed;
    this.image = image;
    this.imageTitle = imageTitle;
    this.ivRemove = ivRemove;
    this.photoBg = photoBg;
    this.progressBar = progressBar;
    this.required = required;
    this.retry = retry;
    this.retryLayout = retryLayout;
    this.title = title;
    this.uploadImageMy = uploadImageMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserUploadPhotoMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserUploadPhotoMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is handled by addView below, which needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.content_user_upload_photo_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserUploadPhotoMyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run from error_tv through upload_image_my in declaration order, and each null leaves
    // the block at once. Example: if error_tv, failed and image are found but image_title is
    // missing, id is R.id.image_title at the throw, and the last eight views are never looked up.
    missingId: {
      id = R.id.error_tv;
      // The found view is cast to the imported CustomFont on assignment. A view of the other
      // CustomFont class under error_tv throws ClassCastException here instead of taking the null
      // path.
      CustomFont errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.failed;
      CustomFont failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_title;
      LinearLayout imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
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

      id = R.id.required;
      // The declared type here is the dealers CustomFont. The required view must be that class,
      // not the components one used for errorTv and failed, or the assignment throws
      // ClassCastException.
      sg.talbenia.dealers.custom.font.CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      RelativeLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // title has the same id name as in ContentUserUploadPhotoBinding, and it resolves to the
      // same dealers CustomFont class. The lookup is confined to this rootView, so the two layouts
      // do not interfere.
      sg.talbenia.dealers.custom.font.CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_image_my;
      RelativeLayout uploadImageMy = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageMy == null) {
        break missingId;
      }

      // The root of this layout must be a LinearLayout; any other type fails the cast.
      return new ContentUserUploadPhotoMyBinding((LinearLayout) rootView, errorTv, failed, image,
          imageTitle, ivRemove, photoBg, progressBar, required, retry, retryLayout, title,
          uploadImageMy);
    }
    // Reached only by a break. id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
