/*
 * Binds the layout content_upload_inventory to nineteen typed child views under a LinearLayout
 * root: two CustomFont, fifteen TextFields, one RelativeLayout and one SpinnerFields. The inflate
 * overloads build the tree and hand it to bind. bind resolves the children by id one after another
 * and stops at the first id it cannot find, throwing a NullPointerException that names it. A
 * holder is created only when all nineteen lookups succeed, so callers can use every field without
 * null checks. getRoot returns the same root that bind cast.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadInventoryBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final CustomFont carDetailTitle;

  @NonNull
  public final TextFields editArf;

  @NonNull
  public final TextFields editChassisNo;

  @NonNull
  public final TextFields editCoe;

  @NonNull
  public final TextFields editCoeExpiryDate;

  @NonNull
  public final TextFields editColor;

  @NonNull
  public final TextFields editEngineNo;

  @NonNull
  public final TextFields editFirstRegDate;

  @NonNull
  public final TextFields editMake;

  @NonNull
  public final TextFields editManufacturedYear;

  @NonNull
  public final TextFields editModel;

  @NonNull
  public final TextFields editNoOfOwners;

  @NonNull
  public final TextFields editOmv;

  @NonNull
  public final TextFields editOriRegDate;

  @NonNull
  public final TextFields editSubmodel;

  @NonNull
  public final TextFields editTotalRebateAmount;

  /**
   * The only child bound as a RelativeLayout. Its id layout_submit must resolve to that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutSubmit;

  @NonNull
  public final SpinnerFields spinnerOpc;

  /**
   * Private and reached only from bind. Fifteen parameters share the TextFields type, so they are
   * matched purely by position, and the call in bind must keep the same order as this list.
   */
  private ContentUploadInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull CustomFont carDetailTitle,
      @NonNull TextFields editArf, @NonNull TextFields editChassisNo,
      @NonNull TextFields editCoe, @NonNull TextFields editCoeExpiryDate,
      @NonNull TextFields editColor, @NonNull TextFields editEngineNo,
      @NonNull TextFields editFirstRegDate, @NonNull TextFields editMake,
      @NonNull TextFields editManufacturedYear, @NonNull TextFields editModel,
      @NonNull TextFields editNoOfOwners, @NonNull TextFields editOmv,
      @NonNull TextFields editOriRegDate, @NonNull TextFields editSubmodel,
      @NonNull TextFields editTotalRebateAmount, @NonNull RelativeLayout layoutSubmit,
      @NonNull SpinnerFields spinnerOpc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.carDetailTitle = carDetailTitle;
    this.editArf = editArf;
    this.editChassisNo = editChassisNo;
    this.editCoe = editCoe;
    this.editCoeExpiryDate = editCoeExpiryDate;
    this.editColor = editColor;
    this.editEngineNo = editEngineNo;
    this.editFirstRegDate = editFirstRegDate;
    this.editMake = editMake;
    this.editManufacturedYear = editManufacturedYear;
    this.editModel = editModel;
    this.editNoOfOwners = editNoOfOwners;
    this.editOmv = editOmv;
    this.editOriRegDate = editOriRegDate;
    this.editSubmodel = editSubmodel;
    this.editTotalRebateAmount = editTotalRebateAmount;
    this.layoutSubmit = layoutSubmit;
    this.spinnerOpc = spinnerOpc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which always gets false. parent only shapes
    // the root's layout params, and the check below adds the root itself by dereferencing parent,
    // so true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_upload_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The nineteen lookups run in the order listed. If edit_omv and spinner_opc are both absent,
    // the break happens at edit_omv, the fourteenth lookup, and spinner_opc is never searched for.
    missingId: {
      id = R.id.btn_submit;
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.car_detail_title;
      CustomFont carDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (carDetailTitle == null) {
        break missingId;
      }

      id = R.id.edit_arf;
      TextFields editArf = ViewBindings.findChildViewById(rootView, id);
      if (editArf == null) {
        break missingId;
      }

      id = R.id.edit_chassis_no;
      TextFields editChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (editChassisNo == null) {
        break missingId;
      }

      id = R.id.edit_coe;
      TextFields editCoe = ViewBindings.findChildViewById(rootView, id);
      if (editCoe == null) {
        break missingId;
      }

      id = R.id.edit_coe_expiry_date;
      TextFields editCoeExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (editCoeExpiryDate == null) {
        break missingId;
      }

      id = R.id.edit_color;
      TextFields editColor = ViewBindings.findChildViewById(rootView, id);
      if (editColor == null) {
        break missingId;
      }

      id = R.id.edit_engine_no;
      TextFields editEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (editEngineNo == null) {
        break missingId;
      }

      id = R.id.edit_first_reg_date;
      TextFields editFirstRegDate = ViewBindings.findChildViewById(rootView, id);
      if (editFirstRegDate == null) {
        break missingId;
      }

      id = R.id.edit_make;
      TextFields editMake = ViewBindings.findChildViewById(rootView, id);
      if (editMake == null) {
        break missingId;
      }

      // Each step reassigns id before searching, so at any break id names the view just searched,
      // not an earlier one.
      id = R.id.edit_manufactured_year;
      TextFields editManufacturedYear = ViewBindings.findChildViewById(rootView, id);
      if (editManufacturedYear == null) {
        break missingId;
      }

      id = R.id.edit_model;
      TextFields editModel = ViewBindings.findChildViewById(rootView, id);
      if (editModel == null) {
        break missingId;
      }

      id = R.id.edit_no_of_owners;
      TextFields editNoOfOwners = ViewBindings.findChildViewById(rootView, id);
      if (editNoOfOwners == null) {
        break missingId;
      }

      id = R.id.edit_omv;
      TextFields editOmv = ViewBindings.findChildViewById(rootView, id);
      if (editOmv == null) {
        break missingId;
      }

      id = R.id.edit_ori_reg_date;
      TextFields editOriRegDate = ViewBindings.findChildViewById(rootView, id);
      if (editOriRegDate == null) {
        break missingId;
      }

      id = R.id.edit_submodel;
      TextFields editSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (editSubmodel == null) {
        break missingId;
      }

      id = R.id.edit_total_rebate_amount;
      TextFields editTotalRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTotalRebateAmount == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      RelativeLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      // This is the last lookup. Only when it passes does control reach the return below;
      // otherwise the block exits with id on spinner_opc.
      id = R.id.spinner_opc;
      SpinnerFields spinnerOpc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOpc == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast here fails with
      // ClassCastException if the root is not a LinearLayout, even after all nineteen children
      // were found.
      return new ContentUploadInventoryBinding((LinearLayout) rootView, btnSubmit, carDetailTitle,
          editArf, editChassisNo, editCoe, editCoeExpiryDate, editColor, editEngineNo,
          editFirstRegDate, editMake, editManufacturedYear, editModel, editNoOfOwners, editOmv,
          editOriRegDate, editSubmodel, editTotalRebateAmount, layoutSubmit, spinnerOpc);
    }
    // The failed id is turned into its package:id/entry resource name, so a missing spinner_opc
    // yields a message ending in id/spinner_opc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
