/*
 * Binds the booking list-row layout to typed view references. inflate creates the tree from
 * R.layout.view_holder_booking_list_item and passes it to bind, which resolves each required child
 * by id and hands all of them to the private constructor. The root must be a LinearLayout and is
 * stored twice, as rootView and as topTier. If a required child is absent, bind throws a
 * NullPointerException naming the first missing id, and no binding object is made.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewHolderBookingListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same instance is also held in topTier.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final CustomFont carPlateInfoText;

  @NonNull
  public final CustomFont dateHeaderText;

  @NonNull
  public final CustomFont dateInfoText;

  @NonNull
  public final RelativeLayout editDateContainer;

  @NonNull
  public final CustomFont locationInfoText;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final CustomFont postInfoText;

  @NonNull
  public final CustomFont resubmitButton;

  @NonNull
  public final CustomFont statusInfoText;

  @NonNull
  public final CustomFont timeInfoText;

  @NonNull
  public final CustomFont titleText;

  /**
   * Unlike the other fields, this is the row's root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout topTier;

  @NonNull
  public final CustomFont viewCalendarLabel;

  /**
   * Called only from bind once every lookup has returned a view; arguments follow the field
   * declaration order.
   */
  private ViewHolderBookingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull CustomFont carPlateInfoText,
      @NonNull CustomFont dateHeaderText, @NonNull CustomFont dateInfoText,
      @NonNull RelativeLayout editDateContainer, @NonNull CustomFont locationInfoText,
      @NonNull AppCompatImageView moreButton, @NonNull CustomFont postInfoText,
      @NonNull CustomFont resubmitButton, @NonNull CustomFont statusInfoText,
      @NonNull CustomFont timeInfoText, @NonNull CustomFont titleText, @NonNull LinearLayout topTier,
      @NonNull CustomFont viewCalendarLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.carPlateInfoText = carPlateInfoText;
    this.dateHeaderText = dateHeaderText;
    this.dateInfoText = dateInfoText;
    this.editDateContainer = editDateContainer;
    this.locationInfoText = locationInfoText;
    this.moreButton = moreButton;
    this.postInfoText = postInfoText;
    this.resubmitButton = resubmitButton;
    this.statusInfoText = statusInfoText;
    this.timeInfoText = timeInfoText;
    this.titleText = titleText;
    this.topTier = topTier;
    this.viewCalendarLabel = viewCalendarLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBookingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBookingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the row's own view; parent only contributes layout
    // params, and attaching is done in the next step.
    View root = inflater.inflate(R.layout.view_holder_booking_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up required children one by one; the first null result ends the search and is the only
   * id reported.
   */
  @NonNull
  public static ViewHolderBookingListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.car_plate_info_text;
      CustomFont carPlateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (carPlateInfoText == null) {
        break missingId;
      }

      id = R.id.date_header_text;
      CustomFont dateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderText == null) {
        break missingId;
      }

      id = R.id.date_info_text;
      CustomFont dateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dateInfoText == null) {
        break missingId;
      }

      id = R.id.edit_date_container;
      // The edit-date area is read as a RelativeLayout; a different view class under this id would
      // fail with ClassCastException at this assignment.
      RelativeLayout editDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (editDateContainer == null) {
        break missingId;
      }

      id = R.id.location_info_text;
      CustomFont locationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoText == null) {
        break missingId;
      }

      id = R.id.more_button;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.post_info_text;
      CustomFont postInfoText = ViewBindings.findChildViewById(rootView, id);
      if (postInfoText == null) {
        break missingId;
      }

      id = R.id.resubmit_button;
      CustomFont resubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (resubmitButton == null) {
        break missingId;
      }

      id = R.id.status_info_text;
      CustomFont statusInfoText = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoText == null) {
        break missingId;
      }

      id = R.id.time_info_text;
      CustomFont timeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomFont titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs before the viewCalendarLabel lookup, so a root that is not a LinearLayout
      // fails here with ClassCastException even when that label is also missing.
      LinearLayout topTier = (LinearLayout) rootView;

      // Last required lookup; if only this view is absent, every earlier check passes and id still
      // holds R.id.view_calendar_label when the message is built.
      id = R.id.view_calendar_label;
      CustomFont viewCalendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarLabel == null) {
        break missingId;
      }

      return new ViewHolderBookingListItemBinding((LinearLayout) rootView, cancelButton,
          carPlateInfoText, dateHeaderText, dateInfoText, editDateContainer, locationInfoText,
          moreButton, postInfoText, resubmitButton, statusInfoText, timeInfoText, titleText, topTier,
          viewCalendarLabel);
    }
    // Converts the failing numeric id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
