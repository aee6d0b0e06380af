/*
 * Inflates or wraps the auctions search toast layout, a LinearLayout root holding one CustomFont
 * text view. inflate builds the tree and calls bind, which finds the text child by id and returns
 * the holder, or throws a NullPointerException naming the id when it is absent.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ToastAuctionsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont text;

  private ToastAuctionsSearchBinding(@NonNull LinearLayout rootView, @NonNull CustomFont text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAuctionsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAuctionsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while giving parent lets the inflater derive layout params from parent without
    // adding the view; addView below attaches, so parent cannot be null there.
    View root = inflater.inflate(R.layout.toast_auctions_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAuctionsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      CustomFont text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws.
      return new ToastAuctionsSearchBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
