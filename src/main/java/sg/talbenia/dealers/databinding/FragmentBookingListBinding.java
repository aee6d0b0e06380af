/*
 * Holds typed references to the views of the booking list layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by ID in a fixed order and wraps the included empty-state layout in its own
 * binding. It builds the instance only when every lookup succeeds; the first ID not found stops
 * the search and is reported by name in a NullPointerException. All fields are final, so a binding
 * never changes once built.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class FragmentBookingListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the root it is given to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookingListView;

  @NonNull
  public final CustomFont dateHeaderText;

  @NonNull
  public final RelativeLayout editDateContainer;

  /**
   * Binding for an included layout rather than a plain view; that layout's children are reached
   * through this object.
   */
  @NonNull
  public final ViewEmptyStateBinding emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final CustomFont viewCalendarLabel;

  private FragmentBookingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookingListView, @NonNull CustomFont dateHeaderText,
      @NonNull RelativeLayout editDateContainer, @NonNull ViewEmptyStateBinding emptyView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull CustomFont viewCalendarLabel) {
    this.rootView = rootView;
    this.bookingListView = bookingListView;
    this.dateHeaderText = dateHeaderText;
    this.editDateContainer = editDateContainer;
    this.emptyView = emptyView;
    this.swipeToRefresh = swipeToRefresh;
    this.viewCalendarLabel = viewCalendarLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent still lets the inflater build layout params that
    // suit it. Attaching is done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_booking_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. The code after the block therefore reports the first missing view in lookup order.
    missingId: {
      id = R.id.booking_list_view;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches.
      RecyclerView bookingListView = ViewBindings.findChildViewById(rootView, id);
      if (bookingListView == null) {
        break missingId;
      }

      id = R.id.date_header_text;
      CustomFont dateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderText == null) {
        break missingId;
      }

      id = R.id.edit_date_container;
      RelativeLayout editDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (editDateContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the included layout's binding is always built from a
      // view that exists.
      ViewEmptyStateBinding binding_emptyView = ViewEmptyStateBinding.bind(emptyView);

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.view_calendar_label;
      CustomFont viewCalendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups have found their views.
      return new FragmentBookingListBinding((LinearLayout) rootView, bookingListView, dateHeaderText,
          editDateContainer, binding_emptyView, swipeToRefresh, viewCalendarLabel);
    }
    // Example message: "Missing required view with ID: sg.talbenia.dealers:id/date_header_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
