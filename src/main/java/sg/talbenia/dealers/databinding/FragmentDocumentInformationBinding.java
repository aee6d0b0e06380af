/*
 * Binds the document information layout, a LinearLayout root with one required
 * DocumentInformationView_ child. Both inflate overloads create the root detached, attach it by
 * hand only on request, and finish in bind. bind looks up the child by ID and throws a
 * NullPointerException naming that ID when it is absent.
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
import sg.talbenia.dealers.ui.upload.purchase_request.DocumentInformationView_;

public final class FragmentDocumentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentInformationView_ documentInformationView;

  private FragmentDocumentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentInformationView_ documentInformationView) {
    this.rootView = rootView;
    this.documentInformationView = documentInformationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params here. It must be non-null
    // when attachToParent is true, because the addView below uses it.
    View root = inflater.inflate(R.layout.fragment_document_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentInformationBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup below is the only way to break out, so the reported name is always
    // document_information_view.
    missingId: {
      id = R.id.document_information_view;
      DocumentInformationView_ documentInformationView = ViewBindings.findChildViewById(rootView, id);
      if (documentInformationView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new FragmentDocumentInformationBinding((LinearLayout) rootView,
          documentInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
