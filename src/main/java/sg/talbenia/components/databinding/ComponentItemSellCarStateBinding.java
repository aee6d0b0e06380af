/*
 * Holds typed references to the views of the sell-car-state item layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds the card, the inner RelativeLayout and the two CustomFont texts, then passes them to
 * the private constructor. bind can also wrap a tree that was inflated elsewhere. Every field is
 * final and set once, so a binding stays tied to the tree it was built from.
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

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.R;
import sg.talbenia.components.view.font.CustomFont;

public final class ComponentItemSellCarStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView layoutMaterialCardView;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final CustomFont tips;

  @NonNull
  public final CustomFont txtName;

  private ComponentItemSellCarStateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView layoutMaterialCardView, @NonNull RelativeLayout rlCard,
      @NonNull CustomFont tips, @NonNull CustomFont txtName) {
    this.rootView = rootView;
    this.layoutMaterialCardView = layoutMaterialCardView;
    this.rlCard = rlCard;
    this.tips = tips;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemSellCarStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemSellCarStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built from it.
    // Attaching is done separately below. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.component_item_sell_car_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemSellCarStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming exactly the view that was
      // null. If tips and txt_name are both absent, tips is reported, because it is checked first.
      id = R.id.layout_materialCardView;
      MaterialCardView layoutMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialCardView == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tips;
      CustomFont tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomFont txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all four lookups have passed.
      return new ComponentItemSellCarStateBinding((RelativeLayout) rootView,
          layoutMaterialCardView, rlCard, tips, txtName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/rl_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
