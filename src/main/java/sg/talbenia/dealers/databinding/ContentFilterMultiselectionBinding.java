/*
 * Binds the content_filter_multiselection layout, a LinearLayout root holding a RecyclerView and a
 * CustomFont title. The single-argument inflate uses no parent and does not attach. The
 * three-argument form inflates, adds the root to parent when asked, and calls bind. bind resolves
 * selection_recycler_view and then title, throwing on the first absent one, so every returned
 * binding has both fields set.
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

public final class ContentFilterMultiselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectionRecyclerView;

  @NonNull
  public final CustomFont title;

  private ContentFilterMultiselectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectionRecyclerView, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.selectionRecyclerView = selectionRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterMultiselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterMultiselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root reaches parent only through the addView below.
    View root = inflater.inflate(R.layout.content_filter_multiselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterMultiselectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can name whichever id came
    // back null.
    missingId: {
      id = R.id.selection_recycler_view;
      RecyclerView selectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ContentFilterMultiselectionBinding((LinearLayout) rootView, selectionRecyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
