/*
 * Binds the view_display_item layout: a LinearLayout root holding a RelativeLayout found by ID and
 * two CustomFont views, displayName and title. inflate creates the tree and passes it to bind.
 * bind resolves display_name, title and user_display_name in that order and throws with the name
 * of the first one missing. userDisplayName is a child found by lookup, not the root, so it is a
 * different view from getRoot.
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

public final class ViewDisplayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont displayName;

  @NonNull
  public final CustomFont title;

  /**
   * A child container located by ID, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout userDisplayName;

  /**
   * Private, so instances exist only through bind, which guarantees non-null arguments.
   */
  private ViewDisplayItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFont displayName,
      @NonNull CustomFont title, @NonNull RelativeLayout userDisplayName) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.title = title;
    this.userDisplayName = userDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is done by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisplayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.display_name;
      CustomFont displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_display_name;
      // Found through findChildViewById, so the view with this ID must sit below the root, and it
      // must be a RelativeLayout or the assignment throws ClassCastException.
      RelativeLayout userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewDisplayItemBinding((LinearLayout) rootView, displayName, title,
          userDisplayName);
    }
    // If title and user_display_name are both missing, the message names title, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
