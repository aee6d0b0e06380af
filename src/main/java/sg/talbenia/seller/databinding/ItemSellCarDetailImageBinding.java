/*
 * Binds the item_sell_car_detail_image layout, a LinearLayout root holding one ImageView and one
 * CustomFont text view, so callers get both as fields after a single lookup pass.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemSellCarDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFont nameKey;

  /**
   * Private, so instances come only from bind, and image and nameKey are never null.
   */
  private ItemSellCarDetailImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CustomFont nameKey) {
    this.rootView = rootView;
    this.image = image;
    this.nameKey = nameKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellCarDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellCarDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the LinearLayout root, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.item_sell_car_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks image first, then name_key, so the exception names the first of these that is missing.
   * If the root is not a LinearLayout, construction throws ClassCastException.
   */
  @NonNull
  public static ItemSellCarDetailImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_key;
      CustomFont nameKey = ViewBindings.findChildViewById(rootView, id);
      if (nameKey == null) {
        break missingId;
      }

      return new ItemSellCarDetailImageBinding((LinearLayout) rootView, image, nameKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
