/*
 * Binds the cva_activity_reqeust_form layout, which has a LinearLayout root with a ViewPager2 and
 * a toolbar view beneath it. inflate builds the layout and passes its root to bind. bind checks
 * that both children exist before the private constructor stores them; otherwise it throws a
 * NullPointerException that names the first absent ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talbenia.cform.R;

public final class CvaActivityReqeustFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 requestViewPager;

  /**
   * Held as a plain View, so a view of any class with ID toolbar_layout satisfies bind.
   */
  @NonNull
  public final View toolbarLayout;

  private CvaActivityReqeustFormBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 requestViewPager, @NonNull View toolbarLayout) {
    this.rootView = rootView;
    this.requestViewPager = requestViewPager;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaActivityReqeustFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaActivityReqeustFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so inflate returns this layout's
    // own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.cva_activity_reqeust_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaActivityReqeustFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // request_view_pager is checked before toolbar_layout, so when both are absent the error
      // names request_view_pager.
      id = R.id.request_view_pager;
      ViewPager2 requestViewPager = ViewBindings.findChildViewById(rootView, id);
      if (requestViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new CvaActivityReqeustFormBinding((LinearLayout) rootView, requestViewPager,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
