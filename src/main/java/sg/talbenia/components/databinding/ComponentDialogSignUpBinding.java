/*
 * View binding for component_dialog_sign_up, a RelativeLayout root holding cancel and proceed
 * labels, a close icon, a title and a message. inflate builds the tree, then bind looks up the
 * five children in order. A missing child ends in a NullPointerException naming its resource; on
 * success the binding holds final references to all five.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentDialogSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont btnCancel;

  @NonNull
  public final CustomFont btnProceed;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final CustomFont signUpMessage;

  @NonNull
  public final CustomFont signUpTitle;

  private ComponentDialogSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnCancel, @NonNull CustomFont btnProceed, @NonNull ImageView icClose,
      @NonNull CustomFont signUpMessage, @NonNull CustomFont signUpTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.icClose = icClose;
    this.signUpMessage = signUpMessage;
    this.signUpTitle = signUpTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created unattached and added to parent afterwards only if attachToParent is true,
   * which keeps bind working on the inflated root; a null parent then fails on addView.
   */
  @NonNull
  public static ComponentDialogSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogSignUpBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each failed check breaks out of this block with id set to the view it wanted, skipping the
    // return.
    missingId: {
      id = R.id.btn_cancel;
      CustomFont btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      CustomFont btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.sign_up_message;
      CustomFont signUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (signUpMessage == null) {
        break missingId;
      }

      // If sign_up_title is missing after the other four are found, the exception names
      // sign_up_title.
      id = R.id.sign_up_title;
      CustomFont signUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new ComponentDialogSignUpBinding((RelativeLayout) rootView, btnCancel, btnProceed,
          icClose, signUpMessage, signUpTitle);
    }
    // getResourceName converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
