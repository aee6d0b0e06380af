/*
 * Turns the item_profile layout into a typed holder. inflate builds the view tree and passes its
 * root to bind. bind looks up an arrow ImageView, the content and title CustomFont views and a
 * divider View, then stores them with the RelativeLayout root. Lookups run in a fixed order and
 * stop at the first view that is absent, which is reported by resource name in a
 * NullPointerException.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CustomFont content;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomFont title;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been
   * checked as non-null.
   */
  private ItemProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull CustomFont content, @NonNull View divider, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent to turn them into layout
    // parameters, and the view stays detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent, when given, only supplies layout parameters
    // for the root, and attaching happens below so the view is added exactly once.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      CustomFont content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // inflated from some other layout.
      return new ItemProfileBinding((RelativeLayout) rootView, arrow, content, divider, title);
    }
    // Example: arrow is found but content is not, so id still holds R.id.content here and the
    // message names content, not title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
