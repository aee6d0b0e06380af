/*
 * Gives typed access to the views of the activity_seller_main layout. The inflate overloads build
 * the view tree and pass it to bind, which turns the layout_seller_main child into a
 * ContentSellerMainBinding and keeps it beside the root. The same ConstraintLayout is stored as
 * both rootView and container.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.seller.R;

public final class ActivitySellerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ContentSellerMainBinding layoutSellerMain;

  /**
   * Private, so instances come only from bind, which throws before reaching here if a required
   * view is missing.
   */
  private ActivitySellerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ContentSellerMainBinding layoutSellerMain) {
    this.rootView = rootView;
    this.container = container;
    this.layoutSellerMain = layoutSellerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root matching layout params; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_seller_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerMainBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    View layoutSellerMain = ViewBindings.findChildViewById(rootView, R.id.layout_seller_main);
    if (layoutSellerMain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.layout_seller_main)));
    }
    // ContentSellerMainBinding.bind finds the views inside the child and throws if main_toolbar or
    // nav_view is absent.
    ContentSellerMainBinding binding_layoutSellerMain = ContentSellerMainBinding.bind(layoutSellerMain);

    return new ActivitySellerMainBinding((ConstraintLayout) rootView, container,
        binding_layoutSellerMain);
  }
}
