/*
 * Wraps the content_upload_photo layout, whose root must be a LinearLayout, and keeps three of its
 * child views in final fields so callers avoid repeated id lookups. Both inflate overloads end in
 * bind. bind finds each child by id and either builds the object through the private constructor
 * or throws a NullPointerException that names the first absent id. Callers then reach the root
 * through getRoot and the children through the public fields.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View defaultView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFont title;

  /**
   * Private so that instances come only from bind, which has already found every argument and
   * checked it for null.
   */
  private ContentUploadPhotoBinding(@NonNull LinearLayout rootView, @NonNull View defaultView,
      @NonNull RecyclerView recyclerView, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it; the attach happens below. Calling with attachToParent true
    // and a null parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.content_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      View defaultView = ViewBindings.findChildViewById(rootView, R.id.default_view);
      if (defaultView == null) {
        id = R.id.default_view;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      CustomFont title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast throws ClassCastException when rootView is not a LinearLayout, even after all
      // three children were found.
      return new ContentUploadPhotoBinding((LinearLayout) rootView, defaultView, recyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
