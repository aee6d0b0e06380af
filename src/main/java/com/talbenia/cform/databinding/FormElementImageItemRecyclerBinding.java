/*
 * Binds form_element_image_item_recycler, a LinearLayout root with a RecyclerView
 * rec_form_image_item. inflate builds the view tree and passes it to bind, which looks up the
 * RecyclerView. bind then builds the binding or throws a NullPointerException with the missing
 * id's name.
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
 * public final class FormElementImageItemRecyclerBinding implements ViewBinding
 * @param rootView LinearLayout
 * @param recFormImageItem RecyclerView
 * @constructor Creates an instance of FormElementImageItemRecyclerBinding
 * @method LinearLayout getRoot()
 * @method FormElementImageItemRecyclerBinding inflate(@NonNull LayoutInflater inflater)
 * @method FormElementImageItemRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
 * @method FormElementImageItemRecyclerBinding bind(@NonNull View rootView)
 */
public final class FormElementImageItemRecyclerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recFormImageItem;

  private FormElementImageItemRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recFormImageItem) {
    this.rootView = rootView;
    this.recFormImageItem = recFormImageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementImageItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementImageItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false at the inflater, and parent is used only for layout parameters. Adding the
    // root to parent happens next, and only when requested.
    View root = inflater.inflate(R.layout.form_element_image_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementImageItemRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is the only required child, so a layout without it cannot produce a
      // binding.
      id = R.id.rec_form_image_item;
      RecyclerView recFormImageItem = ViewBindings.findChildViewById(rootView, id);
      if (recFormImageItem == null) {
        break missingId;
      }

      return new FormElementImageItemRecyclerBinding((LinearLayout) rootView, recFormImageItem);
    }
    // Reached only through the break, with id equal to rec_form_image_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
