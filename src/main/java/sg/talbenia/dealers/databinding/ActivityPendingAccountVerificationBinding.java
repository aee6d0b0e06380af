/*
 * Gives typed access to the activity_pending_account_verification layout: the CoordinatorLayout
 * root, an ImageView, two CustomFont views and a RelativeLayout, each found by ID. inflate creates
 * the view tree and hands the root to bind. bind resolves the four views in the order car_logo,
 * tip_description, tip_title, web_menu_container. It builds the binding only if all of them
 * resolve, and otherwise throws, naming the first missing ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ActivityPendingAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView carLogo;

  @NonNull
  public final CustomFont tipDescription;

  @NonNull
  public final CustomFont tipTitle;

  @NonNull
  public final RelativeLayout webMenuContainer;

  /**
   * Private, so only bind creates instances, after it has found every view.
   */
  private ActivityPendingAccountVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView carLogo, @NonNull CustomFont tipDescription, @NonNull CustomFont tipTitle,
      @NonNull RelativeLayout webMenuContainer) {
    this.rootView = rootView;
    this.carLogo = carLogo;
    this.tipDescription = tipDescription;
    this.tipTitle = tipTitle;
    this.webMenuContainer = webMenuContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind's cast; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pending_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingAccountVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.car_logo;
      ImageView carLogo = ViewBindings.findChildViewById(rootView, id);
      if (carLogo == null) {
        break missingId;
      }

      id = R.id.tip_description;
      CustomFont tipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tipDescription == null) {
        break missingId;
      }

      id = R.id.tip_title;
      CustomFont tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.web_menu_container;
      RelativeLayout webMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (webMenuContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityPendingAccountVerificationBinding((CoordinatorLayout) rootView, carLogo,
          tipDescription, tipTitle, webMenuContainer);
    }
    // Only reached via break; id is the last ID looked up, e.g. tip_title when car_logo and
    // tip_description were found but tip_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
