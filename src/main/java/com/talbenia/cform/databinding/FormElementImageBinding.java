/*
 * Binds form_element_image, a LinearLayout root with a RecyclerView rec_form_image_values. Both
 * inflate paths end in bind, which looks up the RecyclerView. bind either wraps it with the root
 * or throws a NullPointerException naming the missing id.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;

/**
 * public final class FormElementImageBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param recFormImageValues RecyclerView
 * @constructor Creates an instance of FormElementImageBinding
 * @method LinearLayout getRoot()
 * @method FormElementImageBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementImageBinding bind(@NonNull View rootView)
 */
public final class FormElementImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recFormImageValues;

  private FormElementImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recFormImageValues) {
    this.rootView = rootView;
    this.recFormImageValues = recFormImageValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. The add below happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.form_element_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementImageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks from here to the throw. Only a found RecyclerView reaches the return.
    missingId: {
      id = R.id.rec_form_image_values;
      RecyclerView recFormImageValues = ViewBindings.findChildViewById(rootView, id);
      if (recFormImageValues == null) {
        break missingId;
      }

      return new FormElementImageBinding((LinearLayout) rootView, recFormImageValues);
    }
    // id is rec_form_image_values whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
