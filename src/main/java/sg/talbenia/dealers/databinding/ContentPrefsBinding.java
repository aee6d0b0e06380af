/*
 * Binds the content_prefs layout, holding an apply button and a LinearLayout with id
 * prefs_list_parent under a LinearLayout root. inflate passes the new root to bind, which finds
 * both children by id or throws for the first one absent.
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

public final class ContentPrefsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnApply;

  /**
   * Looked up by id rather than taken from the root, so it is a separate view inside the root.
   */
  @NonNull
  public final LinearLayout prefsListParent;

  private ContentPrefsBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnApply,
      @NonNull LinearLayout prefsListParent) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.prefsListParent = prefsListParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_prefs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrefsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // btn_apply is checked first, so it is the id reported when both children are missing.
      id = R.id.btn_apply;
      CustomFont btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.prefs_list_parent;
      LinearLayout prefsListParent = ViewBindings.findChildViewById(rootView, id);
      if (prefsListParent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ContentPrefsBinding((LinearLayout) rootView, btnApply, prefsListParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
