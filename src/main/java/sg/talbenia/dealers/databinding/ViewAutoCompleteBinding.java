/*
 * Binds the view_auto_complete layout: three CustomFont children are found under the root by id,
 * and the root itself is exposed a second time as parentView. inflate leads to bind, which throws
 * with the name of the first missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewAutoCompleteBinding implements ViewBinding {
  /**
   * After bind this is the same object as parentView, since both come from the root passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont footer;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont required;

  @NonNull
  public final CustomFont title;

  private ViewAutoCompleteBinding(@NonNull LinearLayout rootView, @NonNull CustomFont footer,
      @NonNull LinearLayout parentView, @NonNull CustomFont required, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.footer = footer;
    this.parentView = parentView;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Order is footer, required, title. id tracks the current lookup, so the error names the first
    // absent one.
    missingId: {
      id = R.id.footer;
      CustomFont footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches only below the
      // root and would not match the root's own id. It needs no null check, since the root is a
      // non-null argument.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.required;
      CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAutoCompleteBinding((LinearLayout) rootView, footer, parentView, required,
          title);
    }
    // Reached only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
