/*
 * Binds a home listing layout: a LinearLayout root holding a count text view, a RecyclerView, and
 * an included empty-state block wrapped in its own CvaListingEmptyBinding. inflate inflates the
 * layout and hands the root to bind. bind finds the three children in order, and if one is absent
 * it throws a NullPointerException naming the first missing id.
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

public final class CvaViewHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CvaListingEmptyBinding layoutCarEmpty;

  @NonNull
  public final CustomFont listCount;

  @NonNull
  public final RecyclerView recyclerViewCar;

  private CvaViewHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull CvaListingEmptyBinding layoutCarEmpty, @NonNull CustomFont listCount,
      @NonNull RecyclerView recyclerViewCar) {
    this.rootView = rootView;
    this.layoutCarEmpty = layoutCarEmpty;
    this.listCount = listCount;
    this.recyclerViewCar = recyclerViewCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params. addView
    // below attaches the view only when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.cva_view_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_car_empty;
      // The included block is found as a plain View and is wrapped by CvaListingEmptyBinding.bind
      // before the remaining lookups run.
      View layoutCarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarEmpty == null) {
        break missingId;
      }
      CvaListingEmptyBinding binding_layoutCarEmpty = CvaListingEmptyBinding.bind(layoutCarEmpty);

      id = R.id.list_count;
      CustomFont listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      id = R.id.recyclerView_car;
      RecyclerView recyclerViewCar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCar == null) {
        break missingId;
      }

      return new CvaViewHomeListBinding((LinearLayout) rootView, binding_layoutCarEmpty, listCount,
          recyclerViewCar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
