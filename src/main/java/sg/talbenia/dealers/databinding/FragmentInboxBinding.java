/*
 * Binds the fragment_inbox layout, whose root must be a RelativeLayout holding a descendant with
 * id inbox_view. inflate builds the tree and hands it to bind. bind looks up that one child, then
 * either returns a binding holding it and the root or throws a NullPointerException naming the
 * missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.inbox.InboxView_;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InboxView_ inboxView;

  private FragmentInboxBinding(@NonNull RelativeLayout rootView, @NonNull InboxView_ inboxView) {
    this.rootView = rootView;
    this.inboxView = inboxView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and the layout params written on the
    // layout's root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, so a root that
      // itself carries id inbox_view still counts as missing.
      id = R.id.inbox_view;
      InboxView_ inboxView = ((InboxView_) ViewBindings.findChildViewById(rootView, id));
      if (inboxView == null) {
        break missingId;
      }

      return new FragmentInboxBinding((RelativeLayout) rootView, inboxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
