/*
 * Gives typed access to the view_sg_award_message layout. inflate builds the tree, optionally
 * attaches it, and passes the root to bind. bind finds an ImageView and a CustomFont by id and
 * uses the RelativeLayout root itself as awardLayout. It builds the binding only when both lookups
 * succeed.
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

/**
 * Only bind creates instances, so every public field is non-null while a binding exists.
 */
public final class ViewSgAwardMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awardImg;

  /**
   * The same object as the private root, so awardLayout and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout awardLayout;

  @NonNull
  public final CustomFont awardText;

  private ViewSgAwardMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awardImg,
      @NonNull RelativeLayout awardLayout, @NonNull CustomFont awardText) {
    this.rootView = rootView;
    this.awardImg = awardImg;
    this.awardLayout = awardLayout;
    this.awardText = awardText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSgAwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSgAwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens once in the next step.
    View root = inflater.inflate(R.layout.view_sg_award_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSgAwardMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.award_img;
      ImageView awardImg = ViewBindings.findChildViewById(rootView, id);
      if (awardImg == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing award_img is reported first, but a root
      // that is not a RelativeLayout throws ClassCastException before award_text is checked.
      RelativeLayout awardLayout = (RelativeLayout) rootView;

      id = R.id.award_text;
      CustomFont awardText = ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, so the root and
      // awardLayout fields match.
      return new ViewSgAwardMessageBinding((RelativeLayout) rootView, awardImg, awardLayout,
          awardText);
    }
    // Builds the exception message from the resource name of whichever id was being looked up when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
