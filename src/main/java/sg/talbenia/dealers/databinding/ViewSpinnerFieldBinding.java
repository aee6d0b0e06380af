/*
 * Wraps R.layout.view_spinner_field: a LinearLayout root with a Spinner, two CustomFont texts, a
 * layoutSpinner container and a plain View viewSpinner. inflate builds the tree, and bind resolves
 * the five children by id in field order. bind throws NullPointerException with the resource name
 * of the first child that is absent. The private constructor is reached only after every lookup
 * succeeds, so a returned binding has no null field.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ViewSpinnerFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final CustomFont required;

  /**
   * Typed as android.widget.Spinner, so a view of any other class under R.id.spinner makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final View viewSpinner;

  private ViewSpinnerFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSpinner, @NonNull CustomFont required, @NonNull Spinner spinner,
      @NonNull CustomFont title, @NonNull View viewSpinner) {
    this.rootView = rootView;
    this.layoutSpinner = layoutSpinner;
    this.required = required;
    this.spinner = spinner;
    this.title = title;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // Lookups run in field order and id holds the current one, so if both required and title are
    // absent, only required is reported.
    missingId: {
      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.required;
      CustomFont required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_spinner;
      View viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      return new ViewSpinnerFieldBinding((LinearLayout) rootView, layoutSpinner, required, spinner,
          title, viewSpinner);
    }
    // Resources.getResourceName gives the full package:type/entry name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
