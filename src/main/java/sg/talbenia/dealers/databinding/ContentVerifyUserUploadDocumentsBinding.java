/*
 * Binds the content_verify_user_upload_documents layout, whose RelativeLayout root holds a
 * CustomFont done_btn and a RecyclerView. Both inflate overloads finish in bind. bind finds each
 * child by id and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding always has both views.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentVerifyUserUploadDocumentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont doneBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ContentVerifyUserUploadDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont doneBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVerifyUserUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVerifyUserUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // attaching it; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_verify_user_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVerifyUserUploadDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // done_btn is checked before recycler_view, so when both are missing, only done_btn is
      // reported.
      id = R.id.done_btn;
      CustomFont doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type raises
      // ClassCastException.
      return new ContentVerifyUserUploadDocumentsBinding((RelativeLayout) rootView, doneBtn,
          recyclerView);
    }
    // Example: if done_btn is found and recycler_view is not, id equals R.id.recycler_view and the
    // message ends with a name of the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
