/*
 * Binds the item_sell_car_detail_photo_one layout and exposes its RecyclerView, two CustomFont
 * text views, and the root again as layoutBg. bind looks up three children by ID and reuses the
 * root for the fourth field. Only then does the private constructor build the instance.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class ItemSellCarDetailPhotoOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailImageValues;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final CustomFont nameKey;

  @NonNull
  public final CustomFont noImage;

  /**
   * When built by bind, rootView and layoutBg receive the same object.
   */
  private ItemSellCarDetailPhotoOneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailImageValues, @NonNull LinearLayout layoutBg,
      @NonNull CustomFont nameKey, @NonNull CustomFont noImage) {
    this.rootView = rootView;
    this.detailImageValues = detailImageValues;
    this.layoutBg = layoutBg;
    this.nameKey = nameKey;
    this.noImage = noImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellCarDetailPhotoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellCarDetailPhotoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the item root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.item_sell_car_detail_photo_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellCarDetailPhotoOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.detail_image_values;
      RecyclerView detailImageValues = ViewBindings.findChildViewById(rootView, id);
      if (detailImageValues == null) {
        break missingId;
      }

      // layoutBg is the root itself, cast rather than searched for, so it can never trigger the
      // missing-view break. It and getRoot() return the same LinearLayout. Once
      // detail_image_values has been found, a root of any other type fails here with
      // ClassCastException.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.name_key;
      CustomFont nameKey = ViewBindings.findChildViewById(rootView, id);
      if (nameKey == null) {
        break missingId;
      }

      id = R.id.no_image;
      CustomFont noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      return new ItemSellCarDetailPhotoOneBinding((LinearLayout) rootView, detailImageValues,
          layoutBg, nameKey, noImage);
    }
    // id still holds the last ID tried. layoutBg never sets it, so the message always names one of
    // the three looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
