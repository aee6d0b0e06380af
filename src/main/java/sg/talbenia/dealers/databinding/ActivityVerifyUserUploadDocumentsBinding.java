/*
 * Exposes the root of the upload-documents verification layout, a CoordinatorLayout, and no child
 * views. The inflate overloads create the tree, optionally attach it to a parent, and pass it to
 * bind, which stores the root that getRoot returns.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.dealers.R;

public final class ActivityVerifyUserUploadDocumentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityVerifyUserUploadDocumentsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyUserUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyUserUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; the addView below does it
    // only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_verify_user_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyUserUploadDocumentsBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVerifyUserUploadDocumentsBinding((CoordinatorLayout) rootView);
  }
}
