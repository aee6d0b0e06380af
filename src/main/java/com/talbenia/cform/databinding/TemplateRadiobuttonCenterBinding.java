/*
 * Binds a layout whose root is itself a RadioButtonCenter and has no child views to resolve, so
 * the binding simply holds and returns that root.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbenia.cform.R;
import com.talbenia.cform.widget.RadioButtonCenter;

public final class TemplateRadiobuttonCenterBinding implements ViewBinding {
  @NonNull
  private final RadioButtonCenter rootView;

  private TemplateRadiobuttonCenterBinding(@NonNull RadioButtonCenter rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButtonCenter getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateRadiobuttonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRadiobuttonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RadioButtonCenter itself, not the parent.
    View root = inflater.inflate(R.layout.template_radiobutton_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateRadiobuttonCenterBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear NullPointerException for a null root; the cast below
    // then fails with ClassCastException if the root is any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TemplateRadiobuttonCenterBinding((RadioButtonCenter) rootView);
  }
}
