/*
 * Holds typed references into the view_user_autocomplete_item layout: a check ImageView, a
 * LinearLayout named contentView and four CustomFont labels, under a LinearLayout root. Callers
 * either inflate the layout through one of the two inflate overloads or give an existing root to
 * bind. bind looks up each child by id in a fixed order and returns a complete binding only when
 * all six exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewUserAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomFont name;

  @NonNull
  public final CustomFont organization;

  @NonNull
  public final CustomFont phone;

  @NonNull
  public final CustomFont title;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewUserAutocompleteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull LinearLayout contentView, @NonNull CustomFont name,
      @NonNull CustomFont organization, @NonNull CustomFont phone, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.check = check;
    this.contentView = contentView;
    this.name = name;
    this.organization = organization;
    this.phone = phone;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled below, so parent only supplies layout params
    // during inflation. Calling with true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_user_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserAutocompleteItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the exception below.
    int id;
    // The order is check, content_view, name, organization, phone, then title. With phone and
    // title both absent, the exception names only phone, because the block is left at the first
    // miss.
    missingId: {
      ImageView check = ViewBindings.findChildViewById(rootView, R.id.check);
      if (check == null) {
        id = R.id.check;
        break missingId;
      }

      // The found view is cast to the assigned type. If content_view resolves to a view that is
      // not a LinearLayout, this line throws a ClassCastException instead of the missing-view
      // exception.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
      if (contentView == null) {
        id = R.id.content_view;
        break missingId;
      }

      CustomFont name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      CustomFont organization = ViewBindings.findChildViewById(rootView, R.id.organization);
      if (organization == null) {
        id = R.id.organization;
        break missingId;
      }

      CustomFont phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }

      CustomFont title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all six lookups succeed.
      return new ViewUserAutocompleteItemBinding((LinearLayout) rootView, check, contentView, name,
          organization, phone, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing name child, the message reads "Missing required view with ID: " followed by
    // the full package:id/name resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
