/*
 * Wraps the inflated unit-edit layout so callers get its root LinearLayout and its CustomEditText
 * as typed fields instead of looking them up by ID. Callers get an instance through inflate, which
 * inflates the layout and hands it to bind, or by calling bind directly on a view that is already
 * inflated. bind fails fast with a NullPointerException naming the missing ID.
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

import sg.talbenia.components.view.font.CustomEditText;

public final class FormElementUnitEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText edtFormValue;

  private FormElementUnitEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText edtFormValue) {
    this.rootView = rootView;
    this.edtFormValue = edtFormValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementUnitEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementUnitEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below lets the parent supply layout params without
    // attaching the view twice; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.form_element_unit_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementUnitEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // the exception message reports that ID.
    missingId: {
      id = R.id.edt_form_value;
      CustomEditText edtFormValue = ViewBindings.findChildViewById(rootView, id);
      if (edtFormValue == null) {
        break missingId;
      }

      return new FormElementUnitEditViewBinding((LinearLayout) rootView, edtFormValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
