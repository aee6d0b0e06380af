/*
 * Wraps R.layout.view_small_listing_item: a FrameLayout root holding dataView and emptyView
 * LinearLayouts, an ImageView and six CustomFont texts. bind looks up nine children by id in field
 * order and stops with NullPointerException at the first one that is absent. It takes parentView
 * from the root itself. A returned binding therefore has all ten public fields set, and parentView
 * is the same object that getRoot returns.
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

public final class ViewSmallListingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont descTimer;

  /**
   * Required together with dataView: if either is absent bind throws, so the layout cannot drop
   * one of them.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView img;

  /**
   * Not a child lookup but the FrameLayout root itself, assigned in bind.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final CustomFont price;

  @NonNull
  public final CustomFont priceToBid;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont totalBidCount;

  private ViewSmallListingItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dataView, @NonNull CustomFont desc, @NonNull CustomFont descTimer,
      @NonNull LinearLayout emptyView, @NonNull ImageView img, @NonNull FrameLayout parentView,
      @NonNull CustomFont price, @NonNull CustomFont priceToBid, @NonNull CustomFont title,
      @NonNull CustomFont totalBidCount) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.desc = desc;
    this.descTimer = descTimer;
    this.emptyView = emptyView;
    this.img = img;
    this.parentView = parentView;
    this.price = price;
    this.priceToBid = priceToBid;
    this.title = title;
    this.totalBidCount = totalBidCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater discards the root element's layout_ attributes; call the
    // three-argument overload with the intended parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_small_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallListingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // The id variable tracks the lookup in progress. If desc_timer is missing, for example, the
    // block exits with id equal to R.id.desc_timer, and the lookups from empty_view onward never
    // run.
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_timer;
      CustomFont descTimer = ViewBindings.findChildViewById(rootView, id);
      if (descTimer == null) {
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

      // Taken from rootView without a lookup or null check, and id keeps its last value, so a
      // failure further down reports the next child that is missing.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.price;
      CustomFont price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceToBid;
      CustomFont priceToBid = ViewBindings.findChildViewById(rootView, id);
      if (priceToBid == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalBidCount;
      CustomFont totalBidCount = ViewBindings.findChildViewById(rootView, id);
      if (totalBidCount == null) {
        break missingId;
      }

      // rootView and parentView are the same FrameLayout, passed twice to the constructor.
      return new ViewSmallListingItemBinding((FrameLayout) rootView, dataView, desc, descTimer,
          emptyView, img, parentView, price, priceToBid, title, totalBidCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
