/*
 * Binds the item_sell_car_detail_photo_two layout: two ImageViews, a CustomFont label, and the
 * root again as layoutBg. bind finds three children by ID, reuses the root for layoutBg, and only
 * then builds the instance.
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

public final class ItemSellCarDetailPhotoTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFront;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final CustomFont nameKey;

  /**
   * When built by bind, layoutBg and rootView are the same view.
   */
  private ItemSellCarDetailPhotoTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView imageFront, @NonNull LinearLayout layoutBg,
      @NonNull CustomFont nameKey) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageFront = imageFront;
    this.layoutBg = layoutBg;
    this.nameKey = nameKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellCarDetailPhotoTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellCarDetailPhotoTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the item root. addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_sell_car_detail_photo_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellCarDetailPhotoTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // image_back is checked before image_front, so if both are missing the message names
      // image_back.
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_front;
      ImageView imageFront = ViewBindings.findChildViewById(rootView, id);
      if (imageFront == null) {
        break missingId;
      }

      // The root is cast and used as layoutBg rather than looked up, so this step cannot break
      // out. It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.name_key;
      CustomFont nameKey = ViewBindings.findChildViewById(rootView, id);
      if (nameKey == null) {
        break missingId;
      }

      return new ItemSellCarDetailPhotoTwoBinding((LinearLayout) rootView, imageBack, imageFront,
          layoutBg, nameKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
