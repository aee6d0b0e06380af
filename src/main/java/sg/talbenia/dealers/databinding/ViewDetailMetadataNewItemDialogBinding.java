/*
 * Binds the view_detail_metadata_new_item_dialog layout: a LinearLayout root with desc and title
 * CustomFont children. inflate turns the layout into a view tree and passes its root to bind. bind
 * finds desc and then title, throwing with the resource name of the first missing one. The
 * viewMetadataNew field is the root itself, the same object getRoot returns.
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

public final class ViewDetailMetadataNewItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont title;

  /**
   * Same instance as rootView, obtained by casting rather than lookup.
   */
  @NonNull
  public final LinearLayout viewMetadataNew;

  private ViewDetailMetadataNewItemDialogBinding(@NonNull LinearLayout rootView,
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
  public static ViewDetailMetadataNewItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailMetadataNewItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root, but the view is attached only through the addView
    // call that follows.
    View root = inflater.inflate(R.layout.view_detail_metadata_new_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailMetadataNewItemDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      // A missing title is reported only when desc was found; when both are missing, the break at
      // desc wins.
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast; it must be a
      // LinearLayout or this throws.
      LinearLayout viewMetadataNew = (LinearLayout) rootView;

      return new ViewDetailMetadataNewItemDialogBinding((LinearLayout) rootView, desc, title,
          viewMetadataNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
