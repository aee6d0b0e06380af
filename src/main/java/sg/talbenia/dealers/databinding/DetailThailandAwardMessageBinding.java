/*
 * Binds the award message layout, a RelativeLayout root with an image child and a text child,
 * through inflate, then bind, then the private constructor. awardLayout holds the same object as
 * the root rather than a separate child view.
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

public final class DetailThailandAwardMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awardImg;

  @NonNull
  public final RelativeLayout awardLayout;

  @NonNull
  public final CustomFont awardText;

  private DetailThailandAwardMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awardImg, @NonNull RelativeLayout awardLayout,
      @NonNull CustomFont awardText) {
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
  public static DetailThailandAwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailThailandAwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; a true attachToParent requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.detail_thailand_award_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailThailandAwardMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.award_img;
      ImageView awardImg = ViewBindings.findChildViewById(rootView, id);
      if (awardImg == null) {
        break missingId;
      }

      // The lookups search only the root's children and their descendants, never the root itself,
      // so the root is cast directly here, and no id is set or checked for it.
      RelativeLayout awardLayout = (RelativeLayout) rootView;

      id = R.id.award_text;
      CustomFont awardText = ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      // awardLayout and the first argument are the same view, so getRoot and awardLayout return
      // one object.
      return new DetailThailandAwardMessageBinding((RelativeLayout) rootView, awardImg, awardLayout,
          awardText);
    }
    // Only award_img or award_text can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
