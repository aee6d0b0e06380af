/*
 * Gives typed access to the views of the view_selection_field_two_option layout. inflate builds
 * the tree, optionally adds it to a parent, and passes the root to bind. bind finds the option3
 * and option5 radio buttons, two CustomFont views and a SegmentedGroup by id, and builds the
 * binding only when all five are present.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.hoang8f.android.segmented.SegmentedGroup;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Only bind can create instances, so all five public view fields are non-null whenever a binding
 * exists.
 */
public final class ViewSelectionFieldTwoOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option5;

  @NonNull
  public final CustomFont required;

  @NonNull
  public final SegmentedGroup segmentedGroup;

  @NonNull
  public final CustomFont title;

  /**
   * Stores the references without checks; bind has already rejected every null lookup.
   */
  private ViewSelectionFieldTwoOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton option3, @NonNull RadioButton option5, @NonNull CustomFont required,
      @NonNull SegmentedGroup segmentedGroup, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.option3 = option3;
    this.option5 = option5;
    this.required = required;
    this.segmentedGroup = segmentedGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionFieldTwoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionFieldTwoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout parameters, and the explicit
    // addView below does the one attach.
    View root = inflater.inflate(R.layout.view_selection_field_two_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectionFieldTwoOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves id set to the lookup that failed. If option3 is found and option5 is not,
    // the error names R.id.option5, and required, segmented_group and title are not looked up.
    missingId: {
      id = R.id.option3;
      RadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option5;
      RadioButton option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.required;
      CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded, so a wrong
      // root type shows up as ClassCastException.
      return new ViewSelectionFieldTwoOptionBinding((LinearLayout) rootView, option3, option5,
          required, segmentedGroup, title);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
