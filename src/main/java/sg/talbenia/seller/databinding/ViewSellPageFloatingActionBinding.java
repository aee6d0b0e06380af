/*
 * Binds the view_sell_page_floating_action layout: three FloatingActionButtons and two
 * RelativeLayout containers under a RelativeLayout root. Callers either inflate it, optionally
 * adding it to a parent, or bind an existing view. Both paths end in bind, which looks up the five
 * ids in a fixed order and constructs the binding only if all of them are found. Otherwise it
 * throws a NullPointerException naming the first absent id, so every public field is non-null once
 * construction succeeds.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sg.talbenia.seller.R;

public final class ViewSellPageFloatingActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionAdd;

  @NonNull
  public final FloatingActionButton floatingActionCalculator;

  @NonNull
  public final FloatingActionButton floatingActionQuote;

  /**
   * Found by its own id, apart from floatingActionCalculator. bind does not check that the button
   * sits inside this container.
   */
  @NonNull
  public final RelativeLayout layoutFloatingActionCalculator;

  @NonNull
  public final RelativeLayout layoutFloatingActionQuote;

  private ViewSellPageFloatingActionBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatingActionAdd,
      @NonNull FloatingActionButton floatingActionCalculator,
      @NonNull FloatingActionButton floatingActionQuote,
      @NonNull RelativeLayout layoutFloatingActionCalculator,
      @NonNull RelativeLayout layoutFloatingActionQuote) {
    this.rootView = rootView;
    this.floatingActionAdd = floatingActionAdd;
    this.floatingActionCalculator = floatingActionCalculator;
    this.floatingActionQuote = floatingActionQuote;
    this.layoutFloatingActionCalculator = layoutFloatingActionCalculator;
    this.layoutFloatingActionQuote = layoutFloatingActionQuote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellPageFloatingActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellPageFloatingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is deferred, so the returned root is always the inflated
    // view and never the parent.
    View root = inflater.inflate(R.layout.view_sell_page_floating_action, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellPageFloatingActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.floating_action_add;
      FloatingActionButton floatingActionAdd = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionAdd == null) {
        break missingId;
      }

      id = R.id.floating_action_calculator;
      // The unchecked generic result is cast to FloatingActionButton on assignment, so a different
      // view type with this id throws ClassCastException instead of being reported as missing.
      FloatingActionButton floatingActionCalculator = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionCalculator == null) {
        break missingId;
      }

      id = R.id.floating_action_quote;
      FloatingActionButton floatingActionQuote = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionQuote == null) {
        break missingId;
      }

      // The containers are looked up after all three buttons. For example, if both
      // floating_action_quote and layout_floating_action_quote are absent, the message names
      // floating_action_quote.
      id = R.id.layout_floating_action_calculator;
      RelativeLayout layoutFloatingActionCalculator = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingActionCalculator == null) {
        break missingId;
      }

      id = R.id.layout_floating_action_quote;
      RelativeLayout layoutFloatingActionQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingActionQuote == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root passed in is a RelativeLayout.
      return new ViewSellPageFloatingActionBinding((RelativeLayout) rootView, floatingActionAdd,
          floatingActionCalculator, floatingActionQuote, layoutFloatingActionCalculator,
          layoutFloatingActionQuote);
    }
    // id names the failed lookup, and getResourceName resolves it against the root's resources so
    // the message shows the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
