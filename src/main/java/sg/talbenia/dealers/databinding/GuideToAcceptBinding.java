/*
 * Binds the guide_to_accept layout to its root, its black_box CustomFont and its iv_arrow image;
 * unlike the insurance and perason guides it has no hand image. inflate creates the tree and hands
 * it to bind, which requires both children before it builds the holder.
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

public final class GuideToAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont blackBox;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Only bind calls this, so blackBox and ivArrow are views that were found.
   */
  private GuideToAcceptBinding(@NonNull LinearLayout rootView, @NonNull CustomFont blackBox,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.blackBox = blackBox;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideToAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideToAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's root, then attaches by hand;
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.guide_to_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideToAcceptBinding bind(@NonNull View rootView) {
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

      return new GuideToAcceptBinding((LinearLayout) rootView, blackBox, ivArrow);
    }
    // Reached only via break, with id set to the lookup that returned null, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
