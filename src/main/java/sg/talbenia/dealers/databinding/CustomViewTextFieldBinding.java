/*
 * Binds the custom_view_text_field layout to typed fields: an edit text, title, required marker,
 * footer and error text in a LinearLayout root. inflate builds the tree from the layout and hands
 * the root to bind. bind looks up each child by ID in a fixed order and throws an exception naming
 * the first one absent.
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

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class CustomViewTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * errorTv is the components CustomFont while footer, required and title are the dealers one; the
   * layout must use the matching class under each ID or bind throws ClassCastException.
   */
  @NonNull
  public final CustomFont errorTv;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont footer;

  /**
   * Holds the root LinearLayout itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont required;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont title;

  private CustomViewTextFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull CustomFont errorTv, @NonNull sg.talbenia.dealers.custom.font.CustomFont footer,
      @NonNull LinearLayout parentView, @NonNull sg.talbenia.dealers.custom.font.CustomFont required,
      @NonNull sg.talbenia.dealers.custom.font.CustomFont title) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorTv = errorTv;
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
  public static CustomViewTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception names the absent view; for example, with
    // footer missing, id stays at R.id.footer and the required and title lookups never run.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_tv;
      CustomFont errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.footer;
      sg.talbenia.dealers.custom.font.CustomFont footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, so a root that is not a LinearLayout throws
      // ClassCastException before the remaining lookups.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.required;
      sg.talbenia.dealers.custom.font.CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      sg.talbenia.dealers.custom.font.CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewTextFieldBinding((LinearLayout) rootView, editText, errorTv, footer,
          parentView, required, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
