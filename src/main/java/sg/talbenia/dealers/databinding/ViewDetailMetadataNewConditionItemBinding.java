/*
 * Exposes the view_detail_metadata_new_condition_item layout as typed fields: a LinearLayout root
 * and two CustomFont children, desc and title. inflate creates the tree and delegates to bind.
 * bind checks desc, then title, and on the first miss throws a NullPointerException carrying that
 * view's resource name. viewMetadataNew is filled from the root, so it and getRoot are the same
 * view.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewDetailMetadataNewConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont title;

  /**
   * Alias of rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout viewMetadataNew;

  private ViewDetailMetadataNewConditionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont desc, @NonNull CustomFont title,
      @NonNull LinearLayout viewMetadataNew) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
    this.viewMetadataNew = viewMetadataNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailMetadataNewConditionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailMetadataNewConditionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only uses parent for layout params, and the
    // explicit addView does the attaching.
    View root = inflater.inflate(R.layout.view_detail_metadata_new_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailMetadataNewConditionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      // title is looked up only once desc exists, so a layout missing both reports desc.
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rather than searching: findChildViewById looks below the root, so the root's own
      // view must come from rootView directly.
      LinearLayout viewMetadataNew = (LinearLayout) rootView;

      return new ViewDetailMetadataNewConditionItemBinding((LinearLayout) rootView, desc, title,
          viewMetadataNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
