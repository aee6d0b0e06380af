/*
 * Holds typed references to the views of the dialog_payment layout: a close image, edit and submit
 * cards with their labels, a title, a message, a payment label and a RecyclerView. Callers can
 * inflate the layout through either inflate method, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up every required view by id and throws as soon as
 * one is absent. A constructed binding therefore has all ten references set.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;
import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;

/**
 * public final class DialogPaymentBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param btnClose ImageView
 * @param btnEdit MaterialCardView
 * @param btnEditTv CustomFont
 * @param btnSubmit MaterialCardView
 * @param btnSubmitTv CustomFont
 * @param confirmMessage CustomFont
 * @param confirmTitle CustomFont
 * @param recyclePayment RecyclerView
 * @param textPayment CustomFont
 * @constructor Creates an instance of DialogPaymentBinding
 * @method LinearLayout getRoot()
 * @method DialogPaymentBinding inflate(@NonNull LayoutInflater inflater)
 * @method DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method DialogPaymentBinding bind(@NonNull View rootView)
 */
public final class DialogPaymentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the inflated root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView btnEdit;

  @NonNull
  public final CustomFont btnEditTv;

  @NonNull
  public final MaterialCardView btnSubmit;

  @NonNull
  public final CustomFont btnSubmitTv;

  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final RecyclerView recyclePayment;

  @NonNull
  public final CustomFont textPayment;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialCardView btnEdit, @NonNull CustomFont btnEditTv,
      @NonNull MaterialCardView btnSubmit, @NonNull CustomFont btnSubmitTv,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle,
      @NonNull RecyclerView recyclePayment, @NonNull CustomFont textPayment) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnEditTv = btnEditTv;
    this.btnSubmit = btnSubmit;
    this.btnSubmitTv = btnSubmitTv;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.recyclePayment = recyclePayment;
    this.textPayment = textPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, but attaching is
    // left false here and done below by hand. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below. Reaching the
    // return inside means all nine children were found.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic, so its result becomes an ImageView by assignment. A view of
      // another class under this id would throw ClassCastException here instead of returning null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialCardView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_tv;
      CustomFont btnEditTv = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap. If btn_close, btn_edit and
      // btn_edit_tv are found but btn_submit is not, id still holds R.id.btn_submit at the break,
      // and the later ids are never checked.
      id = R.id.btn_submit;
      MaterialCardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_tv;
      CustomFont btnSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTv == null) {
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

      id = R.id.recycle_payment;
      RecyclerView recyclePayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclePayment == null) {
        break missingId;
      }

      id = R.id.text_payment;
      CustomFont textPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPayment == null) {
        break missingId;
      }

      return new DialogPaymentBinding((LinearLayout) rootView, btnClose, btnEdit, btnEditTv,
          btnSubmit, btnSubmitTv, confirmMessage, confirmTitle, recyclePayment, textPayment);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form, so the
    // example above would report id/btn_submit with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller that handles them must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
