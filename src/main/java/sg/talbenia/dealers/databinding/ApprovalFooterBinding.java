/*
 * Binds the approval footer layout, a LinearLayout root holding an icon with title and description
 * text views. inflate produces the tree and bind finds each of the three children by ID, in the
 * order desc, icon, title, returning a binding only when all exist, so the public fields are never
 * null.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ApprovalFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFont title;

  private ApprovalFooterBinding(@NonNull LinearLayout rootView, @NonNull CustomFont desc,
      @NonNull ImageView icon, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent serves only for layout parameters; the optional
    // addView then attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.approval_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalFooterBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ApprovalFooterBinding((LinearLayout) rootView, desc, icon, title);
    }
    // id still holds the ID tried last, so if icon were missing while desc was found, the message
    // would carry the icon resource name, in the form package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
