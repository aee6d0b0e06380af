/*
 * Binds the item_seller_homepage_nav_icon layout, a ConstraintLayout root holding an icon image
 * and two text views for a badge and a title. Both inflate overloads end in bind. bind resolves
 * the three children in a fixed order and only then builds the object, so every public field is
 * non-null once an instance exists.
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

public final class ItemSellerHomepageNavIconBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as ConstraintLayout. It is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomFont tvBadge;

  @NonNull
  public final CustomFont tvTitle;

  private ItemSellerHomepageNavIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull CustomFont tvBadge, @NonNull CustomFont tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBadge = tvBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerHomepageNavIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching resolves the root's layout attributes for that
   * parent's type, while the returned view stays the layout root that bind needs. The explicit
   * addView then attaches it only when asked, and in that case parent must be non-null.
   */
  @NonNull
  public static ItemSellerHomepageNavIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seller_homepage_nav_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view. If only tv_badge is absent, the exception names
   * tv_badge, and tv_title is never checked.
   */
  @NonNull
  public static ItemSellerHomepageNavIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      CustomFont tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFont tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children were found. It throws
      // ClassCastException if the root is of another type.
      return new ItemSellerHomepageNavIconBinding((ConstraintLayout) rootView, ivIcon, tvBadge,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
