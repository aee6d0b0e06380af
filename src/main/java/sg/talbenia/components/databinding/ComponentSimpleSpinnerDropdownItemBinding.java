/*
 * Binds a layout whose root is itself a single CustomFont, so no child lookups are needed. bind
 * only checks for null and wraps the root as both getRoot() and text1.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentSimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CustomFont rootView;

  @NonNull
  public final CustomFont text1;

  private ComponentSimpleSpinnerDropdownItemBinding(@NonNull CustomFont rootView,
      @NonNull CustomFont text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CustomFont getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSimpleSpinnerDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Nothing below dereferences rootView, and a cast of null succeeds. This explicit check is
    // therefore the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object. The cast throws ClassCastException if the inflated
    // root is not a CustomFont.
    CustomFont text1 = (CustomFont) rootView;

    return new ComponentSimpleSpinnerDropdownItemBinding((CustomFont) rootView, text1);
  }
}
