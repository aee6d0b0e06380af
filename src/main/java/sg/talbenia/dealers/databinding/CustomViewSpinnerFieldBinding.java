/*
 * Binds the custom_view_spinner_field layout to typed fields: a title, a required marker, an error
 * text, a spinner and the layout around it. inflate builds the tree and passes its root to bind.
 * bind checks every child by ID and throws an exception naming the first one absent instead of
 * returning a partial holder.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class CustomViewSpinnerFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * errorTv uses the components CustomFont class while required and title use the dealers one, so
   * the layout must place the matching class under each ID.
   */
  @NonNull
  public final CustomFont errorTv;

  /**
   * Found by a lookup under layout_spinner, so this is a child of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont required;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final sg.talbenia.dealers.custom.font.CustomFont title;

  private CustomViewSpinnerFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont errorTv, @NonNull LinearLayout layoutSpinner,
      @NonNull sg.talbenia.dealers.custom.font.CustomFont required, @NonNull AppCompatSpinner spinner,
      @NonNull sg.talbenia.dealers.custom.font.CustomFont title) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.layoutSpinner = layoutSpinner;
    this.required = required;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root; the parent only gives layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_spinner_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSpinnerFieldBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress; for example, with the spinner absent, id is left at
    // R.id.spinner, title is never searched, and the message below names spinner's resource.
    missingId: {
      id = R.id.error_tv;
      CustomFont errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.required;
      sg.talbenia.dealers.custom.font.CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      sg.talbenia.dealers.custom.font.CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewSpinnerFieldBinding((LinearLayout) rootView, errorTv, layoutSpinner,
          required, spinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
