/*
 * Holds the guide_to_schedule layout's root with its black_box CustomFont and its iv_arrow image
 * view, the same pair GuideToAcceptBinding binds. Either inflate overload ends in bind, which
 * finds both children and only then calls the private constructor. A layout missing either child
 * yields an exception and no binding.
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

public final class GuideToScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont blackBox;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Private to keep bind as the single way to build an instance.
   */
  private GuideToScheduleBinding(@NonNull LinearLayout rootView, @NonNull CustomFont blackBox,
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
  public static GuideToScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideToScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand keeps root as this layout's root whatever the flag is;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_to_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideToScheduleBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.black_box;
      // If black_box is absent the check stops here and the message names black_box, without
      // looking for iv_arrow.
      CustomFont blackBox = ViewBindings.findChildViewById(rootView, id);
      if (blackBox == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new GuideToScheduleBinding((LinearLayout) rootView, blackBox, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
