/*
 * Wraps the content_home_menu_view layout and exposes its two HomeMenuItem children as typed
 * fields. Both inflate overloads end in bind, which looks each child up by id and builds the
 * object only when both are found, so the fields are never null.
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

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.HomeMenuItem;

public final class ContentHomeMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeMenuItem menuDepreCalculator;

  @NonNull
  public final HomeMenuItem menuUsedCarAuctions;

  private ContentHomeMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMenuItem menuDepreCalculator, @NonNull HomeMenuItem menuUsedCarAuctions) {
    this.rootView = rootView;
    this.menuDepreCalculator = menuDepreCalculator;
    this.menuUsedCarAuctions = menuUsedCarAuctions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching is done by hand below, while a non-null parent
    // still supplies the root's layout params. If attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_home_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeMenuViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id, so only the first missing
    // view is reported. If both are missing, the message names menu_depre_calculator.
    missingId: {
      id = R.id.menu_depre_calculator;
      HomeMenuItem menuDepreCalculator = ViewBindings.findChildViewById(rootView, id);
      if (menuDepreCalculator == null) {
        break missingId;
      }

      id = R.id.menu_used_car_auctions;
      HomeMenuItem menuUsedCarAuctions = ViewBindings.findChildViewById(rootView, id);
      if (menuUsedCarAuctions == null) {
        break missingId;
      }

      return new ContentHomeMenuViewBinding((LinearLayout) rootView, menuDepreCalculator,
          menuUsedCarAuctions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
