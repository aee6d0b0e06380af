/*
 * Binds the form_element_date_text_view layout: a LinearLayout root holding a nested LinearLayout
 * layout_date and a CustomFont text_form_value. inflate builds the view tree and hands it to bind,
 * which looks up both children in turn. The binding exists only when both are present. Otherwise a
 * NullPointerException names the first one missing.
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

import sg.talbenia.components.view.font.CustomFont;

/**
 * public final class FormElementDateTextViewBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param layoutDate LinearLayout
 * @param textFormValue CustomFont
 * @constructor Creates an instance of FormElementDateTextViewBinding
 * @method LinearLayout getRoot()
 * @method FormElementDateTextViewBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementDateTextViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementDateTextViewBinding bind(@NonNull View rootView)
 */
public final class FormElementDateTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id under the root, separate from the root itself.
   */
  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final CustomFont textFormValue;

  private FormElementDateTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDate, @NonNull CustomFont textFormValue) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.textFormValue = textFormValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementDateTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementDateTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout parameters without attaching. Attaching happens
    // below only when asked, and then parent may not be null.
    View root = inflater.inflate(R.layout.form_element_date_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementDateTextViewBinding bind(@NonNull View rootView) {
    int id;
    // Break target for any failed lookup. Reaching the return means both views were found.
    missingId: {
      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      // Checked only after layout_date was found, so when both views are missing the error names
      // layout_date.
      id = R.id.text_form_value;
      CustomFont textFormValue = ViewBindings.findChildViewById(rootView, id);
      if (textFormValue == null) {
        break missingId;
      }

      return new FormElementDateTextViewBinding((LinearLayout) rootView, layoutDate, textFormValue);
    }
    // id holds whichever lookup failed, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
