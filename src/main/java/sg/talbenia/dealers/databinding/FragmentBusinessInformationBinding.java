/*
 * Wraps the business information layout, whose LinearLayout root holds one required
 * BusinessEstimationView_ child. Both inflate overloads end in bind. bind finds that child by ID
 * beneath the root and either builds the binding or throws a NullPointerException naming the ID.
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
import sg.talbenia.dealers.ui.upload.purchase_request.BusinessEstimationView_;

public final class FragmentBusinessInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BusinessEstimationView_ businessInformationView;

  private FragmentBusinessInformationBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessEstimationView_ businessInformationView) {
    this.rootView = rootView;
    this.businessInformationView = businessInformationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is then added to parent by hand, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_business_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessInformationBinding bind(@NonNull View rootView) {
    int id;
    // This block tries only one ID, so breaking out always means id is
    // R.id.business_information_view.
    missingId: {
      id = R.id.business_information_view;
      BusinessEstimationView_ businessInformationView = ViewBindings.findChildViewById(rootView, id);
      if (businessInformationView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails with
      // ClassCastException.
      return new FragmentBusinessInformationBinding((LinearLayout) rootView,
          businessInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
