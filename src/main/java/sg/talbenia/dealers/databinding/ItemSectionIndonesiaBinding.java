/*
 * Turns the item_section_indonesia layout into a holder with a RelativeLayout root, two
 * RelativeLayout groups, two ImageViews and three CustomFont views. It checks the same seven child
 * ids in the same order as ItemSectionBinding, but inflates its own layout. inflate builds the
 * tree and passes its root to bind. bind either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemSectionIndonesiaBinding implements ViewBinding {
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
   * Reached only through bind, after all seven views were found, with arguments in lookup order.
   */
  private ItemSectionIndonesiaBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSectionIndonesiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionIndonesiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding the root is left to the branch below
    // and happens at most once.
    View root = inflater.inflate(R.layout.item_section_indonesia, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionIndonesiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.detail_group;
      // If the view under this id is not a RelativeLayout, the assignment throws
      // ClassCastException rather than breaking out of the block.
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

      // Reached only when the six earlier views exist. Example: if title_tv alone is absent, id is
      // R.id.title_tv when the block is left.
      id = R.id.title_tv;
      CustomFont titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root class.
      return new ItemSectionIndonesiaBinding((RelativeLayout) rootView, detailGroup,
          expandableArrowImg, fail, icon, iconGroup, pass, titleTv);
    }
    // The message names the id of the lookup that stopped the block, resolved to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
