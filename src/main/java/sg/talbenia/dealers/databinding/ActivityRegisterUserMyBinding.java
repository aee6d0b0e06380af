/*
 * Wraps R.layout.activity_register_user_my, exposing its CoordinatorLayout root plus two card
 * views and an image as fields. inflate builds the view tree and hands it to bind, which looks up
 * agent, car_logo and owner in that order and throws a NullPointerException naming the first id
 * not found.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.dealers.R;

public final class ActivityRegisterUserMyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView agent;

  @NonNull
  public final ImageView carLogo;

  @NonNull
  public final MaterialCardView owner;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityRegisterUserMyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView agent, @NonNull ImageView carLogo,
      @NonNull MaterialCardView owner) {
    this.rootView = rootView;
    this.agent = agent;
    this.carLogo = carLogo;
    this.owner = owner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterUserMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterUserMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; attaching, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_register_user_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterUserMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: if both agent and owner are absent, the message names agent
    // because it is checked first.
    missingId: {
      id = R.id.agent;
      MaterialCardView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.car_logo;
      ImageView carLogo = ViewBindings.findChildViewById(rootView, id);
      if (carLogo == null) {
        break missingId;
      }

      id = R.id.owner;
      MaterialCardView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityRegisterUserMyBinding((CoordinatorLayout) rootView, agent, carLogo, owner);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
