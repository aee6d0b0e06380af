/*
 * Binds the custom_popular_category_list_item layout, a ConstraintLayout with a title, a photo and
 * a see-all text view, to typed fields; inflate builds the tree, and bind looks up the three
 * children by ID before building the holder.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class CustomPopularCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSeeAll is a CustomFont rather than a Button; bind only checks that a view of that class
   * sits under btn_see_all.
   */
  @NonNull
  public final CustomFont btnSeeAll;

  @NonNull
  public final ImageView ivPopularCategoryPhoto;

  @NonNull
  public final CustomFont tvTitle;

  private CustomPopularCategoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFont btnSeeAll, @NonNull ImageView ivPopularCategoryPhoto,
      @NonNull CustomFont tvTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.ivPopularCategoryPhoto = ivPopularCategoryPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopularCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopularCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached to it by hand below, so the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_popular_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopularCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view; for example,
    // with the photo absent, tv_title is never searched and the message names
    // iv_popular_category_photo.
    missingId: {
      id = R.id.btn_see_all;
      CustomFont btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.iv_popular_category_photo;
      ImageView ivPopularCategoryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularCategoryPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFont tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout root must be a ConstraintLayout.
      return new CustomPopularCategoryListItemBinding((ConstraintLayout) rootView, btnSeeAll,
          ivPopularCategoryPhoto, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
