/*
 * Wraps R.layout.view_snap_it_explain, a RelativeLayout root with a CustomFont blackBox and an
 * ImageView ivArrow. bind finds the two by id and builds the binding only if both exist. Otherwise
 * it throws NullPointerException naming whichever id was missing first, checking black_box before
 * iv_arrow.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewSnapItExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont blackBox;

  /**
   * The lookup casts to ImageView, so a view of another class under R.id.iv_arrow throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView ivArrow;

  private ViewSnapItExplainBinding(@NonNull RelativeLayout rootView, @NonNull CustomFont blackBox,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.blackBox = blackBox;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnapItExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnapItExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent. The inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.view_snap_it_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnapItExplainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.black_box;
      CustomFont blackBox = ViewBindings.findChildViewById(rootView, id);
      if (blackBox == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root type; a different root throws
      // ClassCastException here.
      return new ViewSnapItExplainBinding((RelativeLayout) rootView, blackBox, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
