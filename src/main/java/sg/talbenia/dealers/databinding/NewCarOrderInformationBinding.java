/*
 * Binds the new_car_order_information layout: a ConstraintLayout root with four text views for the
 * order number, status, order time and last update time. Both inflate overloads end in bind. bind
 * resolves all four children in a fixed order and only then builds the object, so a returned
 * binding always has every field set. A missing child aborts with a NullPointerException naming
 * its ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class NewCarOrderInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other text fields, this uses the dealers CustomFont class. A view of another class
   * under this ID fails the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final CustomFont lastUpdateDateTime;

  @NonNull
  public final CustomFont orderDateTime;

  @NonNull
  public final CustomFont orderNumber;

  @NonNull
  public final CustomFont orderStatus;

  private NewCarOrderInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFont lastUpdateDateTime, @NonNull CustomFont orderDateTime,
      @NonNull CustomFont orderNumber, @NonNull CustomFont orderStatus) {
    this.rootView = rootView;
    this.lastUpdateDateTime = lastUpdateDateTime;
    this.orderDateTime = orderDateTime;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static NewCarOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attachToRoot false keeps bind working on the
   * ConstraintLayout root while still resolving layout attributes for that parent. Setting
   * attachToParent to true with a null parent fails at addView.
   */
  @NonNull
  public static NewCarOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_car_order_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing child. For example, if order_number is absent, the block
   * breaks with id set to order_number, and order_status is never searched.
   */
  @NonNull
  public static NewCarOrderInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.last_update_date_time;
      CustomFont lastUpdateDateTime = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateDateTime == null) {
        break missingId;
      }

      id = R.id.order_date_time;
      CustomFont orderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTime == null) {
        break missingId;
      }

      id = R.id.order_number;
      CustomFont orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_status;
      CustomFont orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      return new NewCarOrderInformationBinding((ConstraintLayout) rootView, lastUpdateDateTime,
          orderDateTime, orderNumber, orderStatus);
    }
    // The ID is converted to its resource name only on failure, so the success path does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
