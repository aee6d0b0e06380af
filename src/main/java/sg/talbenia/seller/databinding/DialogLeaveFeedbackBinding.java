/*
 * Gives typed access to the dialog_leave_feedback layout: a LinearLayout root with two
 * MaterialCardView children and two CustomFont children. bind finds all four by ID in turn and
 * builds the binding only when each one is found; the inflate overloads first create the tree. No
 * state is shared beyond the final fields, which the constructor sets once.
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

public final class DialogLeaveFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final MaterialCardView btnLeave;

  @NonNull
  public final CustomFont tvMsg;

  @NonNull
  public final CustomFont tvTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogLeaveFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnBack, @NonNull MaterialCardView btnLeave,
      @NonNull CustomFont tvMsg, @NonNull CustomFont tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeave = btnLeave;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps the root's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_leave_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run btn_back, btn_leave, tv_msg, tv_title; for example, if only tv_msg is absent,
      // id is R.id.tv_msg at the break and that name ends the message.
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

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogLeaveFeedbackBinding((LinearLayout) rootView, btnBack, btnLeave, tvMsg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
