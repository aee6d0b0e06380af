/*
 * Connects the views of the dialog_delete_image layout to typed fields, with a RelativeLayout as
 * the root. inflate builds the tree and hands it to bind, and bind finds all seven children by ID
 * before the private constructor stores them. If any ID is missing, bind throws a
 * NullPointerException naming it, so a returned binding never holds a null field.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;

import sg.talbenia.components.view.font.CustomFont;

public final class DialogDeleteImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnCancel;

  @NonNull
  public final CustomFont btnDelete;

  /**
   * cardImage is an androidx CardView. ivImage and icClose are ImageViews, and btnCancel and
   * btnDelete are CustomFont views, not button classes.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivImage;

  /**
   * The seven parameters are positional, and several share a type. The order must match the call
   * in bind, or views land in the wrong fields.
   */
  private DialogDeleteImageBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont btnCancel,
      @NonNull CustomFont btnDelete, @NonNull CardView cardImage,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle,
      @NonNull ImageView icClose, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.cardImage = cardImage;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.icClose = icClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout's own root is returned. It is attached only by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order written, and the first null one breaks out with id set to it. For
    // example, if card_image is missing, the message names it even when later IDs are also absent.
    missingId: {
      id = R.id.btn_cancel;
      CustomFont btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      CustomFont btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.confirm_message;
      CustomFont confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      CustomFont confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // class throws ClassCastException here.
      return new DialogDeleteImageBinding((RelativeLayout) rootView, btnCancel, btnDelete,
          cardImage, confirmMessage, confirmTitle, icClose, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
