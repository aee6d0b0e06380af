/*
 * Gives typed access to the content_seller_main layout: a RelativeLayout root, a toolbar child
 * wrapped in a SellerToolbarBinding, and a BottomNavigationView. ActivitySellerMainBinding.bind
 * calls bind here for its layout_seller_main child, so a failure here surfaces when the main
 * activity layout is bound. bind either returns a binding with every field set or throws.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sg.talbenia.seller.R;

public final class ContentSellerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SellerToolbarBinding mainToolbar;

  @NonNull
  public final BottomNavigationView navView;

  private ContentSellerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SellerToolbarBinding mainToolbar, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSellerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSellerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.content_seller_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSellerMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the one not found; if
      // main_toolbar resolves but nav_view does not, the message names nav_view.
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before nav_view is looked up, so any failure inside it comes
      // first.
      SellerToolbarBinding binding_mainToolbar = SellerToolbarBinding.bind(mainToolbar);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ContentSellerMainBinding((RelativeLayout) rootView, binding_mainToolbar, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
