/*
 * Binds the main content layout, a RelativeLayout holding an embedded toolbar, a ViewPager2 and a
 * BottomNavigationView, to typed fields. inflate builds the view and forwards it to bind, which
 * resolves the toolbar first, wrapping it in a CvaToolbarBinding, then the pager and the
 * navigation view, stopping at the first missing id.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sg.talbenia.cva.R;

public final class CvaViewContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar, giving access to its logo, title and Toolbar rather
   * than a bare view.
   */
  @NonNull
  public final CvaToolbarBinding cvaMainToolbar;

  @NonNull
  public final ViewPager2 cvaViewPager;

  @NonNull
  public final BottomNavigationView navView;

  private CvaViewContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CvaToolbarBinding cvaMainToolbar, @NonNull ViewPager2 cvaViewPager,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.cvaMainToolbar = cvaMainToolbar;
    this.cvaViewPager = cvaViewPager;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_view_content_main, parent, false);
    // The inflater never attaches; this branch does, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cva_main_toolbar;
      View cvaMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvaMainToolbar == null) {
        break missingId;
      }
      // Fails inside CvaToolbarBinding.bind, with that class's message, if the included view is
      // not an AppBarLayout or lacks one of its three children.
      CvaToolbarBinding binding_cvaMainToolbar = CvaToolbarBinding.bind(cvaMainToolbar);

      id = R.id.cva_view_pager;
      ViewPager2 cvaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cvaViewPager == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new CvaViewContentMainBinding((RelativeLayout) rootView, binding_cvaMainToolbar,
          cvaViewPager, navView);
    }
    // id names the lookup that failed, so a missing nav_view is reported only after the toolbar
    // and pager were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
