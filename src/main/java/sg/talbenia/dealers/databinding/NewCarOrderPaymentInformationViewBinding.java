/*
 * Binds the new_car_order_payment_information_view layout, which has a ConstraintLayout root and
 * twelve CustomFont children, to typed fields. The two inflate overloads create the view tree and
 * pass it to bind, and bind is also usable on its own for a view that has already been inflated.
 * bind looks up each child by ID in a fixed order, then calls the private constructor, which just
 * stores the references. Nothing is cached or shared between instances, so each call yields a new
 * binding for its own root.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * One instance per inflated payment-information view; it holds no state beyond the view
 * references.
 */
public final class NewCarOrderPaymentInformationViewBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and come from bind's successful lookups, so none is null once an
   * instance exists.
   */
  @NonNull
  public final CustomFont orderDepositAmountTxt;

  @NonNull
  public final CustomFont orderDepositLabel;

  @NonNull
  public final CustomFont orderPaymentTotal;

  @NonNull
  public final CustomFont paymentInformationTitle;

  @NonNull
  public final CustomFont remarkLabel;

  @NonNull
  public final CustomFont remarkTxt;

  @NonNull
  public final CustomFont totalPriceLabel;

  @NonNull
  public final CustomFont transferBankAccountTxt;

  @NonNull
  public final CustomFont transferDeadlineLabel;

  @NonNull
  public final CustomFont transferDeadlineTxt;

  @NonNull
  public final CustomFont transferToLabel;

  @NonNull
  public final CustomFont warningTxt;

  private NewCarOrderPaymentInformationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFont orderDepositAmountTxt, @NonNull CustomFont orderDepositLabel,
      @NonNull CustomFont orderPaymentTotal, @NonNull CustomFont paymentInformationTitle,
      @NonNull CustomFont remarkLabel, @NonNull CustomFont remarkTxt,
      @NonNull CustomFont totalPriceLabel, @NonNull CustomFont transferBankAccountTxt,
      @NonNull CustomFont transferDeadlineLabel, @NonNull CustomFont transferDeadlineTxt,
      @NonNull CustomFont transferToLabel, @NonNull CustomFont warningTxt) {
    this.rootView = rootView;
    this.orderDepositAmountTxt = orderDepositAmountTxt;
    this.orderDepositLabel = orderDepositLabel;
    this.orderPaymentTotal = orderPaymentTotal;
    this.paymentInformationTitle = paymentInformationTitle;
    this.remarkLabel = remarkLabel;
    this.remarkTxt = remarkTxt;
    this.totalPriceLabel = totalPriceLabel;
    this.transferBankAccountTxt = transferBankAccountTxt;
    this.transferDeadlineLabel = transferDeadlineLabel;
    this.transferDeadlineTxt = transferDeadlineTxt;
    this.transferToLabel = transferToLabel;
    this.warningTxt = warningTxt;
  }

  /**
   * Gives back the root exactly as bound, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with parent null and attachToParent false; no parent is available to supply layout
   * params for the root.
   */
  @NonNull
  public static NewCarOrderPaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static NewCarOrderPaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater only reads parent for layout
    // params; the explicit addView below attaches the root before bind runs.
    View root = inflater.inflate(R.layout.new_car_order_payment_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; it never returns a partial one. A root
   * that is not a ConstraintLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static NewCarOrderPaymentInformationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks here, leaving id set to the ID just tried. For example, if
    // remark_label and warning_txt are both absent, the loop stops at remark_label, the fifth
    // lookup, and warning_txt is never checked.
    missingId: {
      id = R.id.order_deposit_amount_txt;
      CustomFont orderDepositAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderDepositAmountTxt == null) {
        break missingId;
      }

      id = R.id.order_deposit_label;
      CustomFont orderDepositLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDepositLabel == null) {
        break missingId;
      }

      id = R.id.order_payment_total;
      CustomFont orderPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTotal == null) {
        break missingId;
      }

      id = R.id.payment_information_title;
      CustomFont paymentInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformationTitle == null) {
        break missingId;
      }

      id = R.id.remark_label;
      CustomFont remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.remark_txt;
      CustomFont remarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxt == null) {
        break missingId;
      }

      id = R.id.total_price_label;
      CustomFont totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.transfer_bank_account_txt;
      CustomFont transferBankAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (transferBankAccountTxt == null) {
        break missingId;
      }

      id = R.id.transfer_deadline_label;
      CustomFont transferDeadlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.transfer_deadline_txt;
      CustomFont transferDeadlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (transferDeadlineTxt == null) {
        break missingId;
      }

      id = R.id.transfer_to_label;
      CustomFont transferToLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferToLabel == null) {
        break missingId;
      }

      id = R.id.warning_txt;
      CustomFont warningTxt = ViewBindings.findChildViewById(rootView, id);
      if (warningTxt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which is what allows the
      // constructor's @NonNull parameters.
      return new NewCarOrderPaymentInformationViewBinding((ConstraintLayout) rootView,
          orderDepositAmountTxt, orderDepositLabel, orderPaymentTotal, paymentInformationTitle,
          remarkLabel, remarkTxt, totalPriceLabel, transferBankAccountTxt, transferDeadlineLabel,
          transferDeadlineTxt, transferToLabel, warningTxt);
    }
    // The numeric ID is turned into its resource name so the exception message names the view, for
    // example one ending in id/order_payment_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
