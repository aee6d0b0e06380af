/*
 * Binds form_element_image_item, a RelativeLayout root holding eight required children: two image
 * views, a remove icon, a retry icon, a progress bar, a failure label, a name label and an inner
 * RelativeLayout photo_bg. The inflate methods inflate the layout and pass its root to bind. bind
 * looks the children up in a fixed order and builds the binding only when all eight are present.
 * The first absent id stops the search and is reported in a NullPointerException.
 */
package com.talbenia.cform.databinding;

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

import com.talbenia.cform.R;

import sg.talbenia.components.view.font.CustomFont;

/**
 * public final class FormElementImageItemBinding implements ViewBinding
 * @param rootView RelativeLayout
 * @param failed CustomFont
 * @param image ImageView
 * @param ivImage AppCompatImageView
 * @param ivRemove ImageView
 * @param photoBg RelativeLayout
 * @param progressBar ProgressBar
 * @param retry ImageView
 * @param tvImgName CustomFont
 * @constructor Creates an instance of FormElementImageItemBinding
 * @method RelativeLayout getRoot()
 * @method FormElementImageItemBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementImageItemBinding bind(@NonNull View rootView)
 */
public final class FormElementImageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's root must be one.
   */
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

  /**
   * A RelativeLayout child found by id, separate from the root.
   */
  @NonNull
  public final RelativeLayout photoBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final CustomFont tvImgName;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private FormElementImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont failed, @NonNull ImageView image, @NonNull AppCompatImageView ivImage,
      @NonNull ImageView ivRemove, @NonNull RelativeLayout photoBg,
      @NonNull ProgressBar progressBar, @NonNull ImageView retry, @NonNull CustomFont tvImgName) {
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
  public static FormElementImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached. A true attachToParent adds
    // it below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.form_element_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementImageItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can name it.
    int id;
    missingId: {
      // Lookups run in the order failed, image, iv_image, iv_remove, photo_bg, progress_bar,
      // retry, tv_img_name. If photo_bg and retry are both absent, the search stops at photo_bg
      // with id set to R.id.photo_bg, and retry is never checked.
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

      id = R.id.iv_image;
      // Assigned as AppCompatImageView, so the view with id iv_image must be of that class or a
      // subclass, or the assignment throws ClassCastException.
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

      return new FormElementImageItemBinding((RelativeLayout) rootView, failed, image, ivImage,
          ivRemove, photoBg, progressBar, retry, tvImgName);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
