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
 * public final class FormElementDropDownItemBinding implements ViewBinding
 * @param rootView CustomFont
 * @param text1 CustomFont
 * @constructor Creates an instance of FormElementDropDownItemBinding
 * @method CustomFont getRoot()
 * @method FormElementDropDownItemBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementDropDownItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementDropDownItemBinding bind(@NonNull View rootView)
 */
public final class FormElementDropDownItemBinding implements ViewBinding {
  /**
   * The layout's root is itself the CustomFont, so rootView and text1 always refer to the same
   * object.
   */
  @NonNull
  private final CustomFont rootView;

  @NonNull
  public final CustomFont text1;

  private FormElementDropDownItemBinding(@NonNull CustomFont rootView, @NonNull CustomFont text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CustomFont getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the CustomFont root itself. Returning parent would fail the cast in
    // bind.
    View root = inflater.inflate(R.layout.form_element_drop_down_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementDropDownItemBinding bind(@NonNull View rootView) {
    // There is no child lookup here. A null root fails with this message rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CustomFont throws ClassCastException here.
    CustomFont text1 = (CustomFont) rootView;

    return new FormElementDropDownItemBinding((CustomFont) rootView, text1);
  }
}
