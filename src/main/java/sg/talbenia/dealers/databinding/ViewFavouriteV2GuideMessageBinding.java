/*
 * Binds the guide-message layout, a RelativeLayout root with one CustomFont and two ImageView
 * children, to typed final fields. The inflate overloads create the view tree and pass it to bind.
 * bind checks the three children in order and builds the binding only when all are found;
 * otherwise it reports the first missing id in a NullPointerException.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewFavouriteV2GuideMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont blackBox;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHand;

  private ViewFavouriteV2GuideMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont blackBox, @NonNull ImageView ivArrow, @NonNull ImageView ivHand) {
    this.rootView = rootView;
    this.blackBox = blackBox;
    this.ivArrow = ivArrow;
    this.ivHand = ivHand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavouriteV2GuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavouriteV2GuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and the view is added to it separately
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_favourite_v2_guide_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavouriteV2GuideMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order checked is black_box, iv_arrow, iv_hand. If both iv_arrow and iv_hand are missing,
    // only iv_arrow is reported, because the block exits at the first null.
    missingId: {
      id = R.id.black_box;
      CustomFont blackBox = ViewBindings.findChildViewById(rootView, id);
      if (blackBox == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // The view found under iv_arrow must be an ImageView or a subclass; any other class throws
      // ClassCastException on this assignment rather than taking the missing-view path.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ViewFavouriteV2GuideMessageBinding((RelativeLayout) rootView, blackBox, ivArrow,
          ivHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
