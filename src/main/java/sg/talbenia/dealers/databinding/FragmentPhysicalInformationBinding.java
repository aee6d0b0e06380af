/*
 * Binds the fragment_physical_information layout, a LinearLayout wrapping a single
 * PhysicalCheckRecyclerView_, to a typed field. inflate creates the view tree and hands its root
 * to bind. bind throws with the resource name when that child is missing, so every instance
 * carries a non-null physicalInformationView.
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
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler.PhysicalCheckRecyclerView_;

public final class FragmentPhysicalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhysicalCheckRecyclerView_ physicalInformationView;

  private FragmentPhysicalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull PhysicalCheckRecyclerView_ physicalInformationView) {
    this.rootView = rootView;
    this.physicalInformationView = physicalInformationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_physical_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalInformationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the one id searched, so if the lookup fails the exception names
    // physical_information_view.
    missingId: {
      id = R.id.physical_information_view;
      PhysicalCheckRecyclerView_ physicalInformationView = ViewBindings.findChildViewById(rootView, R.id.physical_information_view);
      if (physicalInformationView == null) {
        break missingId;
      }

      // The child was found. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentPhysicalInformationBinding((LinearLayout) rootView,
          physicalInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
