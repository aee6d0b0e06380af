/*
 * Binds the activity_estimated_price_error layout, which holds only a toolbar view and the state
 * title and message texts, to typed non-null fields. Both inflate overloads end in bind. Bind
 * resolves the three child views in order and builds the object only when all of them exist;
 * otherwise it throws, naming the first missing ID.
 */
package com.talbenia.cform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbenia.cform.R;

import sg.talbenia.components.view.font.CustomFont;

public final class ActivityEstimatedPriceErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ActivityEstimatedPriceBinding also binds these same three IDs, with the same field names and
   * types.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final CustomFont tvStateMessage;

  @NonNull
  public final CustomFont tvStateTitle;

  private ActivityEstimatedPriceErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull View toolbarLayout, @NonNull CustomFont tvStateMessage,
      @NonNull CustomFont tvStateTitle) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvStateMessage = tvStateMessage;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstimatedPriceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimatedPriceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_estimated_price_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstimatedPriceErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Same early-exit pattern as before. If tv_state_message is absent, id holds
    // R.id.tv_state_message and tv_state_title is never looked up.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_state_message;
      CustomFont tvStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMessage == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      CustomFont tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all three
      // lookups succeed.
      return new ActivityEstimatedPriceErrorBinding((RelativeLayout) rootView, toolbarLayout,
          tvStateMessage, tvStateTitle);
    }
    // getResourceName yields the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
