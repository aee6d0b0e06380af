/*
 * Binds the ended bids layout: a ConstraintLayout root holding a TabLayout and a ViewPager, both
 * required. Inflating creates the root detached and optionally adds it to a parent before bind
 * runs. bind looks the two views up in that order, so if both are missing, the tab layout's ID is
 * the one reported.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sg.talbenia.dealers.R;

public final class FragmentEndedBidsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout both here and in getRoot. bind casts the passed root to that type,
   * so any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutView;

  @NonNull
  public final ViewPager viewEndedBidsNav;

  private FragmentEndedBidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutView, @NonNull ViewPager viewEndedBidsNav) {
    this.rootView = rootView;
    this.tabLayoutView = tabLayoutView;
    this.viewEndedBidsNav = viewEndedBidsNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndedBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndedBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ended_bids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndedBidsBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here with id left on the failing ID, which the code after
    // the block turns into the message.
    missingId: {
      id = R.id.tab_layout_view;
      TabLayout tabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutView == null) {
        break missingId;
      }

      // Checked only once the tab layout has been found.
      id = R.id.view_ended_bids_nav;
      ViewPager viewEndedBidsNav = ViewBindings.findChildViewById(rootView, id);
      if (viewEndedBidsNav == null) {
        break missingId;
      }

      return new FragmentEndedBidsBinding((ConstraintLayout) rootView, tabLayoutView,
          viewEndedBidsNav);
    }
    // Turns the numeric ID into a readable name such as "sg.talbenia.dealers:id/view_ended_bids_nav".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
