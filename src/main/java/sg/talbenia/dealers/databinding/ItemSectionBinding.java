/*
 * Turns the item_section layout into a holder whose RelativeLayout root contains two
 * RelativeLayout groups, two ImageViews and three CustomFont views. inflate builds the tree and
 * forwards its root to bind. bind fetches each child by id in a fixed order, stops at the first
 * one missing, and throws a NullPointerException naming it. Otherwise it returns a binding whose
 * final fields keep those seven views together with the root.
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

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailGroup;

  @NonNull
  public final ImageView expandableArrowImg;

  @NonNull
  public final CustomFont fail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconGroup;

  @NonNull
  public final CustomFont pass;

  @NonNull
  public final CustomFont titleTv;

  /**
   * Only bind calls this, once all seven lookups have returned views. Argument order follows the
   * lookup order.
   */
  private ItemSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailGroup, @NonNull ImageView expandableArrowImg,
      @NonNull CustomFont fail, @NonNull ImageView icon, @NonNull RelativeLayout iconGroup,
      @NonNull CustomFont pass, @NonNull CustomFont titleTv) {
    this.rootView = rootView;
    this.detailGroup = detailGroup;
    this.expandableArrowImg = expandableArrowImg;
    this.fail = fail;
    this.icon = icon;
    this.iconGroup = iconGroup;
    this.pass = pass;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters for the root and no attachment. The
    // caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the root is never added twice even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.detail_group;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a RelativeLayout throws ClassCastException rather than returning null.
      RelativeLayout detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.expandable_arrow_img;
      ImageView expandableArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (expandableArrowImg == null) {
        break missingId;
      }

      id = R.id.fail;
      CustomFont fail = ViewBindings.findChildViewById(rootView, id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Example: if detail_group, expandable_arrow_img, fail and icon are found but icon_group is
      // not, pass and title_tv are never looked up and the error names icon_group.
      id = R.id.icon_group;
      RelativeLayout iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.pass;
      CustomFont pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.title_tv;
      CustomFont titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSectionBinding((RelativeLayout) rootView, detailGroup, expandableArrowImg,
          fail, icon, iconGroup, pass, titleTv);
    }
    // id holds the id of the failed lookup, so the message names that view and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
