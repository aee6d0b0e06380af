/*
 * Holds the root of the guide_insurance layout together with its black_box CustomFont and two
 * image views. inflate builds the tree and passes it to bind. bind looks up black_box, iv_arrow
 * and iv_hand in that order and only then constructs the holder, so a missing child ends in an
 * exception naming the first absent id.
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

public final class GuideInsuranceBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the given view to LinearLayout after the child lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont blackBox;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHand;

  private GuideInsuranceBinding(@NonNull LinearLayout rootView, @NonNull CustomFont blackBox,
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
  public static GuideInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to inflate, so root stays the layout's
    // root; true requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideInsuranceBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.black_box;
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

      return new GuideInsuranceBinding((LinearLayout) rootView, blackBox, ivArrow, ivHand);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
