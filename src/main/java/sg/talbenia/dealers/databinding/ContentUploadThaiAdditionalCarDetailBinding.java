/*
 * Binds the content_upload_thai_additional_car_detail layout, keeping its LinearLayout root, a
 * CustomFont btnSubmit, two TextFields (editChassisNo, editEngineNo) and a SpinnerFields
 * spinnerCondition. The inflate overloads only create the view tree and pass its root to bind.
 * bind resolves all four children before the private constructor runs, so a returned binding never
 * holds a null field. A layout that lacks any of these ids fails at bind time rather than later
 * when a field is used.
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

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadThaiAdditionalCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnSubmit;

  @NonNull
  public final TextFields editChassisNo;

  @NonNull
  public final TextFields editEngineNo;

  @NonNull
  public final SpinnerFields spinnerCondition;

  /**
   * Only reached from bind, after every lookup has succeeded; the arguments are stored as given.
   */
  private ContentUploadThaiAdditionalCarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont btnSubmit, @NonNull TextFields editChassisNo,
      @NonNull TextFields editEngineNo, @NonNull SpinnerFields spinnerCondition) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editChassisNo = editChassisNo;
    this.editEngineNo = editEngineNo;
    this.spinnerCondition = spinnerCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadThaiAdditionalCarDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadThaiAdditionalCarDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. If it were, the inflater would return the
    // parent instead of the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.content_upload_thai_additional_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadThaiAdditionalCarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById is generic, so the value is cast on assignment. A child whose id matches
      // but whose class differs throws ClassCastException here instead of being reported as
      // missing.
      CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }
      TextFields editChassisNo = ViewBindings.findChildViewById(rootView, R.id.edit_chassis_no);
      if (editChassisNo == null) {
        id = R.id.edit_chassis_no;
        break missingId;
      }
      TextFields editEngineNo = ViewBindings.findChildViewById(rootView, R.id.edit_engine_no);
      if (editEngineNo == null) {
        id = R.id.edit_engine_no;
        break missingId;
      }
      // This is the last of four checks. spinner_condition is named in the message only when
      // btn_submit, edit_chassis_no and edit_engine_no were all found.
      SpinnerFields spinnerCondition = ViewBindings.findChildViewById(rootView, R.id.spinner_condition);
      if (spinnerCondition == null) {
        id = R.id.spinner_condition;
        break missingId;
      }
      return new ContentUploadThaiAdditionalCarDetailBinding((LinearLayout) rootView, btnSubmit,
          editChassisNo, editEngineNo, spinnerCondition);
    }
    // The id holds whichever branch broke out of the block, so the message always names exactly
    // one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
