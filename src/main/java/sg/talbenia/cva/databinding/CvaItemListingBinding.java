/*
 * Typed view references for the cva_item_listing layout, a LinearLayout row with car plate, title,
 * status and time-status texts, day, hour and minute texts, and the layoutCountDown and layoutTime
 * containers. inflate builds the tree, and bind resolves each child by ID in field order, throwing
 * on the first missing one. layoutItem is not looked up: it is the root view itself, so it and
 * getRoot return the same object.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaItemListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont carPlate;

  @NonNull
  public final CustomFont day;

  @NonNull
  public final CustomFont hour;

  @NonNull
  public final LinearLayout layoutCountDown;

  /**
   * This is the same object as rootView; the binding exposes the root under this name as well.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final CustomFont minute;

  @NonNull
  public final CustomFont status;

  @NonNull
  public final CustomFont timeStatus;

  @NonNull
  public final CustomFont title;

  private CvaItemListingBinding(@NonNull LinearLayout rootView, @NonNull CustomFont carPlate,
      @NonNull CustomFont day, @NonNull CustomFont hour, @NonNull LinearLayout layoutCountDown,
      @NonNull LinearLayout layoutItem, @NonNull RelativeLayout layoutTime,
      @NonNull CustomFont minute, @NonNull CustomFont status, @NonNull CustomFont timeStatus,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.carPlate = carPlate;
    this.day = day;
    this.hour = hour;
    this.layoutCountDown = layoutCountDown;
    this.layoutItem = layoutItem;
    this.layoutTime = layoutTime;
    this.minute = minute;
    this.status = status;
    this.timeStatus = timeStatus;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_item_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaItemListingBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its ID.
    int id;
    missingId: {
      // Nine lookups run in field order. If several views are absent, the message names the
      // earliest; for example, missing both day and status reports day.
      id = R.id.car_plate;
      CustomFont carPlate = ViewBindings.findChildViewById(rootView, id);
      if (carPlate == null) {
        break missingId;
      }

      id = R.id.day;
      CustomFont day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      CustomFont hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.layout_count_down;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      // layoutItem needs no lookup because it is the root, so it sits between the lookups without
      // touching id. The cast fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.minute;
      CustomFont minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFont status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_status;
      CustomFont timeStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeStatus == null) {
        break missingId;
      }

      // This uses the same R.id.title constant as CvaDialogLoadingBinding. The search is limited
      // to this row's own tree, so the shared ID does not clash.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CvaItemListingBinding((LinearLayout) rootView, carPlate, day, hour,
          layoutCountDown, layoutItem, layoutTime, minute, status, timeStatus, title);
    }
    // This is reached only through a break, after id was set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
