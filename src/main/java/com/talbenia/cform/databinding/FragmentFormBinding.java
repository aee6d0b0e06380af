/*
 * Binds the form screen layout: a RelativeLayout root holding a scroll view, a RecyclerView, a
 * submit card with its label, a description text and two LinearLayout containers, each exposed as
 * a final field. inflate always inflates detached, optionally adds the result to the given parent,
 * then routes it through bind, so both entry points share the same lookup and failure path. bind
 * requires all seven child views; the first one that is absent stops the search and raises a
 * NullPointerException carrying that view's resource name.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;
import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView btnSubmit;

  @NonNull
  public final CustomFont btnSubmitTv;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final NestedScrollView formScrollView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tipDesc;

  private FragmentFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btnSubmit, @NonNull CustomFont btnSubmitTv,
      @NonNull CustomFont desc, @NonNull NestedScrollView formScrollView,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tipDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitTv = btnSubmitTv;
    this.desc = desc;
    this.formScrollView = formScrollView;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
    this.tipDesc = tipDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so when several views are
    // missing only the first in this order is named.
    missingId: {
      id = R.id.btn_submit;
      MaterialCardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_tv;
      CustomFont btnSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTv == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.form_scroll_view;
      NestedScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_desc;
      LinearLayout tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; calling bind on any other view type
      // fails here with ClassCastException even when every child was found.
      return new FragmentFormBinding((RelativeLayout) rootView, btnSubmit, btnSubmitTv, desc,
          formScrollView, llBtn, recyclerView, tipDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
