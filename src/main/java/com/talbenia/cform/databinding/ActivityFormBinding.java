/*
 * Binds the activity_form layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind, which finds twenty-nine descendant views by ID. bind checks that
 * each view is present before it calls the private constructor that stores them, and code that
 * already has an inflated tree can call bind directly. The first absent ID stops binding with a
 * NullPointerException that names it, so a returned object always has every field set, and getRoot
 * gives back the outermost view.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;
import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.components.view.voucher.VoucherView;

/**
 * Every view reference is final and set once, so an instance stays tied to the one view tree it
 * was built from, and inflating the layout again needs a new instance.
 */
public final class ActivityFormBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its type is RelativeLayout because bind casts the root
   * to that class, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView btnSubmit;

  @NonNull
  public final CustomFont btnSubmitTv;

  @NonNull
  public final CustomFont carplate;

  @NonNull
  public final CustomFont carplateKey;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final NestedScrollView formScrollView;

  @NonNull
  public final TextView idPaymentHint;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView myPaymentHint;

  @NonNull
  public final CustomFont offerPrice;

  @NonNull
  public final CustomFont offerPriceKey;

  @NonNull
  public final LinearLayout ownerContactNoLayout;

  @NonNull
  public final CustomFont ownerContactNoTv;

  @NonNull
  public final LinearLayout ownerNameLayout;

  @NonNull
  public final CustomFont ownerNameTv;

  @NonNull
  public final LinearLayout paymentHeader;

  @NonNull
  public final CustomFont processingFee;

  @NonNull
  public final CustomFont processingFeeKey;

  @NonNull
  public final LinearLayout processingFeeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFont tipDesc;

  @NonNull
  public final LinearLayout tipHeader;

  @NonNull
  public final CustomFont tipTitle;

  /**
   * Typed as plain View, so bind only checks that a view with this ID exists beneath the root,
   * whatever its class; a caller that needs a narrower type must cast it.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final CustomFont voucherFee;

  @NonNull
  public final LinearLayout voucherFeeLayout;

  @NonNull
  public final CustomFont voucherKey;

  @NonNull
  public final VoucherView voucherView;

  /**
   * Private, so the only way in is bind, which passes views it has already located. The argument
   * order follows the field order, so adding a view means changing the parameter list, the
   * assignments and the call in bind together.
   */
  private ActivityFormBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView btnSubmit,
      @NonNull CustomFont btnSubmitTv, @NonNull CustomFont carplate,
      @NonNull CustomFont carplateKey, @NonNull CustomFont desc,
      @NonNull NestedScrollView formScrollView, @NonNull TextView idPaymentHint,
      @NonNull ImageView line, @NonNull LinearLayout llBtn, @NonNull TextView myPaymentHint,
      @NonNull CustomFont offerPrice, @NonNull CustomFont offerPriceKey,
      @NonNull LinearLayout ownerContactNoLayout, @NonNull CustomFont ownerContactNoTv,
      @NonNull LinearLayout ownerNameLayout, @NonNull CustomFont ownerNameTv,
      @NonNull LinearLayout paymentHeader, @NonNull CustomFont processingFee,
      @NonNull CustomFont processingFeeKey, @NonNull LinearLayout processingFeeLayout,
      @NonNull RecyclerView recyclerView, @NonNull CustomFont tipDesc,
      @NonNull LinearLayout tipHeader, @NonNull CustomFont tipTitle, @NonNull View toolbarLayout,
      @NonNull CustomFont voucherFee, @NonNull LinearLayout voucherFeeLayout,
      @NonNull CustomFont voucherKey, @NonNull VoucherView voucherView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitTv = btnSubmitTv;
    this.carplate = carplate;
    this.carplateKey = carplateKey;
    this.desc = desc;
    this.formScrollView = formScrollView;
    this.idPaymentHint = idPaymentHint;
    this.line = line;
    this.llBtn = llBtn;
    this.myPaymentHint = myPaymentHint;
    this.offerPrice = offerPrice;
    this.offerPriceKey = offerPriceKey;
    this.ownerContactNoLayout = ownerContactNoLayout;
    this.ownerContactNoTv = ownerContactNoTv;
    this.ownerNameLayout = ownerNameLayout;
    this.ownerNameTv = ownerNameTv;
    this.paymentHeader = paymentHeader;
    this.processingFee = processingFee;
    this.processingFeeKey = processingFeeKey;
    this.processingFeeLayout = processingFeeLayout;
    this.recyclerView = recyclerView;
    this.tipDesc = tipDesc;
    this.tipHeader = tipHeader;
    this.tipTitle = tipTitle;
    this.toolbarLayout = toolbarLayout;
    this.voucherFee = voucherFee;
    this.voucherFeeLayout = voucherFeeLayout;
    this.voucherKey = voucherKey;
    this.voucherView = voucherView;
  }

  /**
   * Returns the same RelativeLayout that bind received, so the hierarchy shown on screen is the
   * one these fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout attributes have no parent
   * to resolve against and the root comes back detached.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and is only used during inflation.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters for that parent's type while leaving the root detached. inflate then returns the
    // layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere, because it inflates nothing itself; it returns either a
   * complete binding or throws.
   */
  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return inside it. Reaching the lines after the
    // block therefore means a lookup failed, and id still holds that lookup's ID.
    missingId: {
      // Lookups run in alphabetical order of ID name, and this order decides what gets reported:
      // if both desc and voucher_key are absent, desc is checked first and its ID goes into the
      // message.
      id = R.id.btn_submit;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the ID. A view found with this ID but of another class fails at this
      // assignment with a ClassCastException, not with the missing-view message.
      MaterialCardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_tv;
      CustomFont btnSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTv == null) {
        break missingId;
      }

      id = R.id.carplate;
      CustomFont carplate = ViewBindings.findChildViewById(rootView, id);
      if (carplate == null) {
        break missingId;
      }

      id = R.id.carplate_key;
      CustomFont carplateKey = ViewBindings.findChildViewById(rootView, id);
      if (carplateKey == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.form_scroll_view;
      NestedScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.id_payment_hint;
      TextView idPaymentHint = ViewBindings.findChildViewById(rootView, id);
      if (idPaymentHint == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.my_payment_hint;
      TextView myPaymentHint = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentHint == null) {
        break missingId;
      }

      id = R.id.offer_price;
      CustomFont offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_price_key;
      CustomFont offerPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceKey == null) {
        break missingId;
      }

      id = R.id.owner_contact_no_layout;
      LinearLayout ownerContactNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerContactNoLayout == null) {
        break missingId;
      }

      id = R.id.owner_contact_no_tv;
      CustomFont ownerContactNoTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerContactNoTv == null) {
        break missingId;
      }

      id = R.id.owner_name_layout;
      LinearLayout ownerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameLayout == null) {
        break missingId;
      }

      id = R.id.owner_name_tv;
      CustomFont ownerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTv == null) {
        break missingId;
      }

      id = R.id.payment_header;
      LinearLayout paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.processing_fee;
      CustomFont processingFee = ViewBindings.findChildViewById(rootView, id);
      if (processingFee == null) {
        break missingId;
      }

      id = R.id.processing_fee_key;
      CustomFont processingFeeKey = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeKey == null) {
        break missingId;
      }

      id = R.id.processing_fee_layout;
      LinearLayout processingFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_desc;
      CustomFont tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tip_header;
      LinearLayout tipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tipHeader == null) {
        break missingId;
      }

      id = R.id.tip_title;
      CustomFont tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.voucher_fee;
      CustomFont voucherFee = ViewBindings.findChildViewById(rootView, id);
      if (voucherFee == null) {
        break missingId;
      }

      id = R.id.voucher_fee_layout;
      LinearLayout voucherFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherFeeLayout == null) {
        break missingId;
      }

      id = R.id.voucher_key;
      CustomFont voucherKey = ViewBindings.findChildViewById(rootView, id);
      if (voucherKey == null) {
        break missingId;
      }

      // Last check; once it passes, all twenty-nine children are known to be non-null.
      id = R.id.voucherView;
      VoucherView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a wrong root class would be.
      return new ActivityFormBinding((RelativeLayout) rootView, btnSubmit, btnSubmitTv, carplate,
          carplateKey, desc, formScrollView, idPaymentHint, line, llBtn, myPaymentHint, offerPrice,
          offerPriceKey, ownerContactNoLayout, ownerContactNoTv, ownerNameLayout, ownerNameTv,
          paymentHeader, processingFee, processingFeeKey, processingFeeLayout, recyclerView,
          tipDesc, tipHeader, tipTitle, toolbarLayout, voucherFee, voucherFeeLayout, voucherKey,
          voucherView);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, for example
    // one ending in id/carplate when that view is absent. This is easier to read in a crash log
    // than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract, so callers never
    // need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
