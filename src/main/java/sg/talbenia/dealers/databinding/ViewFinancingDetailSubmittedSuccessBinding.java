/*
 * Binds the financing submitted-success layout: a LinearLayout root and three CustomFont children,
 * kept as final fields. inflate builds the tree from
 * R.layout.view_financing_detail_submitted_success and passes the root to bind. bind looks up each
 * child in a fixed order and constructs the binding only when all three resolve. Any missing id
 * ends in a NullPointerException that carries that id's resource name.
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

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

/**
 * Binding for R.layout.view_financing_detail_submitted_success. Its CustomFont is
 * sg.talbenia.components.view.font.CustomFont, not the sg.talbenia.dealers.custom.font class used by
 * neighbouring bindings. A view of the other class fails the cast during lookup.
 */
public final class ViewFinancingDetailSubmittedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont financingNewDealer;

  @NonNull
  public final CustomFont financingOldDealer;

  @NonNull
  public final CustomFont financingOldDealerMessage;

  private ViewFinancingDetailSubmittedSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont financingNewDealer, @NonNull CustomFont financingOldDealer,
      @NonNull CustomFont financingOldDealerMessage) {
    this.rootView = rootView;
    this.financingNewDealer = financingNewDealer;
    this.financingOldDealer = financingOldDealer;
    this.financingOldDealerMessage = financingOldDealerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinancingDetailSubmittedSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinancingDetailSubmittedSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the manual addView below runs when attachToParent is
    // true and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_financing_detail_submitted_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinancingDetailSubmittedSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is financing_new_dealer, financing_old_dealer, financing_old_dealer_message. For
    // example, if only the message view is absent, the first two lookups succeed and id ends as
    // R.id.financing_old_dealer_message.
    missingId: {
      id = R.id.financing_new_dealer;
      CustomFont financingNewDealer = ViewBindings.findChildViewById(rootView, id);
      if (financingNewDealer == null) {
        break missingId;
      }

      id = R.id.financing_old_dealer;
      CustomFont financingOldDealer = ViewBindings.findChildViewById(rootView, id);
      if (financingOldDealer == null) {
        break missingId;
      }

      id = R.id.financing_old_dealer_message;
      CustomFont financingOldDealerMessage = ViewBindings.findChildViewById(rootView, id);
      if (financingOldDealerMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children resolve, so a root of the
      // wrong class surfaces as ClassCastException, not as a missing-view error.
      return new ViewFinancingDetailSubmittedSuccessBinding((LinearLayout) rootView,
          financingNewDealer, financingOldDealer, financingOldDealerMessage);
    }
    // The resource name is looked up from the root's own Resources, so the reported name matches
    // the resources the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
