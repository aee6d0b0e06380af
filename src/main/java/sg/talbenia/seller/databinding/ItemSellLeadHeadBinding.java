/*
 * Binds the item_sell_lead_head layout, whose root is a ConstraintLayout, to three child fields.
 * inflate builds the view and hands it to bind. bind checks each child by id in turn and throws on
 * the first one it cannot find, so an instance only exists when all three children are present.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemSellLeadHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomFont tvFindOut;

  @NonNull
  public final CustomFont tvTitle;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private ItemSellLeadHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CustomFont tvFindOut, @NonNull CustomFont tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvFindOut = tvFindOut;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellLeadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellLeadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout root itself comes back for bind.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_sell_lead_head, parent, false);
    // Calling this with true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellLeadHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order divider, tv_find_out, tv_title. The first one that is missing
    // leaves the block with id set to that id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_find_out;
      CustomFont tvFindOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFindOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFont tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemSellLeadHeadBinding((ConstraintLayout) rootView, divider, tvFindOut, tvTitle);
    }
    // Turns the failing id into its package:type/entry name for the message, for example
    // <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
