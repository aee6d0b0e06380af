/*
 * Turns the item_promotion layout into a holder whose CardView root contains two ImageViews and
 * four CustomFont views. inflate creates the tree and passes its root to bind. bind looks up each
 * child by id in a fixed order, stores all six with the root, and throws a NullPointerException
 * naming the first id it cannot find. Fields are final and set once in the private constructor, so
 * a binding always refers to the views of one inflated tree.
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

public final class ItemPromotionBinding implements ViewBinding {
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
   * All seven views come from the one tree that bind searched. The order of the arguments matches
   * the order of the lookups.
   */
  private ItemPromotionBinding(@NonNull CardView rootView, @NonNull ImageView promotionCompanyImg,
      @NonNull ImageView promotionImg, @NonNull CustomFont subtitle, @NonNull CustomFont terms,
      @NonNull CustomFont time, @NonNull CustomFont title) {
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
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without parent-derived layout parameters; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when parent is given, so the view can only be added
    // once, by the branch below.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. Example: if promotion_company_img and promotion_img are
      // present but subtitle is missing, the three later lookups never run and the error names
      // subtitle.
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

      // Casting to CardView means bind accepts only a root whose class is CardView or a subclass
      // of it.
      return new ItemPromotionBinding((CardView) rootView, promotionCompanyImg, promotionImg,
          subtitle, terms, time, title);
    }
    // id holds the id of the lookup that failed, so the resource name resolved here identifies
    // that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
