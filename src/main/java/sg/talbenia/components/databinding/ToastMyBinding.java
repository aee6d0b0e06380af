/*
 * Inflates or wraps the custom toast layout and exposes its ImageView icon and CustomFont subtitle
 * and title under a LinearLayout root. inflate creates the tree and calls bind, which resolves the
 * three children by id in order and returns the holder only when all are found.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ToastMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFont subtitle;

  @NonNull
  public final CustomFont title;

  private ToastMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CustomFont subtitle, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params but is not attached to here; the addView below attaches and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, subtitle, title; a break leaves id set to the first one missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomFont subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root.
      return new ToastMyBinding((LinearLayout) rootView, icon, subtitle, title);
    }
    // Example: with icon present but subtitle absent, id is R.id.subtitle here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
