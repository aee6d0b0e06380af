/*
 * Binds the content_pr_referral_info layout: four TextFields, a SpinnerFields, an inner
 * LinearLayout with id required_fields, and the LinearLayout root, which is also exposed as
 * parentGroupView. inflate creates the tree and passes it to bind. bind looks each child up by id
 * in a fixed order and throws at the first absent one, so a returned object holds no null field
 * and every field points into the tree that getRoot returns.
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

public final class ContentPrReferralInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields editReferralAddress;

  @NonNull
  public final TextFields editReferralAmount;

  @NonNull
  public final TextFields editReferralName;

  @NonNull
  public final TextFields editReferralPhone;

  @NonNull
  public final LinearLayout parentGroupView;

  /**
   * Looked up by id under the root, whereas parentGroupView is the root itself.
   */
  @NonNull
  public final LinearLayout requiredFields;

  @NonNull
  public final SpinnerFields spinnerHasReferral;

  /**
   * Private, so objects come only from bind, which passes views it has already checked.
   */
  private ContentPrReferralInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields editReferralAddress, @NonNull TextFields editReferralAmount,
      @NonNull TextFields editReferralName, @NonNull TextFields editReferralPhone,
      @NonNull LinearLayout parentGroupView, @NonNull LinearLayout requiredFields,
      @NonNull SpinnerFields spinnerHasReferral) {
    this.rootView = rootView;
    this.editReferralAddress = editReferralAddress;
    this.editReferralAmount = editReferralAmount;
    this.editReferralName = editReferralName;
    this.editReferralPhone = editReferralPhone;
    this.parentGroupView = parentGroupView;
    this.requiredFields = requiredFields;
    this.spinnerHasReferral = spinnerHasReferral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only supplies layout parameters. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_pr_referral_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrReferralInfoBinding bind(@NonNull View rootView) {
    int id;
    // The four TextFields are looked up before required_fields and the spinner. If
    // edit_referral_name and spinner_has_referral are both absent, id stops at edit_referral_name,
    // and the spinner is never reached.
    missingId: {
      id = R.id.edit_referral_address;
      TextFields editReferralAddress = ViewBindings.findChildViewById(rootView, id);
      if (editReferralAddress == null) {
        break missingId;
      }

      id = R.id.edit_referral_amount;
      TextFields editReferralAmount = ViewBindings.findChildViewById(rootView, id);
      if (editReferralAmount == null) {
        break missingId;
      }

      id = R.id.edit_referral_name;
      TextFields editReferralName = ViewBindings.findChildViewById(rootView, id);
      if (editReferralName == null) {
        break missingId;
      }

      id = R.id.edit_referral_phone;
      TextFields editReferralPhone = ViewBindings.findChildViewById(rootView, id);
      if (editReferralPhone == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout fails with
      // ClassCastException only after all four TextFields are found, and before required_fields is
      // checked.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.required_fields;
      // A view with this id that is not a LinearLayout fails with ClassCastException on assignment
      // rather than coming back null.
      LinearLayout requiredFields = ViewBindings.findChildViewById(rootView, id);
      if (requiredFields == null) {
        break missingId;
      }

      id = R.id.spinner_has_referral;
      SpinnerFields spinnerHasReferral = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHasReferral == null) {
        break missingId;
      }

      return new ContentPrReferralInfoBinding((LinearLayout) rootView, editReferralAddress,
          editReferralAmount, editReferralName, editReferralPhone, parentGroupView, requiredFields,
          spinnerHasReferral);
    }
    // For example, a missing spinner yields "Missing required view with ID:
    // sg.talbenia.dealers:id/spinner_has_referral".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
