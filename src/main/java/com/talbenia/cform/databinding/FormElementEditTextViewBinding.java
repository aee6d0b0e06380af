/*
 * Binds form_element_edit_text_view, a LinearLayout root containing a CustomEditText with id
 * edt_form_value. The inflate methods inflate this layout and pass the root to bind. bind returns
 * the binding only if that child is found, and otherwise throws an exception naming the id.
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

/**
 * public final class FormElementEditTextViewBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param edtFormValue CustomEditText
 * @constructor Creates an instance of FormElementEditTextViewBinding
 * @method LinearLayout getRoot()
 * @method FormElementEditTextViewBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementEditTextViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementEditTextViewBinding bind(@NonNull View rootView)
 */
public final class FormElementEditTextViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText edtFormValue;

  private FormElementEditTextViewBinding(@NonNull LinearLayout rootView,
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
  public static FormElementEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, it then receives
    // the root through addView, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.form_element_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementEditTextViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it can still be read after the break.
    int id;
    missingId: {
      id = R.id.edt_form_value;
      CustomEditText edtFormValue = ViewBindings.findChildViewById(rootView, id);
      if (edtFormValue == null) {
        break missingId;
      }

      return new FormElementEditTextViewBinding((LinearLayout) rootView, edtFormValue);
    }
    // Looks up the failing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
