/*
 * Holds typed references to the views of the view_priority_purchase_explain layout, so callers
 * need no view lookups of their own. Both inflate overloads build the view tree and pass it to
 * bind, and callers can also call bind directly on a tree that is already inflated. bind finds
 * four required children under the root and stops at the first one that is missing. The root must
 * be a RelativeLayout, and it also serves as the rlFrame field.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewPriorityPurchaseExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFont explainTxt;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInvertedTriangle;

  /**
   * bind does not look this up; it is the root view cast to RelativeLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlFrame;

  private ViewPriorityPurchaseExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont explainTxt, @NonNull LinearLayout frameLayout,
      @NonNull ImageView imgClose, @NonNull ImageView imgInvertedTriangle,
      @NonNull RelativeLayout rlFrame) {
    this.rootView = rootView;
    this.explainTxt = explainTxt;
    this.frameLayout = frameLayout;
    this.imgClose = imgClose;
    this.imgInvertedTriangle = imgInvertedTriangle;
    this.rlFrame = rlFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriorityPurchaseExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriorityPurchaseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent instead
    // of the layout root, and bind needs the layout root. The parent is still passed so the root
    // gets matching LayoutParams. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_priority_purchase_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriorityPurchaseExplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.explain_txt;
      CustomFont explainTxt = ViewBindings.findChildViewById(rootView, id);
      if (explainTxt == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_inverted_triangle;
      ImageView imgInvertedTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgInvertedTriangle == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException, but only after
      // all four lookups have succeeded.
      RelativeLayout rlFrame = (RelativeLayout) rootView;

      return new ViewPriorityPurchaseExplainBinding((RelativeLayout) rootView, explainTxt,
          frameLayout, imgClose, imgInvertedTriangle, rlFrame);
    }
    // id still holds the last lookup tried. For example, if img_close is absent, the message names
    // img_close, because its id was stored just before the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
