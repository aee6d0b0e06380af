/*
 * Typed access to the time list item layout. inflate builds R.layout.view_holder_time_list_item
 * and passes it to bind. bind needs a FrameLayout root holding three required children, and throws
 * on the first one it cannot find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * The private constructor makes bind the only factory, so every instance holds all three views.
 */
public final class ViewHolderTimeListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final CustomFont timeSlotInfoText;

  @NonNull
  public final CustomFont timeText;

  /**
   * Keeps the references bind found, in field order, without changing them.
   */
  private ViewHolderTimeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull CustomFont timeSlotInfoText,
      @NonNull CustomFont timeText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.timeSlotInfoText = timeSlotInfoText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTimeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTimeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent only for LayoutParams; attaching is done afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_time_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTimeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order button_container, time_slot_info_text, time_text. If
    // time_slot_info_text is absent, id holds its value at the break and time_text is never
    // searched.
    missingId: {
      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.time_slot_info_text;
      CustomFont timeSlotInfoText = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotInfoText == null) {
        break missingId;
      }

      id = R.id.time_text;
      CustomFont timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after all three children are found.
      return new ViewHolderTimeListItemBinding((FrameLayout) rootView, buttonContainer,
          timeSlotInfoText, timeText);
    }
    // Turns the id left by the break into its resource name and throws, so no binding with a null
    // field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
