/*
 * Binds the custom_nc_list_item layout to typed fields: a photo list view, four text views and the
 * root. inflate builds the tree and hands the root to bind, which finds each child by ID and stops
 * at the first absent one with an exception naming it.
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
import sg.talbenia.dealers.ui.auction.list.PhotoListView_;

public final class CustomNcListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFont description;

  /**
   * Declared as PhotoListView_, so the view under photo_list_view must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoListView_ photoListView;

  @NonNull
  public final CustomFont priceRange;

  /**
   * Differs from rootView only in case; both hold the same root ConstraintLayout, because bind
   * passes the cast root for each.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final CustomFont totalQuantityCount;

  @NonNull
  public final CustomFont totalQuantityLabel;

  private CustomNcListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFont description, @NonNull PhotoListView_ photoListView,
      @NonNull CustomFont priceRange, @NonNull ConstraintLayout rootview,
      @NonNull CustomFont totalQuantityCount, @NonNull CustomFont totalQuantityLabel) {
    this.rootView = rootView;
    this.description = description;
    this.photoListView = photoListView;
    this.priceRange = priceRange;
    this.rootview = rootview;
    this.totalQuantityCount = totalQuantityCount;
    this.totalQuantityLabel = totalQuantityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the new root rather than the parent. The
    // parent only supplies layout params until the explicit addView, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_nc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNcListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception below names the view that was not found;
    // with price_range absent, id stays at R.id.price_range and the two quantity lookups never
    // run.
    missingId: {
      id = R.id.description;
      CustomFont description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.photo_list_view;
      PhotoListView_ photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.price_range;
      CustomFont priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.total_quantity_count;
      CustomFont totalQuantityCount = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantityCount == null) {
        break missingId;
      }

      id = R.id.total_quantity_label;
      CustomFont totalQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantityLabel == null) {
        break missingId;
      }

      return new CustomNcListItemBinding((ConstraintLayout) rootView, description, photoListView,
          priceRange, rootview, totalQuantityCount, totalQuantityLabel);
    }
    // getResourceName expands the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
