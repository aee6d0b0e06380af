/*
 * Binds the item_loadmore_button layout, a LinearLayout root with two text views, to a typed
 * holder. inflate creates the tree and calls bind, which resolves show_more_btn, then
 * show_more_btn_desc, and builds the holder only when both are found.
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

public final class ItemLoadmoreButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CustomFont from sg.talbenia.dealers.custom.font. The layout must declare that
   * class for show_more_btn, not the one in sg.talbenia.components.view.font.
   */
  @NonNull
  public final CustomFont showMoreBtn;

  @NonNull
  public final CustomFont showMoreBtnDesc;

  private ItemLoadmoreButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont showMoreBtn, @NonNull CustomFont showMoreBtnDesc) {
    this.rootView = rootView;
    this.showMoreBtn = showMoreBtn;
    this.showMoreBtnDesc = showMoreBtnDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadmoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadmoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loadmore_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadmoreButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.show_more_btn;
      CustomFont showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
        break missingId;
      }

      id = R.id.show_more_btn_desc;
      CustomFont showMoreBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtnDesc == null) {
        break missingId;
      }

      return new ItemLoadmoreButtonBinding((LinearLayout) rootView, showMoreBtn, showMoreBtnDesc);
    }
    // Reached only after a failed lookup. For example, a missing description gives a message
    // ending in id/show_more_btn_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
