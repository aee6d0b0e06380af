/*
 * Holds typed references to the seven required views of the dialog_priority_purchase layout, whose
 * root is a RelativeLayout: five CustomFont views, a LinearLayout and a close ImageView. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing tree to
 * bind. Both paths end in bind, which checks every child before the private constructor runs. The
 * fields are final, so a binding keeps pointing at the tree it was built from.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

@SuppressWarnings("UnusedDeclaration")
public final class DialogPriorityPurchaseBinding implements ViewBinding {
  @NonNull
  public final CustomFont confirmButton;

  @NonNull
  public final CustomFont noPriority;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final LinearLayout priorityLayout;

  @NonNull
  public final ImageView priorityPurchaseClose;

  @NonNull
  public final CustomFont purchaseExplain;

  @NonNull
  public final CustomFont title;

  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogPriorityPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFont confirmButton, @NonNull CustomFont noPriority, @NonNull CustomFont price,
      @NonNull LinearLayout priorityLayout, @NonNull ImageView priorityPurchaseClose,
      @NonNull CustomFont purchaseExplain, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.noPriority = noPriority;
    this.price = price;
    this.priorityLayout = priorityLayout;
    this.priorityPurchaseClose = priorityPurchaseClose;
    this.purchaseExplain = purchaseExplain;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriorityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriorityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than the inflater, so a true
    // attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.dialog_priority_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriorityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names, and the first absent ID ends the
    // search.
    missingId: {
      id = R.id.confirm_button;
      // findChildViewById searches the descendants of rootView. Its generic result is assigned to
      // the declared type, so a view with this ID but a different class fails with
      // ClassCastException.
      CustomFont confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.no_priority;
      CustomFont noPriority = ViewBindings.findChildViewById(rootView, id);
      if (noPriority == null) {
        break missingId;
      }

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priority_layout;
      LinearLayout priorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityLayout == null) {
        break missingId;
      }

      id = R.id.priority_purchase_close;
      ImageView priorityPurchaseClose = ViewBindings.findChildViewById(rootView, id);
      if (priorityPurchaseClose == null) {
        break missingId;
      }

      id = R.id.purchase_explain;
      CustomFont purchaseExplain = ViewBindings.findChildViewById(rootView, id);
      if (purchaseExplain == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast requires the layout's root to
      // be a RelativeLayout.
      return new DialogPriorityPurchaseBinding((RelativeLayout) rootView, confirmButton,
          noPriority, price, priorityLayout, priorityPurchaseClose, purchaseExplain, title);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
