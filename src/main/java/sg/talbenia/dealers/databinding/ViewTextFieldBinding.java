/*
 * Gives typed access to the view_text_field layout: an EditText and three CustomFont labels under
 * a LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child by id and stops at the first one absent with a NullPointerException naming
 * it; otherwise it builds the binding. The root is stored twice, as the private rootView returned
 * by getRoot and as the public parentView.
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

public final class ViewTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CustomFont footer;

  /**
   * Holds the same object that getRoot returns, because bind fills it by casting rootView rather
   * than by looking up a child.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont required;

  @NonNull
  public final CustomFont title;

  private ViewTextFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull CustomFont footer, @NonNull LinearLayout parentView, @NonNull CustomFont required,
      @NonNull CustomFont title) {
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
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attachToParent is passed as false. A true
    // attachToParent with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.view_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFieldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // The label only marks where break jumps to. Java keeps labels apart from variable names, so
    // the String missingId declared after the block does not clash with it.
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

      // The root must be a LinearLayout. This cast runs only after edit_text and footer are found,
      // so a root of another type that also lacks edit_text reports the missing id rather than
      // throwing a ClassCastException.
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

      return new ViewTextFieldBinding((LinearLayout) rootView, editText, footer, parentView,
          required, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
