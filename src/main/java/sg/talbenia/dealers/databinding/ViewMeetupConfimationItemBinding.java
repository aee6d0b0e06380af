/*
 * Binds the meetup confirmation item layout: a LinearLayout root with desc and title CustomFont
 * text views and a view_on_map LinearLayout. bind looks up those three by id in a fixed order and
 * fails with NullPointerException naming the first one not found. viewMetadataNew is never looked
 * up; it is the root view itself, so it is the same object getRoot() returns.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewMeetupConfimationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont desc;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final LinearLayout viewMetadataNew;

  @NonNull
  public final LinearLayout viewOnMap;

  private ViewMeetupConfimationItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont desc, @NonNull CustomFont title,
      @NonNull LinearLayout viewMetadataNew, @NonNull LinearLayout viewOnMap) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
    this.viewMetadataNew = viewMetadataNew;
    this.viewOnMap = viewOnMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetupConfimationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetupConfimationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_meetup_confimation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetupConfimationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.desc;
      CustomFont desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // There is no lookup here because the root is reused, so id still holds R.id.title. If the
      // root is not a LinearLayout, this cast throws ClassCastException before view_on_map is
      // checked.
      LinearLayout viewMetadataNew = (LinearLayout) rootView;

      id = R.id.view_on_map;
      LinearLayout viewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (viewOnMap == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as viewMetadataNew, so any change
      // through either field affects the same view.
      return new ViewMeetupConfimationItemBinding((LinearLayout) rootView, desc, title,
          viewMetadataNew, viewOnMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
