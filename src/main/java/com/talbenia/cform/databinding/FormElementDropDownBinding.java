/*
 * Binds the form_element_drop_down layout, a LinearLayout root containing a SmartMaterialSpinner
 * with id spinner_from_value. Inflating goes through bind, which looks up the spinner. When the
 * layout lacks it, bind throws a NullPointerException naming spinner_from_value.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;

import sg.talbenia.components.smartmaterialspinner.SmartMaterialSpinner;

/**
 * public final class FormElementDropDownBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param spinnerFromValue SmartMaterialSpinner
 * @constructor Creates an instance of FormElementDropDownBinding
 * @method LinearLayout getRoot()
 * @method FormElementDropDownBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementDropDownBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementDropDownBinding bind(@NonNull View rootView)
 */
public final class FormElementDropDownBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartMaterialSpinner spinnerFromValue;

  private FormElementDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull SmartMaterialSpinner spinnerFromValue) {
    this.rootView = rootView;
    this.spinnerFromValue = spinnerFromValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout parameters
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.form_element_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_from_value;
      // The view becomes a SmartMaterialSpinner by assignment, so a different view class under
      // this id throws ClassCastException before reaching the null check.
      SmartMaterialSpinner spinnerFromValue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromValue == null) {
        break missingId;
      }

      return new FormElementDropDownBinding((LinearLayout) rootView, spinnerFromValue);
    }
    // Reachable only through the break, so id is spinner_from_value whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
