/*
 * Binds the feedback layout: a LinearLayout root holding a submit card, a text input, count and
 * error labels, an inner LinearLayout and a version label. inflate builds
 * R.layout.activity_feedback and bind looks up the six required views by id in order. It either
 * returns a full binding or throws a NullPointerException naming the first id it could not find.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnSubmit;

  /**
   * The only editable view here; the labels are CustomFont views.
   */
  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final CustomFont feedbackCount;

  @NonNull
  public final CustomFont feedbackError;

  /**
   * A LinearLayout inside the layout, distinct from rootView even though both share the same type.
   */
  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final CustomFont tvVersion;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnSubmit, @NonNull EditText feedbackContent,
      @NonNull CustomFont feedbackCount, @NonNull CustomFont feedbackError,
      @NonNull LinearLayout llFeedback, @NonNull CustomFont tvVersion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.feedbackContent = feedbackContent;
    this.feedbackCount = feedbackCount;
    this.feedbackError = feedbackError;
    this.llFeedback = llFeedback;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the layout root and not the parent;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break exits with the id of the first view that was
    // not found.
    missingId: {
      id = R.id.btn_submit;
      MaterialCardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_count;
      CustomFont feedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCount == null) {
        break missingId;
      }

      id = R.id.feedback_error;
      CustomFont feedbackError = ViewBindings.findChildViewById(rootView, id);
      if (feedbackError == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CustomFont tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, feedbackContent,
          feedbackCount, feedbackError, llFeedback, tvVersion);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and only
    // that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
