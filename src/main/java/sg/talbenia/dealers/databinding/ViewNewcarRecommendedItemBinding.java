/*
 * Binds the recommended new car item layout, whose root is a FrameLayout holding data_view and
 * empty_view LinearLayouts, an image, and price, qty and title CustomFont text views. bind
 * resolves these six ids in the order of the fields and throws NullPointerException naming the
 * first one missing. parentView is not looked up but is the root itself, so it equals getRoot().
 * Nothing here sets the visibility of dataView or emptyView; the binding only holds the
 * references.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewNewcarRecommendedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final CustomFont qty;

  @NonNull
  public final CustomFont title;

  private ViewNewcarRecommendedItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dataView, @NonNull LinearLayout emptyView, @NonNull ImageView img,
      @NonNull FrameLayout parentView, @NonNull CustomFont price, @NonNull CustomFont qty,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.emptyView = emptyView;
    this.img = img;
    this.parentView = parentView;
    this.price = price;
    this.qty = qty;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewcarRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewcarRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and attaching is done manually; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_newcar_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewcarRecommendedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is reused as parentView with no id lookup. If the root is not a FrameLayout, this
      // cast throws ClassCastException before price, qty and title are looked up.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // For example, if qty and title are both missing, id holds R.id.qty when the block breaks,
      // so the message names qty and title is never checked.
      id = R.id.qty;
      CustomFont qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView fills both the root and the parentView arguments, so the two fields refer to the
      // same FrameLayout.
      return new ViewNewcarRecommendedItemBinding((FrameLayout) rootView, dataView, emptyView, img,
          parentView, price, qty, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
