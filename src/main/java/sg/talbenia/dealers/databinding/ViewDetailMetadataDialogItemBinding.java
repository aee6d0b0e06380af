/*
 * Gives typed handles to the view_detail_metadata_dialog_item layout: a LinearLayout root and its
 * desc and title CustomFont children. inflate builds the view tree and passes it to bind. bind
 * finds both children by ID and throws with the first missing ID's resource name. viewMetadataNew
 * is the root itself, so it and getRoot return the same object.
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

public final class ViewDetailMetadataDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont title;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout viewMetadataNew;

  private ViewDetailMetadataDialogItemBinding(@NonNull LinearLayout rootView,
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
  public static ViewDetailMetadataDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailMetadataDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the following
    // check, so the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_metadata_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailMetadataDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Reached only after desc was found; if both views are missing, the message names desc.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout viewMetadataNew = (LinearLayout) rootView;

      return new ViewDetailMetadataDialogItemBinding((LinearLayout) rootView, desc, title,
          viewMetadataNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
