/*
 * Binds the date list-item layout, whose root is a FrameLayout, to its three required children.
 * inflate builds the tree from R.layout.view_holder_date_list_item and hands it to bind. bind
 * looks each child up by id and throws a NullPointerException naming the first one not found.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewHolderDateListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CustomFont dayNumberText;

  @NonNull
  public final CustomFont dayWordText;

  private ViewHolderDateListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull CustomFont dayNumberText,
      @NonNull CustomFont dayWordText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dayNumberText = dayNumberText;
    this.dayWordText = dayWordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's FrameLayout; attaching to parent,
    // which must then be non-null, happens next.
    View root = inflater.inflate(R.layout.view_holder_date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDateListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order button_container, day_number_text, day_word_text; a break from any
    // of them skips construction and reaches the throw with id set to that lookup.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.day_number_text;
      CustomFont dayNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberText == null) {
        break missingId;
      }

      id = R.id.day_word_text;
      CustomFont dayWordText = ViewBindings.findChildViewById(rootView, id);
      if (dayWordText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all three lookups succeed, so a root of
      // another type is caught only when every child is present.
      return new ViewHolderDateListItemBinding((FrameLayout) rootView, buttonContainer,
          dayNumberText, dayWordText);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
