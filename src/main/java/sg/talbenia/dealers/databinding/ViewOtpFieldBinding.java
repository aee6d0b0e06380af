/*
 * Wraps the OTP field layout, whose root is a LinearLayout with no child views exposed, so the
 * binding offers only getRoot(). inflate builds the tree and passes it to bind, which checks only
 * that the root is non-null before casting it.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.dealers.R;

public final class ViewOtpFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewOtpFieldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtpFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_otp_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtpFieldBinding bind(@NonNull View rootView) {
    // With no required children there is no id lookup, so a null root is the only case reported as
    // NullPointerException. A root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOtpFieldBinding((LinearLayout) rootView);
  }
}
