/*
 * Binds the genie financing layout, a LinearLayout root with two CustomFont children,
 * financingPrice and financingWith, to final fields. The inflate overloads create the tree and
 * call bind. bind looks up both children by id and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the missing id.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewGenieFinancingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont financingPrice;

  @NonNull
  public final CustomFont financingWith;

  private ViewGenieFinancingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont financingPrice, @NonNull CustomFont financingWith) {
    this.rootView = rootView;
    this.financingPrice = financingPrice;
    this.financingWith = financingWith;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenieFinancingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenieFinancingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives back the layout root itself. The optional attach below then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_genie_financing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenieFinancingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // financing_price is checked first. If it is present and financing_with is missing, id is left
    // as R.id.financing_with when the block exits.
    missingId: {
      id = R.id.financing_price;
      CustomFont financingPrice = ViewBindings.findChildViewById(rootView, id);
      if (financingPrice == null) {
        break missingId;
      }

      id = R.id.financing_with;
      CustomFont financingWith = ViewBindings.findChildViewById(rootView, id);
      if (financingWith == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewGenieFinancingBinding((LinearLayout) rootView, financingPrice, financingWith);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
