/*
 * View binding for component_content_banner, a RelativeLayout root holding an indicator and an
 * auto-scrolling pager. inflate creates the tree from the layout and hands it to bind. bind finds
 * each child by id in order and builds the binding, or throws naming the first id it could not
 * find.
 */
package sg.talbenia.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.R;
import sg.talbenia.components.view.control.AutoScrollViewPager;
import sg.talbenia.components.view.control.InfiniteCirculatorIndicator;

public final class ComponentContentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InfiniteCirculatorIndicator circleIndicatorHome;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final AutoScrollViewPager viewpager;

  private ComponentContentBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull InfiniteCirculatorIndicator circleIndicatorHome,
      @NonNull RelativeLayout layoutBanner, @NonNull AutoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.circleIndicatorHome = circleIndicatorHome;
    this.layoutBanner = layoutBanner;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and calling addView afterwards keeps the parent-derived layout
   * params; attachToParent true with a null parent fails on addView.
   */
  @NonNull
  public static ComponentContentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_content_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContentBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // id is set before each lookup, so a break leaves the failing id for getResourceName below.
    missingId: {
      id = R.id.circle_indicator_home;
      InfiniteCirculatorIndicator circleIndicatorHome = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorHome == null) {
        break missingId;
      }

      // layoutBanner is the root itself, not a looked-up child, so it needs no null check and is
      // the same object getRoot returns.
      RelativeLayout layoutBanner = (RelativeLayout) rootView;

      id = R.id.viewpager;
      AutoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ComponentContentBannerBinding((RelativeLayout) rootView, circleIndicatorHome,
          layoutBanner, viewpager);
    }
    // Reached only by a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
