/*
 * Binds the car model picker layout: a LinearLayout root with a single required CarSelectView_
 * child. Callers inflate the layout, optionally adding it to a parent, or pass an existing root to
 * bind. bind either returns the binding or throws a NullPointerException naming the missing ID.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view.CarSelectView_;

public final class FragmentCarModelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarSelectView_ picker;

  private FragmentCarModelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull CarSelectView_ picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A parent given here only shapes the layout params unless attachToParent
    // asks for the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_model_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarModelPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID looked up, so any failure reports it, as in the example below.
      id = R.id.picker;
      CarSelectView_ picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new FragmentCarModelPickerBinding((LinearLayout) rootView, picker);
    }
    // Example: "Missing required view with ID: sg.talbenia.dealers:id/picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
