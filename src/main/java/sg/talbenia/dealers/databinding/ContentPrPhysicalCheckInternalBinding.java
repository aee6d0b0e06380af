/*
 * Wraps the views of the content_pr_physical_check_internal layout in one object whose public
 * fields hold five SelectionFields children and the root LinearLayout. Callers either call
 * inflate, which inflates the layout and hands its root to bind, or call bind on a view they
 * already have. bind looks each child up by id and either fills every field or throws, so a
 * constructed object never holds a null field.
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
import sg.talbenia.dealers.custom.SelectionFields;

public final class ContentPrPhysicalCheckInternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectionFields odometer;

  /**
   * Refers to the same object as rootView, because bind takes both from the cast root.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  @NonNull
  public final SelectionFields roof;

  @NonNull
  public final SelectionFields seatFront;

  @NonNull
  public final SelectionFields seatMiddle;

  @NonNull
  public final SelectionFields transmission;

  private ContentPrPhysicalCheckInternalBinding(@NonNull LinearLayout rootView,
      @NonNull SelectionFields odometer, @NonNull LinearLayout parentGroupView,
      @NonNull SelectionFields roof, @NonNull SelectionFields seatFront,
      @NonNull SelectionFields seatMiddle, @NonNull SelectionFields transmission) {
    this.rootView = rootView;
    this.odometer = odometer;
    this.parentGroupView = parentGroupView;
    this.roof = roof;
    this.seatFront = seatFront;
    this.seatMiddle = seatMiddle;
    this.transmission = transmission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrPhysicalCheckInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrPhysicalCheckInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so a given parent only supplies layout
    // parameters for the root. Attaching happens next, and passing true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_pr_physical_check_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrPhysicalCheckInternalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labeled block. The first absent id breaks out while
    // id still holds it, so the error below names that view, and the ids after it are never looked
    // up.
    missingId: {
      id = R.id.odometer;
      SelectionFields odometer = ViewBindings.findChildViewById(rootView, id);
      if (odometer == null) {
        break missingId;
      }

      // The cast runs only after odometer is found, and a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.roof;
      SelectionFields roof = ViewBindings.findChildViewById(rootView, id);
      if (roof == null) {
        break missingId;
      }

      id = R.id.seat_front;
      SelectionFields seatFront = ViewBindings.findChildViewById(rootView, id);
      if (seatFront == null) {
        break missingId;
      }

      id = R.id.seat_middle;
      SelectionFields seatMiddle = ViewBindings.findChildViewById(rootView, id);
      if (seatMiddle == null) {
        break missingId;
      }

      id = R.id.transmission;
      SelectionFields transmission = ViewBindings.findChildViewById(rootView, id);
      if (transmission == null) {
        break missingId;
      }

      return new ContentPrPhysicalCheckInternalBinding((LinearLayout) rootView, odometer,
          parentGroupView, roof, seatFront, seatMiddle, transmission);
    }
    // The name has the form package:type/entry, e.g. sg.talbenia.dealers:id/roof when roof is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
