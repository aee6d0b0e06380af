/*
 * Binds the content_inspection_other_information layout, whose LinearLayout root must contain a
 * RecyclerView with id information_recyclerview. inflate creates the tree and passes it to bind.
 * bind returns a binding holding that RecyclerView, or throws a NullPointerException naming the id
 * when it is absent.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

public final class ContentInspectionOtherInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView informationRecyclerview;

  private ContentInspectionOtherInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView informationRecyclerview) {
    this.rootView = rootView;
    this.informationRecyclerview = informationRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInspectionOtherInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInspectionOtherInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. Attaching, if requested, is done just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_inspection_other_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInspectionOtherInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With one required view, the labeled block has a single exit by break, taken only when
    // information_recyclerview is not found.
    missingId: {
      id = R.id.information_recyclerview;
      RecyclerView informationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (informationRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContentInspectionOtherInformationBinding((LinearLayout) rootView,
          informationRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
