/*
 * Binds the item_sell_car_detail_text layout, a LinearLayout root with two CustomFont text views,
 * and also exposes the root as layoutBg. bind finds the two children, reuses the root, and builds
 * the instance.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemSellCarDetailTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final CustomFont nameKey;

  @NonNull
  public final CustomFont nameValue;

  /**
   * Called only from bind, where layoutBg and rootView are the same object.
   */
  private ItemSellCarDetailTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull CustomFont nameKey, @NonNull CustomFont nameValue) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.nameKey = nameKey;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellCarDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellCarDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the item root rather than parent.
    View root = inflater.inflate(R.layout.item_sell_car_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellCarDetailTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // Runs before any ID is set, which is fine because no break can happen here. The root is
      // cast and stored as layoutBg, failing with ClassCastException for any other root type.
      // Since id is assigned just before each lookup, a break always leaves it holding the missing
      // ID.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.name_key;
      CustomFont nameKey = ViewBindings.findChildViewById(rootView, id);
      if (nameKey == null) {
        break missingId;
      }

      id = R.id.name_value;
      CustomFont nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      return new ItemSellCarDetailTextBinding((LinearLayout) rootView, layoutBg, nameKey,
          nameValue);
    }
    // For example, a layout that has name_key but lacks name_value reaches here with id set to
    // name_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
