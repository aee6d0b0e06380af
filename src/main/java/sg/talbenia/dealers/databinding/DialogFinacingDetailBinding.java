/*
 * Binds the dialog_finacing_detail layout, whose root is a RelativeLayout, into one object. It
 * holds a close ImageView, a title text view, a divider View and two custom views,
 * FinancingDetailInfoView and FinancingDetailSubmittedSuccessView. Callers obtain it through an
 * inflate overload, which builds the view tree, or through bind on an existing root. bind resolves
 * all five children by id in a fixed order and throws NullPointerException naming the first that
 * is missing. Both custom views are required children, each found and cast to its own type.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.ended_bids.dialog.FinancingDetailInfoView;
import sg.talbenia.dealers.ui.ended_bids.dialog.FinancingDetailSubmittedSuccessView;

public final class DialogFinacingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final CustomFont financingDetails;

  @NonNull
  public final FinancingDetailInfoView layoutDetailInfo;

  @NonNull
  public final FinancingDetailSubmittedSuccessView layoutDetailSubmitted;

  /**
   * Typed as plain View, so any view class can sit at view_top_line in the layout.
   */
  @NonNull
  public final View viewTopLine;

  private DialogFinacingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDialog, @NonNull CustomFont financingDetails,
      @NonNull FinancingDetailInfoView layoutDetailInfo,
      @NonNull FinancingDetailSubmittedSuccessView layoutDetailSubmitted,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.financingDetails = financingDetails;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailSubmitted = layoutDetailSubmitted;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinacingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinacingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets layout params suited to it while staying detached
    // until addView below.
    View root = inflater.inflate(R.layout.dialog_finacing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinacingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.financing_details;
      CustomFont financingDetails = ViewBindings.findChildViewById(rootView, id);
      if (financingDetails == null) {
        break missingId;
      }

      id = R.id.layout_detail_info;
      // findChildViewById returns the found view cast to the declared type. A view with this id of
      // another class therefore throws ClassCastException rather than reaching the null check.
      FinancingDetailInfoView layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layout_detail_submitted;
      FinancingDetailSubmittedSuccessView layoutDetailSubmitted =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailSubmitted == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogFinacingDetailBinding((RelativeLayout) rootView, closeDialog,
          financingDetails, layoutDetailInfo, layoutDetailSubmitted, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
