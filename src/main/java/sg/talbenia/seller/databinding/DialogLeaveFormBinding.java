/*
 * Gives typed access to the dialog_leave_form layout: a LinearLayout root with two
 * MaterialCardView children and four CustomFont children. The inflate overloads build the tree and
 * pass it to bind, which checks all six children by ID in a fixed order and throws at the first
 * one absent. Each view is then reached through its final field, and getRoot returns the root.
 */
package sg.talbenia.seller.databinding;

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
import sg.talbenia.seller.R;

public final class DialogLeaveFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final MaterialCardView btnLeave;

  @NonNull
  public final CustomFont tvBack;

  @NonNull
  public final CustomFont tvLeave;

  @NonNull
  public final CustomFont tvMsg;

  @NonNull
  public final CustomFont tvTitle;

  /**
   * Private, so the only instances come from bind after all six lookups have succeeded.
   */
  private DialogLeaveFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView btnBack,
      @NonNull MaterialCardView btnLeave, @NonNull CustomFont tvBack, @NonNull CustomFont tvLeave,
      @NonNull CustomFont tvMsg, @NonNull CustomFont tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeave = btnLeave;
    this.tvBack = tvBack;
    this.tvLeave = tvLeave;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the layout params declared on the root are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches the root when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_leave_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Order is btn_back, btn_leave, tv_back, tv_leave, tv_msg, tv_title; if btn_back through
      // tv_back resolve but tv_leave does not, id holds R.id.tv_leave at the break and the message
      // names it.
      id = R.id.btn_back;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      MaterialCardView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.tv_back;
      CustomFont tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      CustomFont tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      CustomFont tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFont tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLeaveFormBinding((LinearLayout) rootView, btnBack, btnLeave, tvBack, tvLeave,
          tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
