/*
 * Binds the view_text_field_horizontal layout, which has the same children and field set as the
 * plain text field binding: an EditText, footer, required and title labels, and a LinearLayout
 * root. Callers reach bind either directly or through an inflate overload. bind looks up
 * edit_text, footer, required and title in that order and returns a binding only when all four
 * exist. The first absent id becomes a NullPointerException message.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewTextFieldHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CustomFont footer;

  /**
   * Is the root itself, not a child, so parentView and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont required;

  @NonNull
  public final CustomFont title;

  private ViewTextFieldHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull CustomFont footer, @NonNull LinearLayout parentView,
      @NonNull CustomFont required, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.editText = editText;
    this.footer = footer;
    this.parentView = parentView;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFieldHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFieldHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards gives the root parent's layout
    // params in both cases. It also keeps bind receiving the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_text_field_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFieldHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // Every break sets id first, so id is always assigned when control reaches the lines after the
    // block.
    missingId: {
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
      if (editText == null) {
        id = R.id.edit_text;
        break missingId;
      }

      CustomFont footer = ViewBindings.findChildViewById(rootView, R.id.footer);
      if (footer == null) {
        id = R.id.footer;
        break missingId;
      }

      // The root is cast only once edit_text and footer are found. A non-LinearLayout root whose
      // first two children are missing therefore fails with the missing-view exception first.
      LinearLayout parentView = (LinearLayout) rootView;

      CustomFont required = ViewBindings.findChildViewById(rootView, R.id.required);
      if (required == null) {
        id = R.id.required;
        break missingId;
      }

      CustomFont title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ViewTextFieldHorizontalBinding((LinearLayout) rootView, editText, footer,
          parentView, required, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing title yields a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
