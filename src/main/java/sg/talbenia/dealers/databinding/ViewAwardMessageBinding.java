/*
 * Binds the view_award_message layout: an ImageView and a CustomFont are looked up under the root,
 * and the root itself is also exposed as awardLayout. Construction goes through bind, which throws
 * naming the first missing child.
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

public final class ViewAwardMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awardImg;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout awardLayout;

  @NonNull
  public final CustomFont awardText;

  private ViewAwardMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awardImg,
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
  public static ViewAwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_award_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAwardMessageBinding bind(@NonNull View rootView) {
    int id;
    // award_img is tried before award_text, and id holds whichever is current, so it names the
    // view that stopped binding.
    missingId: {
      id = R.id.award_img;
      ImageView awardImg = ViewBindings.findChildViewById(rootView, id);
      if (awardImg == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only at descendants. A
      // root that is not a RelativeLayout fails here with ClassCastException before award_text is
      // tried.
      RelativeLayout awardLayout = (RelativeLayout) rootView;

      id = R.id.award_text;
      CustomFont awardText = ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      return new ViewAwardMessageBinding((RelativeLayout) rootView, awardImg, awardLayout,
          awardText);
    }
    // The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
