/*
 * Holds typed references to the views of the view_depreciation_calculation layout. Its root is a
 * RelativeLayout whose descendants include a NestedScrollView, a title, a buttons row with two
 * buttons, and twelve HorizontalTextFields entry fields. inflate creates the layout and hands its
 * root to bind. bind looks up each view by id in the order the fields are declared, throws on the
 * first one missing, and otherwise passes them all to the private constructor. parentGroupView is
 * the root itself, not a child.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.HorizontalTextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewDepreciationCalculationBinding implements ViewBinding {
  /**
   * The root returned by getRoot; parentGroupView refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnCalculate;

  @NonNull
  public final CustomFont btnShare;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final HorizontalTextFields editArf;

  @NonNull
  public final HorizontalTextFields editCoeDate;

  @NonNull
  public final HorizontalTextFields editCoeQp;

  @NonNull
  public final HorizontalTextFields editCoeRemain;

  @NonNull
  public final HorizontalTextFields editDepreciation;

  @NonNull
  public final HorizontalTextFields editMakeModel;

  @NonNull
  public final HorizontalTextFields editMinmumParf;

  @NonNull
  public final HorizontalTextFields editNote;

  @NonNull
  public final HorizontalTextFields editPqpPaid;

  @NonNull
  public final HorizontalTextFields editPrice;

  @NonNull
  public final HorizontalTextFields editPurchaseDate;

  @NonNull
  public final HorizontalTextFields editRegDate;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentGroupView;

  /**
   * findChildViewById searches the root's descendants, so the scroll view need not be a direct
   * child of the root to be found.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CustomFont title;

  /**
   * Private so that only bind creates instances, and only after every lookup has returned
   * non-null; the constructor stores the references without checking them.
   */
  private ViewDepreciationCalculationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnCalculate, @NonNull CustomFont btnShare,
      @NonNull LinearLayout buttonsLayout, @NonNull HorizontalTextFields editArf,
      @NonNull HorizontalTextFields editCoeDate, @NonNull HorizontalTextFields editCoeQp,
      @NonNull HorizontalTextFields editCoeRemain, @NonNull HorizontalTextFields editDepreciation,
      @NonNull HorizontalTextFields editMakeModel, @NonNull HorizontalTextFields editMinmumParf,
      @NonNull HorizontalTextFields editNote, @NonNull HorizontalTextFields editPqpPaid,
      @NonNull HorizontalTextFields editPrice, @NonNull HorizontalTextFields editPurchaseDate,
      @NonNull HorizontalTextFields editRegDate, @NonNull RelativeLayout parentGroupView,
      @NonNull NestedScrollView scrollview, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnShare = btnShare;
    this.buttonsLayout = buttonsLayout;
    this.editArf = editArf;
    this.editCoeDate = editCoeDate;
    this.editCoeQp = editCoeQp;
    this.editCoeRemain = editCoeRemain;
    this.editDepreciation = editDepreciation;
    this.editMakeModel = editMakeModel;
    this.editMinmumParf = editMinmumParf;
    this.editNote = editNote;
    this.editPqpPaid = editPqpPaid;
    this.editPrice = editPrice;
    this.editPurchaseDate = editPurchaseDate;
    this.editRegDate = editRegDate;
    this.parentGroupView = parentGroupView;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the same RelativeLayout that bind received, so callers show or attach this view to
    // display the layout.
    return rootView;
  }

  @NonNull
  public static ViewDepreciationCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepreciationCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is attached by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_depreciation_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepreciationCalculationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, if edit_arf and
      // edit_coe_date exist but edit_coe_qp does not, bind exits with id equal to
      // R.id.edit_coe_qp, and the remaining lookups never run.
      id = R.id.btn_calculate;
      CustomFont btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CustomFont btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.edit_arf;
      HorizontalTextFields editArf = ViewBindings.findChildViewById(rootView, id);
      if (editArf == null) {
        break missingId;
      }

      id = R.id.edit_coe_date;
      HorizontalTextFields editCoeDate = ViewBindings.findChildViewById(rootView, id);
      if (editCoeDate == null) {
        break missingId;
      }

      id = R.id.edit_coe_qp;
      HorizontalTextFields editCoeQp = ViewBindings.findChildViewById(rootView, id);
      if (editCoeQp == null) {
        break missingId;
      }

      id = R.id.edit_coe_remain;
      HorizontalTextFields editCoeRemain = ViewBindings.findChildViewById(rootView, id);
      if (editCoeRemain == null) {
        break missingId;
      }

      id = R.id.edit_depreciation;
      HorizontalTextFields editDepreciation = ViewBindings.findChildViewById(rootView, id);
      if (editDepreciation == null) {
        break missingId;
      }

      id = R.id.edit_make_model;
      HorizontalTextFields editMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (editMakeModel == null) {
        break missingId;
      }

      id = R.id.edit_minmum_parf;
      HorizontalTextFields editMinmumParf = ViewBindings.findChildViewById(rootView, id);
      if (editMinmumParf == null) {
        break missingId;
      }

      id = R.id.edit_note;
      HorizontalTextFields editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.edit_pqp_paid;
      HorizontalTextFields editPqpPaid = ViewBindings.findChildViewById(rootView, id);
      if (editPqpPaid == null) {
        break missingId;
      }

      id = R.id.edit_price;
      HorizontalTextFields editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_purchase_date;
      HorizontalTextFields editPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (editPurchaseDate == null) {
        break missingId;
      }

      id = R.id.edit_reg_date;
      HorizontalTextFields editRegDate = ViewBindings.findChildViewById(rootView, id);
      if (editRegDate == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because this field is the root itself. It sits after the
      // first fifteen lookups, so a root of the wrong type throws ClassCastException only once
      // those fifteen views have been found.
      RelativeLayout parentGroupView = (RelativeLayout) rootView;

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // title is the last lookup, so a missing title is reported only when every other view was
      // found.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through the earlier cast, as parentGroupView, so
      // the two fields hold one object.
      return new ViewDepreciationCalculationBinding((RelativeLayout) rootView, btnCalculate,
          btnShare, buttonsLayout, editArf, editCoeDate, editCoeQp, editCoeRemain, editDepreciation,
          editMakeModel, editMinmumParf, editNote, editPqpPaid, editPrice, editPurchaseDate,
          editRegDate, parentGroupView, scrollview, title);
    }
    // Reached only by a break, with id set to the lookup that returned null; getResourceName turns
    // that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
