/*
 * Binds the fragment_photo_information layout, a LinearLayout wrapping a single
 * PurchaseRequestPhotoListView_, to a typed field. inflate creates the tree and calls bind. bind
 * throws with the resource name if that child is absent, so every instance holds a non-null
 * photoInformationView.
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
import sg.talbenia.dealers.ui.upload.purchase_request.photo.PurchaseRequestPhotoListView_;

public final class FragmentPhotoInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PurchaseRequestPhotoListView_ photoInformationView;

  private FragmentPhotoInformationBinding(@NonNull LinearLayout rootView,
      @NonNull PurchaseRequestPhotoListView_ photoInformationView) {
    this.rootView = rootView;
    this.photoInformationView = photoInformationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root. The root is added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoInformationBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the exception path is taken only when photo_information_view is not
    // among rootView's descendants.
    missingId: {
      id = R.id.photo_information_view;
      PurchaseRequestPhotoListView_ photoInformationView = ViewBindings.findChildViewById(rootView, R.id.photo_information_view);
      if (photoInformationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPhotoInformationBinding((LinearLayout) rootView, photoInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
