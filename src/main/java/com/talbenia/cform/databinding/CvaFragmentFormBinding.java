/*
 * Binds the cva_fragment_form layout, whose RelativeLayout root holds a scrolling form list, back
 * and submit controls with their labels, a tip text and a top navigation image. inflate builds the
 * layout, attaches it to the parent only when asked, and passes the root to bind. bind finds each
 * of the nine children by ID in alphabetical order and builds the binding only when all are
 * present. The first absent ID is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class CvaFragmentFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final MaterialCardView btnSubmit;

  @NonNull
  public final NestedScrollView formScrollView;

  /**
   * The ID here is recycle_view, unlike the recyclerView ID in the other form layouts. bind looks
   * up R.id.recycle_view, so renaming the ID in the layout means changing that lookup too.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomFont textBack;

  @NonNull
  public final CustomFont textSubmit;

  @NonNull
  public final CustomFont tip;

  @NonNull
  public final ImageView topNavigation;

  /**
   * Reached only from bind, with all nine children already located; each argument goes straight
   * into the field of the same name.
   */
  private CvaFragmentFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialCardView btnBack,
      @NonNull MaterialCardView btnSubmit, @NonNull NestedScrollView formScrollView,
      @NonNull RecyclerView recycleView, @NonNull CustomFont textBack,
      @NonNull CustomFont textSubmit, @NonNull CustomFont tip,
      @NonNull ImageView topNavigation) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.formScrollView = formScrollView;
    this.recycleView = recycleView;
    this.textBack = textBack;
    this.textSubmit = textSubmit;
    this.tip = tip;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaFragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaFragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects.
    // The next line attaches it only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cva_fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaFragmentFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks to the code after this block, with id still set to that lookup's ID;
    // the return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btn_back is checked before btn_submit, so a layout lacking both reports btn_back.
      id = R.id.btn_submit;
      MaterialCardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.form_scroll_view;
      NestedScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.text_back;
      CustomFont textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.text_submit;
      CustomFont textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.tip;
      CustomFont tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.top_navigation;
      ImageView topNavigation = ViewBindings.findChildViewById(rootView, id);
      if (topNavigation == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException here even though all children were found.
      return new CvaFragmentFormBinding((RelativeLayout) rootView, bottomLayout, btnBack, btnSubmit,
          formScrollView, recycleView, textBack, textSubmit, tip, topNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
