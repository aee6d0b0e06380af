/*
 * Wraps the new_car_order_item_view layout so callers reach its ten child views through typed
 * final fields instead of their own findViewById calls. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree, bind resolves each child by ID and either
 * constructs the binding or throws, and the constructor only stores the references. Instances keep
 * no other state, and the layout's root must be a ConstraintLayout.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class NewCarOrderItemViewBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout there and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once from the child that bind found under the matching ID, and bind
   * never constructs with a null, so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFont orderItemColor;

  @NonNull
  public final CustomFont orderItemPrice;

  @NonNull
  public final ConstraintLayout orderItemProfileLayout;

  @NonNull
  public final CustomFont orderItemQuantity;

  @NonNull
  public final CustomFont orderItemSubmodel;

  @NonNull
  public final CustomFont orderItemTitle;

  @NonNull
  public final CustomFont orderItemViewTitle;

  @NonNull
  public final CustomFont textView11;

  @NonNull
  public final CustomFont textView16;

  private NewCarOrderItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CustomFont orderItemColor, @NonNull CustomFont orderItemPrice,
      @NonNull ConstraintLayout orderItemProfileLayout, @NonNull CustomFont orderItemQuantity,
      @NonNull CustomFont orderItemSubmodel, @NonNull CustomFont orderItemTitle,
      @NonNull CustomFont orderItemViewTitle, @NonNull CustomFont textView11,
      @NonNull CustomFont textView16) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.orderItemColor = orderItemColor;
    this.orderItemPrice = orderItemPrice;
    this.orderItemProfileLayout = orderItemProfileLayout;
    this.orderItemQuantity = orderItemQuantity;
    this.orderItemSubmodel = orderItemSubmodel;
    this.orderItemTitle = orderItemTitle;
    this.orderItemViewTitle = orderItemViewTitle;
    this.textView11 = textView11;
    this.textView16 = textView16;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout; this is the view a
   * caller adds to a hierarchy or returns from an adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root have no parent to be resolved
   * against; use the three-argument form when the row goes into a known ViewGroup.
   */
  @NonNull
  public static NewCarOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCarOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: passing parent still lets the inflater build the root's
    // layout params from it, while the addView below does the attaching. When attachToParent is
    // true, parent is dereferenced, so it must be non-null.
    View root = inflater.inflate(R.layout.new_car_order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is not found, or
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static NewCarOrderItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw, with
    // id still holding the ID whose lookup failed. The checks run in the order listed, so if both
    // imageView and textView16 are missing, only imageView's ID is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.order_item_color;
      CustomFont orderItemColor = ViewBindings.findChildViewById(rootView, id);
      if (orderItemColor == null) {
        break missingId;
      }

      id = R.id.order_item_price;
      CustomFont orderItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPrice == null) {
        break missingId;
      }

      id = R.id.order_item_profile_layout;
      ConstraintLayout orderItemProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemProfileLayout == null) {
        break missingId;
      }

      id = R.id.order_item_quantity;
      CustomFont orderItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQuantity == null) {
        break missingId;
      }

      id = R.id.order_item_submodel;
      CustomFont orderItemSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (orderItemSubmodel == null) {
        break missingId;
      }

      id = R.id.order_item_title;
      CustomFont orderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemTitle == null) {
        break missingId;
      }

      id = R.id.order_item_view_title;
      CustomFont orderItemViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemViewTitle == null) {
        break missingId;
      }

      id = R.id.textView11;
      CustomFont textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView16;
      CustomFont textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new NewCarOrderItemViewBinding((ConstraintLayout) rootView, imageView, orderItemColor,
          orderItemPrice, orderItemProfileLayout, orderItemQuantity, orderItemSubmodel,
          orderItemTitle, orderItemViewTitle, textView11, textView16);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing price view
    // is reported with a name ending in id/order_item_price rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
