/*
 * Binds the seller_toolbar layout, whose root is an AppBarLayout, to four child views, including
 * the Toolbar itself. inflate builds the view and hands its root to bind. bind resolves each child
 * by id in a fixed order and throws on the first one it cannot find, so a returned binding has all
 * four fields set.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class SellerToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFont tvId;

  /**
   * Private, so bind is the only caller, and it only passes views that have passed their null
   * checks.
   */
  private SellerToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView headerLogo,
      @NonNull CustomFont title, @NonNull Toolbar toolbar, @NonNull CustomFont tvId) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.title = title;
    this.toolbar = toolbar;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // Returns the AppBarLayout root, not the Toolbar. The Toolbar is a separate child field.
    return rootView;
  }

  @NonNull
  public static SellerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the AppBarLayout root, not the parent, is returned and
    // searched by bind.
    View root = inflater.inflate(R.layout.seller_toolbar, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order of checks is header_logo, title, toolbar, tv_id. Only the first missing one ends up in
    // the message.
    missingId: {
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // R.id.title is shared with NavItemBinding. Because the search is scoped to the views below
      // rootView, only the title inside this toolbar layout matches.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assigning the result to the appcompat Toolbar type adds a cast, so a view with this id of
      // another toolbar class throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      CustomFont tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout only after all four lookups succeed. A root of another
      // type fails with ClassCastException.
      return new SellerToolbarBinding((AppBarLayout) rootView, headerLogo, title, toolbar, tvId);
    }
    // Resolves the failing id to its package:type/entry name, for example <package>:id/tv_id, for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
