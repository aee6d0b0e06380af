/*
 * Binds the views of the activity_estimated_price layout to typed, non-null fields, so callers
 * avoid repeated ID lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both routes end in bind, which looks up
 * sixteen child views in a fixed order and calls the private constructor only when every one is
 * found. The root must be a RelativeLayout, and the object keeps only references to these views.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;
import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;

public final class ActivityEstimatedPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView btnCallBm;

  @NonNull
  public final MaterialCardView btnRequestAQuoto;

  @NonNull
  public final CustomFont carInformationText;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final CustomFont maxPriceCurrencyText;

  @NonNull
  public final CustomFont maxPriceText;

  @NonNull
  public final CustomFont maxPriceUnitText;

  @NonNull
  public final CustomFont minPriceCurrencyText;

  @NonNull
  public final CustomFont minPriceText;

  @NonNull
  public final CustomFont minPriceUnitText;

  /**
   * Typed as CustomFont like the price texts, not as a layout class, whatever the ID suggests.
   */
  @NonNull
  public final CustomFont noDataLayout;

  @NonNull
  public final LinearLayout priceRangeLayout;

  /**
   * Held as a plain View, so callers needing a more specific type must cast it themselves.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final CustomFont tvStateMessage;

  @NonNull
  public final CustomFont tvStateTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityEstimatedPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btnCallBm, @NonNull MaterialCardView btnRequestAQuoto,
      @NonNull CustomFont carInformationText, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llValue, @NonNull CustomFont maxPriceCurrencyText,
      @NonNull CustomFont maxPriceText, @NonNull CustomFont maxPriceUnitText,
      @NonNull CustomFont minPriceCurrencyText, @NonNull CustomFont minPriceText,
      @NonNull CustomFont minPriceUnitText, @NonNull CustomFont noDataLayout,
      @NonNull LinearLayout priceRangeLayout, @NonNull View toolbarLayout,
      @NonNull CustomFont tvStateMessage, @NonNull CustomFont tvStateTitle) {
    this.rootView = rootView;
    this.btnCallBm = btnCallBm;
    this.btnRequestAQuoto = btnRequestAQuoto;
    this.carInformationText = carInformationText;
    this.llBtn = llBtn;
    this.llValue = llValue;
    this.maxPriceCurrencyText = maxPriceCurrencyText;
    this.maxPriceText = maxPriceText;
    this.maxPriceUnitText = maxPriceUnitText;
    this.minPriceCurrencyText = minPriceCurrencyText;
    this.minPriceText = minPriceText;
    this.minPriceUnitText = minPriceUnitText;
    this.noDataLayout = noDataLayout;
    this.priceRangeLayout = priceRangeLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvStateMessage = tvStateMessage;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstimatedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimatedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved against it. Attaching is done
    // separately by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_estimated_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstimatedPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, which
    // skips the return. The constructor call is reached only when all sixteen lookups succeed. For
    // example, if btn_call_bm is found but btn_request_a_quoto is not, id ends as
    // R.id.btn_request_a_quoto and the later lookups are never tried.
    missingId: {
      id = R.id.btn_call_bm;
      MaterialCardView btnCallBm = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBm == null) {
        break missingId;
      }

      id = R.id.btn_request_a_quoto;
      MaterialCardView btnRequestAQuoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAQuoto == null) {
        break missingId;
      }

      id = R.id.car_information_text;
      CustomFont carInformationText = ViewBindings.findChildViewById(rootView, id);
      if (carInformationText == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.max_price_currency_text;
      CustomFont maxPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceCurrencyText == null) {
        break missingId;
      }

      id = R.id.max_price_text;
      CustomFont maxPriceText = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceText == null) {
        break missingId;
      }

      id = R.id.max_price_unit_text;
      CustomFont maxPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceUnitText == null) {
        break missingId;
      }

      id = R.id.min_price_currency_text;
      CustomFont minPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (minPriceCurrencyText == null) {
        break missingId;
      }

      id = R.id.min_price_text;
      CustomFont minPriceText = ViewBindings.findChildViewById(rootView, id);
      if (minPriceText == null) {
        break missingId;
      }

      id = R.id.min_price_unit_text;
      CustomFont minPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (minPriceUnitText == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      CustomFont noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.price_range_layout;
      LinearLayout priceRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View, so any view type carrying this ID satisfies the check.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_state_message;
      CustomFont tvStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMessage == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      CustomFont tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityEstimatedPriceBinding((RelativeLayout) rootView, btnCallBm,
          btnRequestAQuoto, carInformationText, llBtn, llValue, maxPriceCurrencyText, maxPriceText,
          maxPriceUnitText, minPriceCurrencyText, minPriceText, minPriceUnitText, noDataLayout,
          priceRangeLayout, toolbarLayout, tvStateMessage, tvStateTitle);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the message. It throws Resources.NotFoundException if those resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout's lack of a required view surfaces here, at bind time, rather than later as a
    // null field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
