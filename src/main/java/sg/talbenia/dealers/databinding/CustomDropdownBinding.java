/*
 * Turns the custom_dropdown layout into a holder of typed view references. The inflate overloads
 * build the view tree and pass its root to bind, which finds each required child by resource ID
 * and fills the final fields once. A missing ID fails fast with an exception that names it, rather
 * than leaving a null field for later code.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class CustomDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocompleteText;

  @NonNull
  public final CustomFont errorTv;

  /**
   * footer, required and title use the dealers CustomFont class, while errorTv uses the components
   * one; each view in the layout must match its field's class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont footer;

  @NonNull
  public final ImageView icArrow;

  /**
   * This is the same object as getRoot(), since bind assigns the cast root view here.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont required;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont title;

  private CustomDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocompleteText, @NonNull CustomFont errorTv,
      @NonNull sg.talbenia.dealers.custom.font.CustomFont footer, @NonNull ImageView icArrow,
      @NonNull LinearLayout parentView, @NonNull sg.talbenia.dealers.custom.font.CustomFont required,
      @NonNull sg.talbenia.dealers.custom.font.CustomFont title) {
    this.rootView = rootView;
    this.autocompleteText = autocompleteText;
    this.errorTv = errorTv;
    this.footer = footer;
    this.icArrow = icArrow;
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
  public static CustomDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the first absent view;
    // for example, with footer missing, the ic_arrow, required and title lookups never run and the
    // message names footer's resource.
    missingId: {
      id = R.id.autocompleteText;
      AutoCompleteTextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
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

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast, which throws ClassCastException if the layout's
      // root is not a LinearLayout.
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

      return new CustomDropdownBinding((LinearLayout) rootView, autocompleteText, errorTv, footer,
          icArrow, parentView, required, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
