/*
 * Binds the financing details layout: a LinearLayout root holding twelve CustomFont text views,
 * one MaterialCardView, two nested LinearLayouts and one plain View, each kept in a final field.
 * Its CustomFont is the sg.talbenia.components.view.font class. Views of the same name from
 * another package fail the cast during lookup. inflate builds the tree and passes it to bind. bind
 * resolves all fifteen children one after another before constructing the binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class ViewFinancingDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont appliedDate;

  @NonNull
  public final MaterialCardView btnApplyNow;

  @NonNull
  public final CustomFont carAge;

  @NonNull
  public final CustomFont carDetails;

  @NonNull
  public final CustomFont carPrice;

  @NonNull
  public final CustomFont carSeller;

  @NonNull
  public final CustomFont carTitle;

  @NonNull
  public final CustomFont checkStatusNotice;

  @NonNull
  public final CustomFont financingAmount;

  @NonNull
  public final CustomFont financingCheckStatusMessage;

  @NonNull
  public final CustomFont financingPrice;

  @NonNull
  public final CustomFont financingWith;

  @NonNull
  public final LinearLayout layoutApplicationSubmittedOn;

  @NonNull
  public final LinearLayout layoutFinancingCheckStatus;

  @NonNull
  public final View viewLine;

  private ViewFinancingDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont appliedDate, @NonNull MaterialCardView btnApplyNow,
      @NonNull CustomFont carAge, @NonNull CustomFont carDetails, @NonNull CustomFont carPrice,
      @NonNull CustomFont carSeller, @NonNull CustomFont carTitle,
      @NonNull CustomFont checkStatusNotice, @NonNull CustomFont financingAmount,
      @NonNull CustomFont financingCheckStatusMessage, @NonNull CustomFont financingPrice,
      @NonNull CustomFont financingWith, @NonNull LinearLayout layoutApplicationSubmittedOn,
      @NonNull LinearLayout layoutFinancingCheckStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appliedDate = appliedDate;
    this.btnApplyNow = btnApplyNow;
    this.carAge = carAge;
    this.carDetails = carDetails;
    this.carPrice = carPrice;
    this.carSeller = carSeller;
    this.carTitle = carTitle;
    this.checkStatusNotice = checkStatusNotice;
    this.financingAmount = financingAmount;
    this.financingCheckStatusMessage = financingCheckStatusMessage;
    this.financingPrice = financingPrice;
    this.financingWith = financingWith;
    this.layoutApplicationSubmittedOn = layoutApplicationSubmittedOn;
    this.layoutFinancingCheckStatus = layoutFinancingCheckStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinancingDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinancingDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind then casts. Attaching
    // afterwards, by hand, requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_financing_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinancingDetailsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The fifteen lookups run in the order written, and id is reassigned before each, so it always
    // names the failing view. For example, if applied_date through financing_with resolve but
    // layout_application_submitted_on is absent, twelve lookups succeed and the thirteenth breaks
    // with that id.
    missingId: {
      id = R.id.applied_date;
      CustomFont appliedDate = ViewBindings.findChildViewById(rootView, id);
      if (appliedDate == null) {
        break missingId;
      }

      id = R.id.btn_apply_now;
      // findChildViewById returns the matched view cast to the declared type. The view under
      // btn_apply_now must therefore be a MaterialCardView or a subclass, or this assignment
      // throws ClassCastException.
      MaterialCardView btnApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNow == null) {
        break missingId;
      }

      id = R.id.car_age;
      CustomFont carAge = ViewBindings.findChildViewById(rootView, id);
      if (carAge == null) {
        break missingId;
      }

      id = R.id.car_details;
      CustomFont carDetails = ViewBindings.findChildViewById(rootView, id);
      if (carDetails == null) {
        break missingId;
      }

      id = R.id.car_price;
      CustomFont carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_seller;
      CustomFont carSeller = ViewBindings.findChildViewById(rootView, id);
      if (carSeller == null) {
        break missingId;
      }

      id = R.id.car_title;
      CustomFont carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.check_status_notice;
      CustomFont checkStatusNotice = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusNotice == null) {
        break missingId;
      }

      id = R.id.financing_amount;
      CustomFont financingAmount = ViewBindings.findChildViewById(rootView, id);
      if (financingAmount == null) {
        break missingId;
      }

      id = R.id.financing_check_status_message;
      CustomFont financingCheckStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (financingCheckStatusMessage == null) {
        break missingId;
      }

      id = R.id.financing_price;
      CustomFont financingPrice = ViewBindings.findChildViewById(rootView, id);
      if (financingPrice == null) {
        break missingId;
      }

      id = R.id.financing_with;
      CustomFont financingWith = ViewBindings.findChildViewById(rootView, id);
      if (financingWith == null) {
        break missingId;
      }

      id = R.id.layout_application_submitted_on;
      // These two LinearLayout fields are containers inside the root, found the same way as the
      // text views. They are separate objects from rootView.
      LinearLayout layoutApplicationSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplicationSubmittedOn == null) {
        break missingId;
      }

      id = R.id.layout_financing_check_status;
      LinearLayout layoutFinancingCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinancingCheckStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so any view class with the id view_line is accepted here without a
      // cast failure.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters. Adding or removing a
      // child means changing the fields, the constructor and this call together.
      return new ViewFinancingDetailsInfoBinding((LinearLayout) rootView, appliedDate, btnApplyNow,
          carAge, carDetails, carPrice, carSeller, carTitle, checkStatusNotice, financingAmount,
          financingCheckStatusMessage, financingPrice, financingWith, layoutApplicationSubmittedOn,
          layoutFinancingCheckStatus, viewLine);
    }
    // The message carries the resource name of the single id that broke the lookup; views later in
    // the order are not checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
