/*
 * Binds the nav_item layout, a RelativeLayout holding an ImageView and a CustomFont. inflate
 * builds the view and passes it to bind, which resolves both children by id. bind returns a
 * complete binding or throws with the name of the first id it could not find.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

public final class NavItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabDot;

  @NonNull
  public final CustomFont title;

  private NavItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabDot,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.tabDot = tabDot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false for attaching makes LayoutInflater return the nav_item root rather than
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.nav_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // tab_dot is looked up first, then title. The first one that is missing is the one reported.
    missingId: {
      id = R.id.tab_dot;
      ImageView tabDot = ViewBindings.findChildViewById(rootView, id);
      if (tabDot == null) {
        break missingId;
      }

      // R.id.title is also looked up by SellerToolbarBinding. The search here covers only the
      // views below this rootView, so only the title inside this item can match.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after both lookups. A root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new NavItemBinding((RelativeLayout) rootView, tabDot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
