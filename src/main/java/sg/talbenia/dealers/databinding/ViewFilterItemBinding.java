/*
 * Binds a layout whose root is itself a single CustomFont, so bind needs no child lookup. It casts
 * the root and stores the same object twice, once as the private root and once as the public field
 * item.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final CustomFont rootView;

  @NonNull
  public final CustomFont item;

  private ViewFilterItemBinding(@NonNull CustomFont rootView, @NonNull CustomFont item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public CustomFont getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is handed to bind as is; bind depends on the layout's top element being
    // the CustomFont.
    View root = inflater.inflate(R.layout.view_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null argument
    // fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // item and rootView end up as the same object. A root of any other class throws
    // ClassCastException here.
    CustomFont item = (CustomFont) rootView;
    return new ViewFilterItemBinding((CustomFont) rootView, item);
  }
}
