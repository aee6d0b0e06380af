/*
 * Wraps the spinner item layout, a lone AppCompatTextView that is its own root, so tvSpinnerItem
 * and getRoot return the same object. inflate produces the view and passes it to bind, which
 * checks and casts without any id search.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.components.R;

public final class SmartMaterialSpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSpinnerItem;

  private SmartMaterialSpinnerItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartMaterialSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartMaterialSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.smart_material_spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartMaterialSpinnerItemLayoutBinding bind(@NonNull View rootView) {
    // A null cast would pass quietly, so without this check both fields could end up null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView makes this cast throw.
    AppCompatTextView tvSpinnerItem = (AppCompatTextView) rootView;

    return new SmartMaterialSpinnerItemLayoutBinding((AppCompatTextView) rootView, tvSpinnerItem);
  }
}
