/*
 * Turns the item_promotion_full layout into a holder with a CardView root, two ImageViews and four
 * CustomFont views. It looks up the same six child ids as ItemPromotionBinding, but inflates its
 * own layout and returns its own type. inflate creates the tree and gives its root to bind. bind
 * checks each id in turn and either builds the binding or throws a NullPointerException naming the
 * first absent view.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ItemPromotionFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView promotionCompanyImg;

  @NonNull
  public final ImageView promotionImg;

  @NonNull
  public final CustomFont subtitle;

  @NonNull
  public final CustomFont terms;

  @NonNull
  public final CustomFont time;

  @NonNull
  public final CustomFont title;

  /**
   * Private, so the only instances are those bind returns, each holding views from a single
   * inflated tree.
   */
  private ItemPromotionFullBinding(@NonNull CardView rootView,
      @NonNull ImageView promotionCompanyImg, @NonNull ImageView promotionImg,
      @NonNull CustomFont subtitle, @NonNull CustomFont terms, @NonNull CustomFont time,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.promotionCompanyImg = promotionCompanyImg;
    this.promotionImg = promotionImg;
    this.subtitle = subtitle;
    this.terms = terms;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied and the view is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false. parent only shapes the root's layout
    // parameters, and the attaching is decided next.
    View root = inflater.inflate(R.layout.item_promotion_full, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Each step overwrites id before its lookup. Example: if only time is missing, the first
      // four lookups succeed and id is R.id.time when the block is left.
      id = R.id.promotion_company_img;
      ImageView promotionCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (promotionCompanyImg == null) {
        break missingId;
      }

      id = R.id.promotion_img;
      ImageView promotionImg = ViewBindings.findChildViewById(rootView, id);
      if (promotionImg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomFont subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.terms;
      CustomFont terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.time;
      CustomFont time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView. A root of another class throws ClassCastException here
      // instead of producing a binding.
      return new ItemPromotionFullBinding((CardView) rootView, promotionCompanyImg, promotionImg,
          subtitle, terms, time, title);
    }
    // The error text is the fixed prefix joined to the resource name of whichever id the block
    // stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
