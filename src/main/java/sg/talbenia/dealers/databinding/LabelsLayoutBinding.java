/*
 * Binds the labels_layout layout: a FrameLayout root with a FlexboxLayout container and six text
 * views used as flags and labels. inflate hands the root to bind. bind looks up all seven children
 * in a fixed order and builds the object only when every one is present; the first missing ID is
 * reported by name in a NullPointerException. Each field's declared type also acts as a check,
 * because a found view of another class fails the assignment with ClassCastException.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Binding for labels_layout. Two different CustomFont classes are used: labelPartnerSeller has the
 * one from sg.talbenia.components, and the other text fields have the one from
 * sg.talbenia.dealers.custom.font. The fields are not interchangeable.
 */
public final class LabelsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFont bidOutTopFlag;

  @NonNull
  public final CustomFont bidStatusFlag;

  @NonNull
  public final CustomFont certifiedFlag;

  @NonNull
  public final CustomFont consignmentFlag;

  @NonNull
  public final sg.talbenia.components.view.font.CustomFont labelPartnerSeller;

  /**
   * Found by ID like the flags. Lookups search all depths below the root, so it does not matter
   * whether the flags are nested inside this container.
   */
  @NonNull
  public final FlexboxLayout labelsContainer;

  @NonNull
  public final CustomFont tenderFlag;

  private LabelsLayoutBinding(@NonNull FrameLayout rootView, @NonNull CustomFont bidOutTopFlag,
      @NonNull CustomFont bidStatusFlag, @NonNull CustomFont certifiedFlag,
      @NonNull CustomFont consignmentFlag,
      @NonNull sg.talbenia.components.view.font.CustomFont labelPartnerSeller,
      @NonNull FlexboxLayout labelsContainer, @NonNull CustomFont tenderFlag) {
    this.rootView = rootView;
    this.bidOutTopFlag = bidOutTopFlag;
    this.bidStatusFlag = bidStatusFlag;
    this.certifiedFlag = certifiedFlag;
    this.consignmentFlag = consignmentFlag;
    this.labelPartnerSeller = labelPartnerSeller;
    this.labelsContainer = labelsContainer;
    this.tenderFlag = tenderFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build the root's layout parameters for it. attachToRoot
   * is false so that bind gets the FrameLayout root. The explicit addView requires a non-null
   * parent.
   */
  @NonNull
  public static LabelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.labels_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent ID. If certified_flag is missing, id still holds it when
    // the block is left, and the message names certified_flag. In that case consignment_flag and
    // every later ID are never examined.
    missingId: {
      id = R.id.bid_out_top_flag;
      CustomFont bidOutTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (bidOutTopFlag == null) {
        break missingId;
      }

      id = R.id.bid_status_flag;
      CustomFont bidStatusFlag = ViewBindings.findChildViewById(rootView, id);
      if (bidStatusFlag == null) {
        break missingId;
      }

      id = R.id.certified_flag;
      CustomFont certifiedFlag = ViewBindings.findChildViewById(rootView, id);
      if (certifiedFlag == null) {
        break missingId;
      }

      id = R.id.consignment_flag;
      CustomFont consignmentFlag = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFlag == null) {
        break missingId;
      }

      id = R.id.label_partner_seller;
      // Declared with the fully qualified name because the imported CustomFont is the dealers one.
      // The found view must be an instance of this components class, or the assignment throws
      // ClassCastException.
      sg.talbenia.components.view.font.CustomFont labelPartnerSeller =
          ViewBindings.findChildViewById(rootView, id);
      if (labelPartnerSeller == null) {
        break missingId;
      }

      id = R.id.labels_container;
      FlexboxLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.tender_flag;
      CustomFont tenderFlag = ViewBindings.findChildViewById(rootView, id);
      if (tenderFlag == null) {
        break missingId;
      }

      // The FrameLayout cast waits until all children have been resolved, so missing children are
      // reported ahead of a wrong root type.
      return new LabelsLayoutBinding((FrameLayout) rootView, bidOutTopFlag, bidStatusFlag,
          certifiedFlag, consignmentFlag, labelPartnerSeller, labelsContainer, tenderFlag);
    }
    // getResourceName gives the package-qualified name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
