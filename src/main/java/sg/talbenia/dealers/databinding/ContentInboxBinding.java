/*
 * Binds the content_inbox layout, whose RelativeLayout root holds a single InboxView_ child.
 * inflate creates the view tree and hands it to bind, which throws a NullPointerException naming
 * the id when that child is absent.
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

public final class ContentInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InboxView_ inboxView;

  private ContentInboxBinding(@NonNull RelativeLayout rootView, @NonNull InboxView_ inboxView) {
    this.rootView = rootView;
    this.inboxView = inboxView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_inbox, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the same bind call follows in either case. parent
      // must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.inbox_view;
      // The lookup's result type is inferred from the variable, so the found view must really be
      // an InboxView_; otherwise the assignment throws ClassCastException.
      InboxView_ inboxView = ViewBindings.findChildViewById(rootView, id);
      if (inboxView == null) {
        break missingId;
      }

      return new ContentInboxBinding((RelativeLayout) rootView, inboxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
