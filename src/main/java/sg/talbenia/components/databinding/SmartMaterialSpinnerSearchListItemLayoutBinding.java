/*
 * Wraps the searchable spinner's list-row layout, whose root view is the AppCompatCheckedTextView
 * itself, so tvSearchListItem is the same object as getRoot. The two inflate overloads create the
 * row and route it through bind, which validates and casts instead of searching by id.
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

public final class SmartMaterialSpinnerSearchListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView tvSearchListItem;

  private SmartMaterialSpinnerSearchListItemLayoutBinding(
      @NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView tvSearchListItem) {
    this.rootView = rootView;
    this.tvSearchListItem = tvSearchListItem;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartMaterialSpinnerSearchListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartMaterialSpinnerSearchListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params;
    // attaching is left to the branch below, which needs parent non-null.
    View root = inflater.inflate(R.layout.smart_material_spinner_search_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartMaterialSpinnerSearchListItemLayoutBinding bind(@NonNull View rootView) {
    // Rejects null up front because casting null would not throw and would leave the non-null
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException for any other root type.
    AppCompatCheckedTextView tvSearchListItem = (AppCompatCheckedTextView) rootView;

    return new SmartMaterialSpinnerSearchListItemLayoutBinding((AppCompatCheckedTextView) rootView,
        tvSearchListItem);
  }
}
