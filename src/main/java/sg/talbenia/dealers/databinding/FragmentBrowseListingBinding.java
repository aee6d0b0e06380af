/*
 * Gives typed access to the two tab strips and two view pagers of the browse listing layout. It
 * also exposes the root LinearLayout a second time as a public field. inflate creates the root
 * detached, adds it to a parent if asked, and hands it to bind. bind resolves the four child IDs
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sg.talbenia.dealers.R;

public final class FragmentBrowseListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager listingViewpagerBrowse;

  /**
   * The same object as rootView, made public for callers. bind fills it by casting the root rather
   * than by looking up an ID.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager watchListingViewpagerBrowse;

  @NonNull
  public final TabLayout watchTabs;

  private FragmentBrowseListingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager listingViewpagerBrowse, @NonNull LinearLayout rootview,
      @NonNull TabLayout tabs, @NonNull ViewPager watchListingViewpagerBrowse,
      @NonNull TabLayout watchTabs) {
    this.rootView = rootView;
    this.listingViewpagerBrowse = listingViewpagerBrowse;
    this.rootview = rootview;
    this.tabs = tabs;
    this.watchListingViewpagerBrowse = watchListingViewpagerBrowse;
    this.watchTabs = watchTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attachment happens below, and
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_browse_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseListingBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here, leaving id set to the missing view's ID for
    // the message below.
    missingId: {
      id = R.id.listing_viewpager_browse;
      ViewPager listingViewpagerBrowse = ViewBindings.findChildViewById(rootView, id);
      if (listingViewpagerBrowse == null) {
        break missingId;
      }

      // There is no lookup or null check because the root itself is this view. The cast cannot
      // yield null, but it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.watch_listing_viewpager_browse;
      ViewPager watchListingViewpagerBrowse = ViewBindings.findChildViewById(rootView, id);
      if (watchListingViewpagerBrowse == null) {
        break missingId;
      }

      id = R.id.watch_tabs;
      TabLayout watchTabs = ViewBindings.findChildViewById(rootView, id);
      if (watchTabs == null) {
        break missingId;
      }

      return new FragmentBrowseListingBinding((LinearLayout) rootView, listingViewpagerBrowse,
          rootview, tabs, watchListingViewpagerBrowse, watchTabs);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
