/*
 * Holds typed references to the views of the verify-account popup layout: a RelativeLayout root
 * with a close control, a verify button, description and title text views, and a LinearLayout
 * detail container. Both inflate overloads lead to bind, which looks up each child by ID once and
 * hands them to the private constructor, so every public field is set and non-null once an
 * instance exists. Callers then reach the views through these fields instead of repeating lookups.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ActivityVerifyAccountPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final CustomFont btnVerifyNow;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final LinearLayout verifyDetailView;

  private ActivityVerifyAccountPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull CustomFont btnVerifyNow, @NonNull CustomFont desc,
      @NonNull CustomFont title, @NonNull LinearLayout verifyDetailView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnVerifyNow = btnVerifyNow;
    this.desc = desc;
    this.title = title;
    this.verifyDetailView = verifyDetailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAccountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false, so the parent, when given, only supplies layout
   * parameters; attaching is then done by addView. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityVerifyAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_account_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAccountPopupBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its ID can be reported.
    int id;
    // The lookups run in field order, so with several views missing the error names the earliest,
    // e.g. btn_close before desc; id always holds the ID of the view tried last.
    missingId: {
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_verify_now;
      CustomFont btnVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyNow == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_detail_view;
      LinearLayout verifyDetailView = ViewBindings.findChildViewById(rootView, id);
      if (verifyDetailView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityVerifyAccountPopupBinding((RelativeLayout) rootView, btnClose,
          btnVerifyNow, desc, title, verifyDetailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
