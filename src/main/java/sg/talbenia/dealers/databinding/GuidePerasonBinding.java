/*
 * Binds the guide_perason layout: its root plus black_box, iv_arrow and iv_hand, with the same
 * view types as GuideInsuranceBinding. The inflate overloads create the tree and delegate to bind.
 * bind is the only caller of the private constructor and throws before construction if any of the
 * three children is absent.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class GuidePerasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont blackBox;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHand;

  /**
   * Reached only from bind, after each lookup has returned a view.
   */
  private GuidePerasonBinding(@NonNull LinearLayout rootView, @NonNull CustomFont blackBox,
      @NonNull ImageView ivArrow, @NonNull ImageView ivHand) {
    this.rootView = rootView;
    this.blackBox = blackBox;
    this.ivArrow = ivArrow;
    this.ivHand = ivHand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePerasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePerasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens afterwards, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_perason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePerasonBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.black_box;
      // Lookup order decides which id the error names: if both iv_arrow and iv_hand are absent,
      // iv_arrow is reported.
      CustomFont blackBox = ViewBindings.findChildViewById(rootView, id);
      if (blackBox == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      return new GuidePerasonBinding((LinearLayout) rootView, blackBox, ivArrow, ivHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
