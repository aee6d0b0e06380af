/*
 * Binds the payment-details layout, a LinearLayout, to typed references for its title, key and
 * value texts, two images, a progress bar, a failure message and two containers. inflate creates
 * the view and forwards it to bind, which resolves the nine children by id in alphabetical order
 * and throws naming the first absent one, so a built instance has no null fields.
 */
package sg.talbenia.cva.databinding;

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

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaViewDetailPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont failMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final LinearLayout layoutPlus;

  /**
   * layoutUploadFail, failMessage and ivClose are separate fields; the binding only holds them and
   * sets no visibility or listeners.
   */
  @NonNull
  public final RelativeLayout layoutUploadFail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFont textKey;

  @NonNull
  public final CustomFont textValue;

  /**
   * Found by the shared R.id.title id; searching below this root, the lookup returns the first
   * matching descendant if several carry that id.
   */
  @NonNull
  public final CustomFont title;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private CvaViewDetailPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont failMessage, @NonNull ImageView ivClose, @NonNull ImageView ivPayment,
      @NonNull LinearLayout layoutPlus, @NonNull RelativeLayout layoutUploadFail,
      @NonNull ProgressBar progressBar, @NonNull CustomFont textKey, @NonNull CustomFont textValue,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.failMessage = failMessage;
    this.ivClose = ivClose;
    this.ivPayment = ivPayment;
    this.layoutPlus = layoutPlus;
    this.layoutUploadFail = layoutUploadFail;
    this.progressBar = progressBar;
    this.textKey = textKey;
    this.textValue = textValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewDetailPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewDetailPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches; the branch below
    // does, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cva_view_detail_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewDetailPaymentDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labelled block can report it.
    int id;
    missingId: {
      id = R.id.fail_message;
      CustomFont failMessage = ViewBindings.findChildViewById(rootView, id);
      if (failMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_payment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.layout_plus;
      LinearLayout layoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlus == null) {
        break missingId;
      }

      id = R.id.layout_upload_fail;
      RelativeLayout layoutUploadFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadFail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_key;
      CustomFont textKey = ViewBindings.findChildViewById(rootView, id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      CustomFont textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CvaViewDetailPaymentDetailsBinding((LinearLayout) rootView, failMessage, ivClose,
          ivPayment, layoutPlus, layoutUploadFail, progressBar, textKey, textValue, title);
    }
    // If progress_bar is absent, for example, the message names it, and text_key, text_value and
    // title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
