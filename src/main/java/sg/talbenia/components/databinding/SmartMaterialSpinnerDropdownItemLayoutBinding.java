/*
 * Wraps the spinner dropdown item layout, whose root is itself an AppCompatCheckedTextView, so
 * there is no child lookup and both fields point at the same view. inflate builds the view and
 * calls bind, which only null-checks and casts.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.components.R;

public final class SmartMaterialSpinnerDropdownItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView tvSpinnerDropdown;

  private SmartMaterialSpinnerDropdownItemLayoutBinding(
      @NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView tvSpinnerDropdown) {
    this.rootView = rootView;
    this.tvSpinnerDropdown = tvSpinnerDropdown;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartMaterialSpinnerDropdownItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartMaterialSpinnerDropdownItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, parent only shapes layout params; a true attachToParent then
    // adds the view here and needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_material_spinner_dropdown_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartMaterialSpinnerDropdownItemLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps the non-null fields from
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    AppCompatCheckedTextView tvSpinnerDropdown = (AppCompatCheckedTextView) rootView;

    return new SmartMaterialSpinnerDropdownItemLayoutBinding((AppCompatCheckedTextView) rootView,
        tvSpinnerDropdown);
  }
}
