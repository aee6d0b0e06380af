/*
 * Binds the item_text layout, a LinearLayout root with two CustomFont children. inflate builds the
 * view and delegates to bind, which finds both children by id. bind either returns a complete
 * binding or throws, naming the first id that is absent.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont tvBulletPoint;

  @NonNull
  public final CustomFont tvDescription;

  /**
   * Private, so the only way to create an instance is through bind, after both children are found.
   */
  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull CustomFont tvBulletPoint,
      @NonNull CustomFont tvDescription) {
    this.rootView = rootView;
    this.tvBulletPoint = tvBulletPoint;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    // parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // tv_bullet_point is checked before tv_description. If both are missing, only tv_bullet_point
    // is named in the error.
    missingId: {
      id = R.id.tv_bullet_point;
      CustomFont tvBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPoint == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustomFont tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both lookups succeed. A different root type throws
      // ClassCastException.
      return new ItemTextBinding((LinearLayout) rootView, tvBulletPoint, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
