/*
 * Binds the activity_form_calculator layout. inflate builds that layout and passes its root to
 * bind, which looks up four required children by ID in the order btn_calculator, form_scroll_view,
 * ll_btn, recyclerView, then stores them through the private constructor. A missing child ends
 * binding with a NullPointerException that names its ID, so a returned binding always has all four
 * set, and getRoot gives back the LinearLayout root.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFormCalculatorBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; a layout whose root is another
   * class fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnCalculator;

  @NonNull
  public final NestedScrollView formScrollView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFormCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnCalculator, @NonNull NestedScrollView formScrollView,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCalculator = btnCalculator;
    this.formScrollView = formScrollView;
    this.llBtn = llBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_form_calculator, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The root was inflated detached, so this is the only point
      // where it is added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormCalculatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Only the first absent ID is reported: with both ll_btn and recyclerView gone, the message
      // names ll_btn because it is checked earlier.
      id = R.id.btn_calculator;
      MaterialCardView btnCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculator == null) {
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

      return new ActivityFormCalculatorBinding((LinearLayout) rootView, btnCalculator,
          formScrollView, llBtn, recyclerView);
    }
    // id holds the ID of the lookup that broke out, resolved to its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
