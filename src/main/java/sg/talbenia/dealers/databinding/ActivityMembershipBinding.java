/*
 * Wraps the activity_membership layout so callers get typed references to its twelve ID'd views
 * instead of looking each one up. Either inflate call builds the view tree and hands its root to
 * bind. bind looks up every child by ID in a fixed order and only then builds the binding through
 * the private constructor. A missing view ends bind with an exception instead of a half-filled
 * binding. The root must be a LinearLayout, because bind casts it to that type.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.tabs.TabLayout;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ActivityMembershipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view it searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont btnRetry;

  @NonNull
  public final CustomFont earnPoints;

  @NonNull
  public final CustomFont errorText;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomFont pointValue;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final RoundCornerProgressBar progressBarGold;

  @NonNull
  public final RoundCornerProgressBar progressBarPlatinum;

  @NonNull
  public final RoundCornerProgressBar progressBarSilver;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topTier;

  /**
   * Private, so the only way to get an instance is bind, which has already found every view; the
   * references are stored as given.
   */
  private ActivityMembershipBinding(@NonNull LinearLayout rootView, @NonNull CustomFont btnRetry,
      @NonNull CustomFont earnPoints, @NonNull CustomFont errorText,
      @NonNull LinearLayout errorView, @NonNull ViewPager pager, @NonNull CustomFont pointValue,
      @NonNull LinearLayout progress, @NonNull RoundCornerProgressBar progressBarGold,
      @NonNull RoundCornerProgressBar progressBarPlatinum,
      @NonNull RoundCornerProgressBar progressBarSilver, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout topTier) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.earnPoints = earnPoints;
    this.errorText = errorText;
    this.errorView = errorView;
    this.pager = pager;
    this.pointValue = pointValue;
    this.progress = progress;
    this.progressBarGold = progressBarGold;
    this.progressBarPlatinum = progressBarPlatinum;
    this.progressBarSilver = progressBarSilver;
    this.tabLayout = tabLayout;
    this.topTier = topTier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and its layout_ attributes
   * have no container to resolve against.
   */
  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs for its cast; parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they fail the same way bind does when a view is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block works as a jump: every failed lookup breaks out with id still holding the
    // ID just tried, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.btn_retry;
      CustomFont btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.earn_points;
      CustomFont earnPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnPoints == null) {
        break missingId;
      }

      id = R.id.error_text;
      CustomFont errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.point_value;
      CustomFont pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar_gold;
      RoundCornerProgressBar progressBarGold = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGold == null) {
        break missingId;
      }

      id = R.id.progress_bar_platinum;
      RoundCornerProgressBar progressBarPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlatinum == null) {
        break missingId;
      }

      id = R.id.progress_bar_silver;
      RoundCornerProgressBar progressBarSilver = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSilver == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_tier;
      LinearLayout topTier = ViewBindings.findChildViewById(rootView, id);
      if (topTier == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivityMembershipBinding((LinearLayout) rootView, btnRetry, earnPoints, errorText,
          errorView, pager, pointValue, progress, progressBarGold, progressBarPlatinum,
          progressBarSilver, tabLayout, topTier);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // names the view, e.g. a layout that has btn_retry, earn_points and error_text but lacks
    // error_view fails here naming error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
