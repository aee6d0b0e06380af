/*
 * Wraps the content_filter_range layout, a LinearLayout root with a CustomFont title, two
 * FilterTextFields and two Spinners, in typed final fields. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be given a root that was inflated elsewhere.
 * bind returns an instance only when all five children are found, so every public field is
 * non-null.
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
import sg.talbenia.dealers.custom.FilterTextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentFilterRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterTextFields editMax;

  @NonNull
  public final FilterTextFields editMin;

  @NonNull
  public final Spinner spinnerMax;

  @NonNull
  public final Spinner spinnerMin;

  @NonNull
  public final CustomFont title;

  private ContentFilterRangeBinding(@NonNull LinearLayout rootView,
      @NonNull FilterTextFields editMax, @NonNull FilterTextFields editMin,
      @NonNull Spinner spinnerMax, @NonNull Spinner spinnerMin, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.editMax = editMax;
    this.editMin = editMin;
    this.spinnerMax = spinnerMax;
    this.spinnerMin = spinnerMin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
    // a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater can use it to build layout
    // params. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_filter_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterRangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_max;
      FilterTextFields editMax = ViewBindings.findChildViewById(rootView, id);
      if (editMax == null) {
        break missingId;
      }

      id = R.id.edit_min;
      FilterTextFields editMin = ViewBindings.findChildViewById(rootView, id);
      if (editMin == null) {
        break missingId;
      }

      id = R.id.spinner_max;
      Spinner spinnerMax = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMax == null) {
        break missingId;
      }

      id = R.id.spinner_min;
      Spinner spinnerMin = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMin == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ContentFilterRangeBinding((LinearLayout) rootView, editMax, editMin, spinnerMax,
          spinnerMin, title);
    }
    // id still holds the first lookup that failed. For example, if edit_min is missing, id is
    // R.id.edit_min, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
