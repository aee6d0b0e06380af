/*
 * Gives typed access to the guide_list_accept layout: a LinearLayout root containing a CustomFont
 * and an ImageView. inflate builds the tree and forwards its root to bind, which locates both
 * children by id before constructing the binding.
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

public final class GuideListAcceptBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the public fields are views found beneath it and, being
   * final, stay fixed for the binding's life.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont blackBox;

  @NonNull
  public final ImageView ivArrow;

  private GuideListAcceptBinding(@NonNull LinearLayout rootView, @NonNull CustomFont blackBox,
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
  public static GuideListAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideListAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the view is added once, by the addView
    // call below.
    View root = inflater.inflate(R.layout.guide_list_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideListAcceptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // black_box is checked before iv_arrow; if both are missing, only black_box is named in the
      // exception.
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

      return new GuideListAcceptBinding((LinearLayout) rootView, blackBox, ivArrow);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
