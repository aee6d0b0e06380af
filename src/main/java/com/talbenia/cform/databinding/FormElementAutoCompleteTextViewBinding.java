/*
 * Binds the form_element_auto_complete_text_view layout, whose LinearLayout root must contain a
 * CustomAutoCompleteTextView with id edt_form_value. Both inflate methods inflate the layout and
 * pass its root to bind. bind looks up that one view and either builds the binding or throws an
 * exception naming the missing id.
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

import sg.talbenia.components.view.font.CustomAutoCompleteTextView;

/**
 * public final class FormElementAutoCompleteTextViewBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param edtFormValue CustomAutoCompleteTextView
 * @constructor Creates an instance of FormElementAutoCompleteTextViewBinding
 * @method LinearLayout getRoot()
 * @method FormElementAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementAutoCompleteTextViewBinding bind(@NonNull View rootView)
 */
public final class FormElementAutoCompleteTextViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAutoCompleteTextView edtFormValue;

  private FormElementAutoCompleteTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAutoCompleteTextView edtFormValue) {
    this.rootView = rootView;
    this.edtFormValue = edtFormValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout parameters. A
    // true flag adds the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.form_element_auto_complete_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementAutoCompleteTextViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.edt_form_value;
      CustomAutoCompleteTextView edtFormValue = ViewBindings.findChildViewById(rootView, id);
      if (edtFormValue == null) {
        break missingId;
      }

      return new FormElementAutoCompleteTextViewBinding((LinearLayout) rootView, edtFormValue);
    }
    // Reached only when edt_form_value is absent. The name comes back in package:type/entry form,
    // ending in id/edt_form_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
