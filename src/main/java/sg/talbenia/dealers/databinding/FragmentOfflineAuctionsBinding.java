/*
 * Binds the fragment_offline_auctions layout, a RelativeLayout holding a TabLayout and a
 * ViewPager, to two typed fields. inflate creates the tree and passes its root to bind. bind
 * checks both children in order and throws for the first one that is absent. An instance therefore
 * always carries both views, and callers can use them without null checks.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sg.talbenia.dealers.R;

public final class FragmentOfflineAuctionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout offlineTabs;

  @NonNull
  public final ViewPager offlineViewpager;

  private FragmentOfflineAuctionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout offlineTabs, @NonNull ViewPager offlineViewpager) {
    this.rootView = rootView;
    this.offlineTabs = offlineTabs;
    this.offlineViewpager = offlineViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's LayoutParams are not set from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. The root is added by hand
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_offline_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineAuctionsBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being searched before each lookup, so a break leaves it naming the absent
    // view. If offline_tabs is found but offline_viewpager is not, the message names
    // offline_viewpager.
    missingId: {
      id = R.id.offline_tabs;
      TabLayout offlineTabs = ViewBindings.findChildViewById(rootView, R.id.offline_tabs);
      if (offlineTabs == null) {
        break missingId;
      }

      id = R.id.offline_viewpager;
      ViewPager offlineViewpager = ViewBindings.findChildViewById(rootView, R.id.offline_viewpager);
      if (offlineViewpager == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new FragmentOfflineAuctionsBinding((RelativeLayout) rootView, offlineTabs,
          offlineViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
