/*
 * Binds view_search_user_item, a LinearLayout root with a single required text view, key. Both
 * inflate overloads end in bind, which looks up key and throws if it is absent.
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

public final class ViewSearchUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont key;

  private ViewSearchUserItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFont key) {
    this.rootView = rootView;
    this.key = key;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent.
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchUserItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.key;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // the missing-view error.
      CustomFont key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      return new ViewSearchUserItemBinding((LinearLayout) rootView, key);
    }
    // Only the key lookup can bring control here, so the message always names key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
