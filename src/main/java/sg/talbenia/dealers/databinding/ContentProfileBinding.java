/*
 * Binds the content_profile layout: a TabLayout and a NonSwipeableViewPager under a LinearLayout
 * root. bind reuses the root as profileTopView, then finds the pager and the tabs by id, throwing
 * with the resource name of whichever is missing first. inflate creates the views and ends in
 * bind.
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

import com.google.android.material.tabs.TabLayout;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class ContentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout profileTopView;

  @NonNull
  public final NonSwipeableViewPager profileViewpager;

  @NonNull
  public final TabLayout tabs;

  private ContentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileTopView, @NonNull NonSwipeableViewPager profileViewpager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.profileTopView = profileTopView;
    this.profileViewpager = profileViewpager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This step comes before any id is assigned; it cannot break out, but throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout profileTopView = (LinearLayout) rootView;

      // The pager lookup precedes the tabs lookup, so a layout lacking both reports
      // profile_viewpager.
      id = R.id.profile_viewpager;
      NonSwipeableViewPager profileViewpager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewpager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ContentProfileBinding((LinearLayout) rootView, profileTopView, profileViewpager,
          tabs);
    }
    // Reached only after a break, so id holds the resource id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
