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
 * public final class FormElementTitleBinding implements ViewBinding
 * @param rootView CustomFont
 * @param tvFormTitle CustomFont
 * @constructor Creates an instance of FormElementTitleBinding
 * @method CustomFont getRoot()
 * @method FormElementTitleBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementTitleBinding bind(@NonNull View rootView)
 */
public final class FormElementTitleBinding implements ViewBinding {
  /**
   * The layout's root is itself the CustomFont, so tvFormTitle and rootView always refer to the
   * same object.
   */
  @NonNull
  private final CustomFont rootView;

  @NonNull
  public final CustomFont tvFormTitle;

  private FormElementTitleBinding(@NonNull CustomFont rootView, @NonNull CustomFont tvFormTitle) {
    this.rootView = rootView;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public CustomFont getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the CustomFont root rather than parent, so bind's cast holds.
    View root = inflater.inflate(R.layout.form_element_title, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementTitleBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so this check is the only guard on the root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CustomFont throws ClassCastException here.
    CustomFont tvFormTitle = (CustomFont) rootView;

    return new FormElementTitleBinding((CustomFont) rootView, tvFormTitle);
  }
}
