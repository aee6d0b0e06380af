package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbenia.cform.R;

import sg.talbenia.components.view.font.CustomFont;

/**
 * public final class FormElementErrorTextBinding implements ViewBinding
 * @param rootView CustomFont
 * @param formElementError CustomFont
 * @constructor Creates an instance of FormElementErrorTextBinding
 * @method CustomFont getRoot()
 * @method FormElementErrorTextBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementErrorTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementErrorTextBinding bind(@NonNull View rootView)
 */
public final class FormElementErrorTextBinding implements ViewBinding {
  /**
   * The layout's root is the CustomFont itself, so formElementError is the same object as
   * rootView.
   */
  @NonNull
  private final CustomFont rootView;

  @NonNull
  public final CustomFont formElementError;

  private FormElementErrorTextBinding(@NonNull CustomFont rootView,
      @NonNull CustomFont formElementError) {
    this.rootView = rootView;
    this.formElementError = formElementError;
  }

  @Override
  @NonNull
  public CustomFont getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementErrorTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementErrorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the CustomFont root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.form_element_error_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementErrorTextBinding bind(@NonNull View rootView) {
    // No lookup happens, so this check guards the cast below against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    CustomFont formElementError = (CustomFont) rootView;

    return new FormElementErrorTextBinding((CustomFont) rootView, formElementError);
  }
}
