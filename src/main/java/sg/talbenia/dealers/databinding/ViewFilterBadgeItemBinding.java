/*
 * Holds typed references to a badge item's two CustomFont children, cross and title, inside a
 * LinearLayout root. inflate creates the view tree and always delegates to bind. bind fetches each
 * child by id and fails with a NullPointerException naming the first one that is absent.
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

/**
 * Binding for R.layout.view_filter_badge_item using the CustomFont from
 * sg.talbenia.dealers.custom.font. Views in the layout must be that class.
 */
public final class ViewFilterBadgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont cross;

  @NonNull
  public final CustomFont title;

  private ViewFilterBadgeItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFont cross,
      @NonNull CustomFont title) {
    this.rootView = rootView;
    this.cross = cross;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters at this step; attaching happens in
    // the next branch, which dereferences parent.
    View root = inflater.inflate(R.layout.view_filter_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBadgeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // cross is checked before title, so a layout lacking both reports cross. If cross is found but
    // title is missing, the break leaves id as R.id.title.
    missingId: {
      id = R.id.cross;
      CustomFont cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found by this point; the root must also be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ViewFilterBadgeItemBinding((LinearLayout) rootView, cross, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
