/*
 * Binds the view_auto_complete_car layout. It has the same footer, required, title and
 * root-as-parentView structure as view_auto_complete, plus an AutoCompleteTextView named
 * autocompleteText. Callers inflate it or pass an existing tree to bind. bind yields an object
 * only when all four looked-up children are found.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewAutoCompleteCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteText;

  @NonNull
  public final CustomFont footer;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CustomFont required;

  @NonNull
  public final CustomFont title;

  private ViewAutoCompleteCarBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocompleteText, @NonNull CustomFont footer,
      @NonNull LinearLayout parentView, @NonNull CustomFont required, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.autocompleteText = autocompleteText;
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
  public static ViewAutoCompleteCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoCompleteCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the value passed to bind is the layout root,
    // not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_auto_complete_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoCompleteCarBinding bind(@NonNull View rootView) {
    int id;
    // autocompleteText is checked first, so a tree missing both it and footer reports
    // autocompleteText.
    missingId: {
      id = R.id.autocompleteText;
      AutoCompleteTextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
        break missingId;
      }

      id = R.id.footer;
      CustomFont footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call, so it ends up in both rootView
      // and parentView. It is not searched for, so no id is recorded for it.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.required;
      CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAutoCompleteCarBinding((LinearLayout) rootView, autocompleteText, footer,
          parentView, required, title);
    }
    // getResourceName renders the failed id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
