/*
 * Binds the dialog_reject_offer_my layout: it finds two card views, two edit texts and five text
 * views under a LinearLayout root and keeps them in public final fields. The inflate overloads
 * inflate the layout and then delegate to bind, which fails fast with a NullPointerException if
 * any of the nine required IDs is absent. Once built, an instance never changes, and all of its
 * views belong to the same root.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class DialogRejectOfferMyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind and cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnCancel;

  @NonNull
  public final MaterialCardView btnConfirm;

  @NonNull
  public final CustomFont confirmMessage;

  @NonNull
  public final CustomFont confirmTitle;

  @NonNull
  public final CustomFont remarkTip;

  @NonNull
  public final AppCompatEditText remarksTv;

  @NonNull
  public final CustomFont targetPriceTip;

  @NonNull
  public final AppCompatEditText targetPriceTv;

  @NonNull
  public final CustomFont tvTitleTargetPrice;

  /**
   * Called only from bind, after every view has been found.
   */
  private DialogRejectOfferMyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnCancel, @NonNull MaterialCardView btnConfirm,
      @NonNull CustomFont confirmMessage, @NonNull CustomFont confirmTitle,
      @NonNull CustomFont remarkTip, @NonNull AppCompatEditText remarksTv,
      @NonNull CustomFont targetPriceTip, @NonNull AppCompatEditText targetPriceTv,
      @NonNull CustomFont tvTitleTargetPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.remarkTip = remarkTip;
    this.remarksTv = remarksTv;
    this.targetPriceTip = targetPriceTip;
    this.targetPriceTv = targetPriceTv;
    this.tvTitleTargetPrice = tvTitleTargetPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root gets no container layout params.
   */
  @NonNull
  public static DialogRejectOfferMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectOfferMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout root whether or not a parent
    // is given; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_reject_offer_my, parent, false);
    if (attachToParent) {
      // Reached only when the caller asks to attach, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectOfferMyBinding bind(@NonNull View rootView) {
    int id;
    // Exits early to the error path on the first missing view; later IDs are not checked once one
    // fails.
    missingId: {
      // The lookup order sets which ID is reported when several are missing: btn_cancel is checked
      // first and tv_title_target_price last.
      id = R.id.btn_cancel;
      MaterialCardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialCardView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.remark_tip;
      CustomFont remarkTip = ViewBindings.findChildViewById(rootView, id);
      if (remarkTip == null) {
        break missingId;
      }

      id = R.id.remarks_tv;
      AppCompatEditText remarksTv = ViewBindings.findChildViewById(rootView, id);
      if (remarksTv == null) {
        break missingId;
      }

      id = R.id.target_price_tip;
      CustomFont targetPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceTip == null) {
        break missingId;
      }

      id = R.id.target_price_tv;
      AppCompatEditText targetPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_title_target_price;
      CustomFont tvTitleTargetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTargetPrice == null) {
        break missingId;
      }

      return new DialogRejectOfferMyBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          confirmMessage, confirmTitle, remarkTip, remarksTv, targetPriceTip, targetPriceTv,
          tvTitleTargetPrice);
    }
    // Because id was last set to the failing lookup, for example R.id.remarks_tv when only that
    // view is missing, this gives the resource name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
