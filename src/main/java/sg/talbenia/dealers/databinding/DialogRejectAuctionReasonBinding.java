/*
 * Binds the dialog_reject_auction_reason layout, a RelativeLayout containing accept and reject
 * CustomFont buttons, a close ImageView, a LinearLayout, a ProgressBar, a SpinnerFields reason
 * spinner with its title, a TextFields reason field and a title. The inflate overloads produce the
 * tree and hand it to bind. Bind resolves all nine children in a fixed order and only then calls
 * the private constructor. Callers reach the views through the public final fields and the root
 * through getRoot.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

@SuppressWarnings("UnusedDeclaration")
public final class DialogRejectAuctionReasonBinding implements ViewBinding {
  @NonNull
  public final CustomFont btnAccept;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CustomFont btnReject;

  /**
   * bind requires the view with ID edit_reason to be a TextFields or a subclass of it. Any other
   * class there fails the assignment in bind.
   */
  @NonNull
  public final TextFields editReason;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Likewise, the view with ID spinner_reason must be a SpinnerFields.
   */
  @NonNull
  public final SpinnerFields spinnerReason;

  @NonNull
  public final CustomFont spinnerTitle;

  @NonNull
  public final CustomFont title;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogRejectAuctionReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont btnAccept, @NonNull ImageView btnClose, @NonNull LinearLayout btnLayout,
      @NonNull CustomFont btnReject, @NonNull TextFields editReason,
      @NonNull ProgressBar progressBar, @NonNull SpinnerFields spinnerReason,
      @NonNull CustomFont spinnerTitle, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.btnReject = btnReject;
    this.editReason = editReason;
    this.progressBar = progressBar;
    this.spinnerReason = spinnerReason;
    this.spinnerTitle = spinnerTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectAuctionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectAuctionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView call below attaches the root. Passing parent here just supplies its layout
    // params, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reject_auction_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectAuctionReasonBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this labeled block with id still set. For
    // example, if btn_accept and btn_close exist but btn_layout is missing, id equals
    // R.id.btn_layout when the exception is built, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.btn_accept;
      CustomFont btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      CustomFont btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      TextFields editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_reason;
      SpinnerFields spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      CustomFont spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine children were found, so every field of the new binding is non-null. The cast
      // requires the root to be a RelativeLayout.
      return new DialogRejectAuctionReasonBinding((RelativeLayout) rootView, btnAccept, btnClose,
          btnLayout, btnReject, editReason, progressBar, spinnerReason, spinnerTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised before any binding exists, so no caller ever receives a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
