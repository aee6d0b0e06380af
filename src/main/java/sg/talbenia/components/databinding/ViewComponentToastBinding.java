/*
 * Inflates or wraps the component toast layout, whose root is a RelativeLayout holding one
 * required CustomFont called name. inflate builds the tree and calls bind, which finds that child
 * by id and returns the holder, or throws a NullPointerException naming the id.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ViewComponentToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont name;

  private ViewComponentToastBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false with a parent gives the root parent-based layout params without attaching; the branch
    // below attaches and needs parent non-null.
    View root = inflater.inflate(R.layout.view_component_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      CustomFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new ViewComponentToastBinding((RelativeLayout) rootView, name);
    }
    // getResourceName gives the package-qualified name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
