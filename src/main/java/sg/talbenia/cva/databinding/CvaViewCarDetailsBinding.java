/*
 * Binds the car-details layout, a LinearLayout holding a RecyclerView and a title text, to typed
 * fields. inflate creates the view from R.layout.cva_view_car_details and forwards it to bind,
 * which resolves both children by id in order and throws if either is absent, so a constructed
 * instance always has both references.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;

public final class CvaViewCarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final CustomFont title;

  private CvaViewCarDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewInfo, @NonNull CustomFont title) {
    this.rootView = rootView;
    this.recyclerViewInfo = recyclerViewInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_view_car_details, parent, false);
    // Only when attachToParent is true is the view added to parent, which must then be non-null;
    // the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewCarDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView_info;
      RecyclerView recyclerViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CvaViewCarDetailsBinding((LinearLayout) rootView, recyclerViewInfo, title);
    }
    // If recyclerView_info is missing its name is reported and title is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
