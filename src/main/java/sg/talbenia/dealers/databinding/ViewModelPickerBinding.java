/*
 * Binds the model picker layout, a LinearLayout root around a single TextFields field, which it
 * exposes as makeModelSubmodelField. inflate builds the tree and delegates to bind, which looks
 * the field up by id and throws NullPointerException with the resource name if it is absent.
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

public final class ViewModelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFields makeModelSubmodelField;

  private ViewModelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextFields makeModelSubmodelField) {
    this.rootView = rootView;
    this.makeModelSubmodelField = makeModelSubmodelField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching happens below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_model_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModelPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.make_model_submodel_field;
      TextFields makeModelSubmodelField = ViewBindings.findChildViewById(rootView, id);
      // Only one id is checked, so a failure here always names make_model_submodel_field.
      if (makeModelSubmodelField == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewModelPickerBinding((LinearLayout) rootView, makeModelSubmodelField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
