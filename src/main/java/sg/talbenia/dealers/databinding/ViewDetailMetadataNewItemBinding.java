/*
 * Typed access to the view_detail_metadata_new_item layout: a LinearLayout root plus desc and
 * title CustomFont views. Both inflate overloads produce a root and hand it to bind. bind resolves
 * the two children in order and throws naming the first one absent. viewMetadataNew and getRoot
 * refer to one and the same LinearLayout.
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

public final class ViewDetailMetadataNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont title;

  /**
   * Set from the cast root in bind, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout viewMetadataNew;

  /**
   * Only bind calls this, after checking desc and title for null.
   */
  private ViewDetailMetadataNewItemBinding(@NonNull LinearLayout rootView,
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
  public static ViewDetailMetadataNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailMetadataNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false, then adding by hand, keeps the parent's layout params on the root
    // without attaching it when attachToParent is false.
    View root = inflater.inflate(R.layout.view_detail_metadata_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailMetadataNewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // If desc already failed, this line is never reached, and the error names desc.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, before the binding is built.
      LinearLayout viewMetadataNew = (LinearLayout) rootView;

      return new ViewDetailMetadataNewItemBinding((LinearLayout) rootView, desc, title,
          viewMetadataNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
