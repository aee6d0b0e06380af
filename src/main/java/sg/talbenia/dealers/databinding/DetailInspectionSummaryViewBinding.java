/*
 * Binds the inspection summary layout, a LinearLayout root holding one required CustomFont child,
 * through the same path of inflate, then bind, then the private constructor.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class DetailInspectionSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFont tvInspectionSummary;

  private DetailInspectionSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFont tvInspectionSummary) {
    this.rootView = rootView;
    this.tvInspectionSummary = tvInspectionSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInspectionSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInspectionSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterward keeps the returned view the layout
    // root that bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_inspection_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInspectionSummaryViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_inspection_summary;
      CustomFont tvInspectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionSummary == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails, and the cast is reached only after the
      // child is found.
      return new DetailInspectionSummaryViewBinding((LinearLayout) rootView, tvInspectionSummary);
    }
    // Reached only by the break above, so id names tv_inspection_summary, the single view this
    // layout requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
