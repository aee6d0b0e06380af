/*
 * Gives typed access to the content_pr_physical_check layout. It exposes one
 * ExternalPhysicalCheck_, one InternalPhysicalCheck_, one TyreInspectionCheck_, a nested
 * LinearLayout and the root LinearLayout. Both inflate methods end in bind. bind finds each child
 * by ID, in field order, before the private constructor runs. An instance therefore exists only
 * when all four children were found, and each field is non-null.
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
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.ExternalPhysicalCheck_;
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.InternalPhysicalCheck_;
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.TyreInspectionCheck_;

public final class ContentPrPhysicalCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExternalPhysicalCheck_ externalPhysicalCheck;

  @NonNull
  public final InternalPhysicalCheck_ internalPhysicalCheck;

  /**
   * Holds the root itself cast to LinearLayout, the same object getRoot returns. It is not looked
   * up by ID.
   */
  @NonNull
  public final LinearLayout parentGroupView;

  /**
   * Found by ID among the root's descendants, so it is a different view from parentGroupView.
   */
  @NonNull
  public final LinearLayout physicalLayout;

  @NonNull
  public final TyreInspectionCheck_ tyreInspection;

  private ContentPrPhysicalCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ExternalPhysicalCheck_ externalPhysicalCheck,
      @NonNull InternalPhysicalCheck_ internalPhysicalCheck,
      @NonNull LinearLayout parentGroupView, @NonNull LinearLayout physicalLayout,
      @NonNull TyreInspectionCheck_ tyreInspection) {
    this.rootView = rootView;
    this.externalPhysicalCheck = externalPhysicalCheck;
    this.internalPhysicalCheck = internalPhysicalCheck;
    this.parentGroupView = parentGroupView;
    this.physicalLayout = physicalLayout;
    this.tyreInspection = tyreInspection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrPhysicalCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrPhysicalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned view is the layout
    // root. addView below attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.content_pr_physical_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrPhysicalCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The order is external_physical_check, internal_physical_check, then the root cast,
    // physical_layout, tyre_inspection. Whichever child is absent first in that order is the one
    // reported.
    missingId: {
      id = R.id.external_physical_check;
      // Each assignment checks the found view's class. An ID bound to a different view type throws
      // ClassCastException instead of reaching the null check.
      ExternalPhysicalCheck_ externalPhysicalCheck = ViewBindings.findChildViewById(rootView, id);
      if (externalPhysicalCheck == null) {
        break missingId;
      }

      id = R.id.internal_physical_check;
      InternalPhysicalCheck_ internalPhysicalCheck = ViewBindings.findChildViewById(rootView, id);
      if (internalPhysicalCheck == null) {
        break missingId;
      }

      // This cast runs after two lookups. A missing external or internal check view is reported as
      // a NullPointerException before a non-LinearLayout root could cause a ClassCastException
      // here.
      LinearLayout parentGroupView = (LinearLayout) rootView;

      id = R.id.physical_layout;
      LinearLayout physicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalLayout == null) {
        break missingId;
      }

      id = R.id.tyre_inspection;
      TyreInspectionCheck_ tyreInspection = ViewBindings.findChildViewById(rootView, id);
      if (tyreInspection == null) {
        break missingId;
      }

      return new ContentPrPhysicalCheckBinding((LinearLayout) rootView, externalPhysicalCheck,
          internalPhysicalCheck, parentGroupView, physicalLayout, tyreInspection);
    }
    // Worked example: if only tyre_inspection is absent, the first three lookups pass and id holds
    // R.id.tyre_inspection. The message then ends in id/tyre_inspection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
