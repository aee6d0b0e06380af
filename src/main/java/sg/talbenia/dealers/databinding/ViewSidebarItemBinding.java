/*
 * Wraps R.layout.view_sidebar_item and exposes four children of its LinearLayout root: a dataView
 * container, a TintableImageView icon, a plain View separator and a CustomFont text. inflate
 * passes the inflated root to bind, which resolves the children in that order. bind throws
 * NullPointerException naming the first id that is missing; otherwise the private constructor
 * stores all four.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TintableImageView;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewSidebarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final TintableImageView icon;

  /**
   * Held as plain View, so the lookup accepts any view class under R.id.separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final CustomFont text;

  private ViewSidebarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dataView,
      @NonNull TintableImageView icon, @NonNull View separator, @NonNull CustomFont text) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.icon = icon;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSidebarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the attach is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sidebar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSidebarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.icon;
      TintableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text;
      CustomFont text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout root is one; a different root class
      // makes bind throw ClassCastException even though every child was found.
      return new ViewSidebarItemBinding((LinearLayout) rootView, dataView, icon, separator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
