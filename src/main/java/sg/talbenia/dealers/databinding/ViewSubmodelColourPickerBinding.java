/*
 * Wraps the view tree of the view_submodel_colour_picker layout, whose LinearLayout root holds one
 * required TextFields child. Both inflate overloads inflate the layout and pass its root to bind.
 * A caller that already has an inflated root can call bind directly. bind finds the child by id
 * and returns an object holding both the root and the child, or throws a NullPointerException that
 * names the missing id.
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
import sg.talbenia.dealers.custom.TextFields;

public final class ViewSubmodelColourPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields submodelColourField;

  private ViewSubmodelColourPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields submodelColourField) {
    this.rootView = rootView;
    this.submodelColourField = submodelColourField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmodelColourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmodelColourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout params from parent
    // without adding the view. Any attaching is done by hand on the next lines, so calling with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_submodel_colour_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubmodelColourPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      TextFields submodelColourField = ViewBindings.findChildViewById(rootView, R.id.submodel_colour_field);
      if (submodelColourField == null) {
        id = R.id.submodel_colour_field;
        break missingId;
      }

      return new ViewSubmodelColourPickerBinding((LinearLayout) rootView, submodelColourField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
