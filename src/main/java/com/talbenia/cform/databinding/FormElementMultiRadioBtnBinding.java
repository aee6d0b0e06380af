/*
 * Binds form_element_multi_radio_btn, a LinearLayout root containing a RadioGroup
 * radio_form_group. Both inflate methods inflate the layout and call bind. bind looks up the group
 * and returns the binding, or throws an exception naming the missing id.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;

/**
 * public final class FormElementMultiRadioBtnBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param radioFormGroup RadioGroup
 * @constructor Creates an instance of FormElementMultiRadioBtnBinding
 * @method LinearLayout getRoot()
 * @method FormElementMultiRadioBtnBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementMultiRadioBtnBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementMultiRadioBtnBinding bind(@NonNull View rootView)
 */
public final class FormElementMultiRadioBtnBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioFormGroup;

  private FormElementMultiRadioBtnBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioFormGroup) {
    this.rootView = rootView;
    this.radioFormGroup = radioFormGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementMultiRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementMultiRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters. Attaching is a separate addView below that runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.form_element_multi_radio_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementMultiRadioBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_form_group;
      // The view becomes a RadioGroup by assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      RadioGroup radioFormGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioFormGroup == null) {
        break missingId;
      }

      return new FormElementMultiRadioBtnBinding((LinearLayout) rootView, radioFormGroup);
    }
    // The message reads "Missing required view with ID: " followed by the package:type/entry name
    // of radio_form_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
