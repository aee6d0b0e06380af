/*
 * Binds the fragment_leasing_information layout, whose root is a LinearLayout, to its single child
 * LeasingInformationView_ under the id leasing_information_view. Both inflate methods end in bind.
 * bind looks that child up and throws with its resource name if it is absent; otherwise it builds
 * the binding through the private constructor, and getRoot then returns the LinearLayout.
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
import sg.talbenia.dealers.ui.upload.purchase_request.LeasingInformationView_;

public final class FragmentLeasingInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeasingInformationView_ leasingInformationView;

  private FragmentLeasingInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LeasingInformationView_ leasingInformationView) {
    this.rootView = rootView;
    this.leasingInformationView = leasingInformationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeasingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeasingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than parent. parent only
    // supplies layout parameters, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_leasing_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeasingInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.leasing_information_view;
      LeasingInformationView_ leasingInformationView = ViewBindings.findChildViewById(rootView, id);
      if (leasingInformationView == null) {
        break missingId;
      }

      // The cast makes a root of another type fail with ClassCastException, but only after the
      // child was found.
      return new FragmentLeasingInformationBinding((LinearLayout) rootView, leasingInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
