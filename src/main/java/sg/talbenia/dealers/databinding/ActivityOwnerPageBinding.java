/*
 * Gives typed access to the activity_owner_page layout: its CoordinatorLayout root plus five views
 * found by ID, namely two MaterialCardViews, an ImageView, a CustomFont and a RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind looks up the five views in field order
 * and constructs the binding only when all of them exist; otherwise it throws, naming the first
 * absent ID. The view references are final and set once.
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

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ActivityOwnerPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView buy;

  @NonNull
  public final ImageView carLogo;

  @NonNull
  public final MaterialCardView sell;

  @NonNull
  public final CustomFont tip;

  @NonNull
  public final RelativeLayout webMenuContainer;

  /**
   * Reachable only through bind, so every argument has already been checked as non-null.
   */
  private ActivityOwnerPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView buy, @NonNull ImageView carLogo, @NonNull MaterialCardView sell,
      @NonNull CustomFont tip, @NonNull RelativeLayout webMenuContainer) {
    this.rootView = rootView;
    this.buy = buy;
    this.carLogo = carLogo;
    this.sell = sell;
    this.tip = tip;
    this.webMenuContainer = webMenuContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts. parent, when
    // given, only contributes layout params, and attachToParent true needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_owner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID it tried, skipping the
    // constructor call.
    missingId: {
      id = R.id.buy;
      MaterialCardView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.car_logo;
      ImageView carLogo = ViewBindings.findChildViewById(rootView, id);
      if (carLogo == null) {
        break missingId;
      }

      id = R.id.sell;
      MaterialCardView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.tip;
      CustomFont tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.web_menu_container;
      RelativeLayout webMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (webMenuContainer == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CoordinatorLayout.
      return new ActivityOwnerPageBinding((CoordinatorLayout) rootView, buy, carLogo, sell, tip,
          webMenuContainer);
    }
    // E.g. with buy and car_logo present but sell absent, id still holds R.id.sell and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
