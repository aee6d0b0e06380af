/*
 * Connects the views declared in the dialog_confirm_payment_details layout to typed, final fields
 * so callers can use each one without looking it up themselves. Control runs inflate, then bind,
 * then the private constructor. inflate builds the view tree from the layout, bind finds each of
 * the 39 child views by its ID and casts the root to NestedScrollView, and the constructor only
 * stores what bind found. An instance exists only when every lookup succeeded, so no public field
 * is ever null. A missing ID stops bind with a NullPointerException that names the resource.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;
import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;

/**
 * Instances come only from bind, so a caller gets either every view or an exception, never a
 * partly filled binding.
 */
public final class DialogConfirmPaymentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the NestedScrollView that bind casts the
   * root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field below is found under the snake_case ID that matches its name, e.g.
   * agentInformationCommissionValue under R.id.agent_information_commission_value. The declared
   * class must match the element in the layout, or bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout agentInformationCommissionLayout;

  @NonNull
  public final CustomFont agentInformationCommissionValue;

  @NonNull
  public final MaterialCardView agentInformationLayout;

  @NonNull
  public final CustomFont agentInformationTitle;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnSubmit is typed as MaterialCardView and its text sits in the separate CustomFont
   * btnSubmitTv, so the card and its label are reached through different fields.
   */
  @NonNull
  public final MaterialCardView btnSubmit;

  @NonNull
  public final CustomFont btnSubmitTv;

  /**
   * Unlike the carOwnerInformation* fields around it, this one is bound from
   * R.id.car_owner_account_no_tv. Likewise thirdAccountNoTv is bound from
   * R.id.third_account_no_tv, not from a third_party_information_* ID.
   */
  @NonNull
  public final CustomFont carOwnerAccountNoTv;

  @NonNull
  public final RelativeLayout carOwnerAmountLayout;

  @NonNull
  public final CustomFont carOwnerAmountTitle;

  @NonNull
  public final CustomFont carOwnerAmountValue;

  @NonNull
  public final RelativeLayout carOwnerInformationAccountNoLayout;

  @NonNull
  public final CustomFont carOwnerInformationAccountNoValue;

  @NonNull
  public final CustomFont carOwnerInformationBankName;

  @NonNull
  public final RelativeLayout carOwnerInformationBankNameLayout;

  @NonNull
  public final CustomFont carOwnerInformationBankNameValue;

  @NonNull
  public final MaterialCardView carOwnerInformationLayout;

  @NonNull
  public final CustomFont carOwnerInformationTitle;

  /**
   * R.id constants are shared by every layout in the module, so confirm_message and confirm_title
   * are the same IDs that DialogDeleteImageBinding binds in its own layout.
   */
  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final RelativeLayout downpaymentValueLayout;

  /**
   * Bound from R.id.price_value, although it is declared next to downpaymentValueLayout.
   */
  @NonNull
  public final CustomFont priceValue;

  /**
   * processingFeeLayout and voucherFeeLayout are MaterialCardView containers, and each is paired
   * with a CustomFont value field bound from the matching *_value ID.
   */
  @NonNull
  public final MaterialCardView processingFeeLayout;

  @NonNull
  public final CustomFont processingFeeValue;

  @NonNull
  public final CustomFont textPayment;

  /**
   * The thirdParty* fields mirror the carOwner* group: a MaterialCardView, a title, and
   * RelativeLayout and CustomFont pairs for account number, amount, bank name and name.
   */
  @NonNull
  public final CustomFont thirdAccountNoTv;

  @NonNull
  public final RelativeLayout thirdPartyInformationAccountNoLayout;

  @NonNull
  public final CustomFont thirdPartyInformationAccountNoValue;

  @NonNull
  public final RelativeLayout thirdPartyInformationAmountLayout;

  @NonNull
  public final CustomFont thirdPartyInformationAmountValue;

  @NonNull
  public final CustomFont thirdPartyInformationBankName;

  @NonNull
  public final RelativeLayout thirdPartyInformationBankNameLayout;

  @NonNull
  public final CustomFont thirdPartyInformationBankNameValue;

  @NonNull
  public final MaterialCardView thirdPartyInformationLayout;

  @NonNull
  public final CustomFont thirdPartyInformationTitle;

  @NonNull
  public final RelativeLayout thirdPartyNameLayout;

  @NonNull
  public final CustomFont thirdPartyNameValue;

  @NonNull
  public final MaterialCardView voucherFeeLayout;

  @NonNull
  public final CustomFont voucherFeeValue;

  /**
   * The 40 parameters are positional, and most of them share the type CustomFont. Swapping two of
   * them in the call at the end of bind still compiles but stores the wrong view in a field, so
   * that call must keep this exact order.
   */
  private DialogConfirmPaymentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout agentInformationCommissionLayout,
      @NonNull CustomFont agentInformationCommissionValue,
      @NonNull MaterialCardView agentInformationLayout, @NonNull CustomFont agentInformationTitle,
      @NonNull ImageView btnClose, @NonNull MaterialCardView btnSubmit,
      @NonNull CustomFont btnSubmitTv, @NonNull CustomFont carOwnerAccountNoTv,
      @NonNull RelativeLayout carOwnerAmountLayout, @NonNull CustomFont carOwnerAmountTitle,
      @NonNull CustomFont carOwnerAmountValue,
      @NonNull RelativeLayout carOwnerInformationAccountNoLayout,
      @NonNull CustomFont carOwnerInformationAccountNoValue,
      @NonNull CustomFont carOwnerInformationBankName,
      @NonNull RelativeLayout carOwnerInformationBankNameLayout,
      @NonNull CustomFont carOwnerInformationBankNameValue,
      @NonNull MaterialCardView carOwnerInformationLayout,
      @NonNull CustomFont carOwnerInformationTitle, @NonNull CustomFont confirmMessage,
      @NonNull CustomFont confirmTitle, @NonNull RelativeLayout downpaymentValueLayout,
      @NonNull CustomFont priceValue, @NonNull MaterialCardView processingFeeLayout,
      @NonNull CustomFont processingFeeValue, @NonNull CustomFont textPayment,
      @NonNull CustomFont thirdAccountNoTv,
      @NonNull RelativeLayout thirdPartyInformationAccountNoLayout,
      @NonNull CustomFont thirdPartyInformationAccountNoValue,
      @NonNull RelativeLayout thirdPartyInformationAmountLayout,
      @NonNull CustomFont thirdPartyInformationAmountValue,
      @NonNull CustomFont thirdPartyInformationBankName,
      @NonNull RelativeLayout thirdPartyInformationBankNameLayout,
      @NonNull CustomFont thirdPartyInformationBankNameValue,
      @NonNull MaterialCardView thirdPartyInformationLayout,
      @NonNull CustomFont thirdPartyInformationTitle,
      @NonNull RelativeLayout thirdPartyNameLayout, @NonNull CustomFont thirdPartyNameValue,
      @NonNull MaterialCardView voucherFeeLayout, @NonNull CustomFont voucherFeeValue) {
    // No null checks are made here. @NonNull is only an annotation, so non-null fields depend on
    // bind having rejected every null lookup first.
    this.rootView = rootView;
    this.agentInformationCommissionLayout = agentInformationCommissionLayout;
    this.agentInformationCommissionValue = agentInformationCommissionValue;
    this.agentInformationLayout = agentInformationLayout;
    this.agentInformationTitle = agentInformationTitle;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.btnSubmitTv = btnSubmitTv;
    this.carOwnerAccountNoTv = carOwnerAccountNoTv;
    this.carOwnerAmountLayout = carOwnerAmountLayout;
    this.carOwnerAmountTitle = carOwnerAmountTitle;
    this.carOwnerAmountValue = carOwnerAmountValue;
    this.carOwnerInformationAccountNoLayout = carOwnerInformationAccountNoLayout;
    this.carOwnerInformationAccountNoValue = carOwnerInformationAccountNoValue;
    this.carOwnerInformationBankName = carOwnerInformationBankName;
    this.carOwnerInformationBankNameLayout = carOwnerInformationBankNameLayout;
    this.carOwnerInformationBankNameValue = carOwnerInformationBankNameValue;
    this.carOwnerInformationLayout = carOwnerInformationLayout;
    this.carOwnerInformationTitle = carOwnerInformationTitle;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.downpaymentValueLayout = downpaymentValueLayout;
    this.priceValue = priceValue;
    this.processingFeeLayout = processingFeeLayout;
    this.processingFeeValue = processingFeeValue;
    this.textPayment = textPayment;
    this.thirdAccountNoTv = thirdAccountNoTv;
    this.thirdPartyInformationAccountNoLayout = thirdPartyInformationAccountNoLayout;
    this.thirdPartyInformationAccountNoValue = thirdPartyInformationAccountNoValue;
    this.thirdPartyInformationAmountLayout = thirdPartyInformationAmountLayout;
    this.thirdPartyInformationAmountValue = thirdPartyInformationAmountValue;
    this.thirdPartyInformationBankName = thirdPartyInformationBankName;
    this.thirdPartyInformationBankNameLayout = thirdPartyInformationBankNameLayout;
    this.thirdPartyInformationBankNameValue = thirdPartyInformationBankNameValue;
    this.thirdPartyInformationLayout = thirdPartyInformationLayout;
    this.thirdPartyInformationTitle = thirdPartyInformationTitle;
    this.thirdPartyNameLayout = thirdPartyNameLayout;
    this.thirdPartyNameValue = thirdPartyNameValue;
    this.voucherFeeLayout = voucherFeeLayout;
    this.voucherFeeValue = voucherFeeValue;
  }

  /**
   * The return type narrows ViewBinding's View to NestedScrollView, so callers can use scroll
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root's layout_*
    // attributes, and nothing is attached. The caller must place the returned root in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so LayoutInflater returns the layout's own root rather than the
    // parent. bind therefore receives the NestedScrollView, and the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_confirm_payment_details, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView, so
    // true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the same lookups and failures apply on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPaymentDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves this labeled block, skipping the return and falling through to the error
    // lines, where id still holds the last ID tried. For example, if btn_close and
    // voucher_fee_value are both absent, the lookups stop at btn_close, the fifth one. Nothing
    // after it runs, and the message names btn_close.
    missingId: {
      id = R.id.agent_information_commission_layout;
      // findChildViewById infers its return type from the local variable. A view of another class
      // under this ID therefore fails here with ClassCastException, not with the missing-view
      // exception.
      RelativeLayout agentInformationCommissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentInformationCommissionLayout == null) {
        break missingId;
      }

      id = R.id.agent_information_commission_value;
      CustomFont agentInformationCommissionValue = ViewBindings.findChildViewById(rootView, id);
      if (agentInformationCommissionValue == null) {
        break missingId;
      }

      id = R.id.agent_information_layout;
      MaterialCardView agentInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentInformationLayout == null) {
        break missingId;
      }

      id = R.id.agent_information_title;
      CustomFont agentInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (agentInformationTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.car_owner_account_no_tv;
      CustomFont carOwnerAccountNoTv = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerAccountNoTv == null) {
        break missingId;
      }

      id = R.id.car_owner_amount_layout;
      RelativeLayout carOwnerAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerAmountLayout == null) {
        break missingId;
      }

      id = R.id.car_owner_amount_title;
      CustomFont carOwnerAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerAmountTitle == null) {
        break missingId;
      }

      id = R.id.car_owner_amount_value;
      CustomFont carOwnerAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerAmountValue == null) {
        break missingId;
      }

      id = R.id.car_owner_information_account_no_layout;
      RelativeLayout carOwnerInformationAccountNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInformationAccountNoLayout == null) {
        break missingId;
      }

      id = R.id.car_owner_information_account_no_value;
      CustomFont carOwnerInformationAccountNoValue = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInformationAccountNoValue == null) {
        break missingId;
      }

      id = R.id.car_owner_information_bank_name;
      CustomFont carOwnerInformationBankName = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInformationBankName == null) {
        break missingId;
      }

      id = R.id.car_owner_information_bank_name_layout;
      RelativeLayout carOwnerInformationBankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInformationBankNameLayout == null) {
        break missingId;
      }

      id = R.id.car_owner_information_bank_name_value;
      CustomFont carOwnerInformationBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInformationBankNameValue == null) {
        break missingId;
      }

      id = R.id.car_owner_information_layout;
      MaterialCardView carOwnerInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInformationLayout == null) {
        break missingId;
      }

      id = R.id.car_owner_information_title;
      CustomFont carOwnerInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInformationTitle == null) {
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

      id = R.id.downpayment_value_layout;
      RelativeLayout downpaymentValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (downpaymentValueLayout == null) {
        break missingId;
      }

      id = R.id.price_value;
      CustomFont priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.processing_fee_layout;
      MaterialCardView processingFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeLayout == null) {
        break missingId;
      }

      id = R.id.processing_fee_value;
      CustomFont processingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeValue == null) {
        break missingId;
      }

      id = R.id.text_payment;
      CustomFont textPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPayment == null) {
        break missingId;
      }

      id = R.id.third_account_no_tv;
      CustomFont thirdAccountNoTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccountNoTv == null) {
        break missingId;
      }

      id = R.id.third_party_information_account_no_layout;
      RelativeLayout thirdPartyInformationAccountNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationAccountNoLayout == null) {
        break missingId;
      }

      id = R.id.third_party_information_account_no_value;
      CustomFont thirdPartyInformationAccountNoValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationAccountNoValue == null) {
        break missingId;
      }

      id = R.id.third_party_information_amount_layout;
      RelativeLayout thirdPartyInformationAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationAmountLayout == null) {
        break missingId;
      }

      id = R.id.third_party_information_amount_value;
      CustomFont thirdPartyInformationAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationAmountValue == null) {
        break missingId;
      }

      id = R.id.third_party_information_bank_name;
      CustomFont thirdPartyInformationBankName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationBankName == null) {
        break missingId;
      }

      id = R.id.third_party_information_bank_name_layout;
      RelativeLayout thirdPartyInformationBankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationBankNameLayout == null) {
        break missingId;
      }

      id = R.id.third_party_information_bank_name_value;
      CustomFont thirdPartyInformationBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationBankNameValue == null) {
        break missingId;
      }

      id = R.id.third_party_information_layout;
      MaterialCardView thirdPartyInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationLayout == null) {
        break missingId;
      }

      id = R.id.third_party_information_title;
      CustomFont thirdPartyInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyInformationTitle == null) {
        break missingId;
      }

      id = R.id.third_party_name_layout;
      RelativeLayout thirdPartyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyNameLayout == null) {
        break missingId;
      }

      id = R.id.third_party_name_value;
      CustomFont thirdPartyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyNameValue == null) {
        break missingId;
      }

      id = R.id.voucher_fee_layout;
      MaterialCardView voucherFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherFeeLayout == null) {
        break missingId;
      }

      id = R.id.voucher_fee_value;
      CustomFont voucherFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherFeeValue == null) {
        break missingId;
      }

      // The root is cast only after all 39 lookups succeed. A root of another class that happens
      // to contain these IDs gets through every lookup and then throws ClassCastException here.
      return new DialogConfirmPaymentDetailsBinding((NestedScrollView) rootView,
          agentInformationCommissionLayout, agentInformationCommissionValue,
          agentInformationLayout, agentInformationTitle, btnClose, btnSubmit, btnSubmitTv,
          carOwnerAccountNoTv, carOwnerAmountLayout, carOwnerAmountTitle, carOwnerAmountValue,
          carOwnerInformationAccountNoLayout, carOwnerInformationAccountNoValue,
          carOwnerInformationBankName, carOwnerInformationBankNameLayout,
          carOwnerInformationBankNameValue, carOwnerInformationLayout, carOwnerInformationTitle,
          confirmMessage, confirmTitle, downpaymentValueLayout, priceValue, processingFeeLayout,
          processingFeeValue, textPayment, thirdAccountNoTv, thirdPartyInformationAccountNoLayout,
          thirdPartyInformationAccountNoValue, thirdPartyInformationAmountLayout,
          thirdPartyInformationAmountValue, thirdPartyInformationBankName,
          thirdPartyInformationBankNameLayout, thirdPartyInformationBankNameValue,
          thirdPartyInformationLayout, thirdPartyInformationTitle, thirdPartyNameLayout,
          thirdPartyNameValue, voucherFeeLayout, voucherFeeValue);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // com.talbenia.cform:id/btn_close, which makes the failing ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not declare it. It surfaces wherever bind
    // or inflate is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
