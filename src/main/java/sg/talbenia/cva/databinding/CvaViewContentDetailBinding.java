/*
 * Binds the detail screen layout, whose root is a RelativeLayout, to typed references for a photo
 * ViewPager with its indicator, a title, an embedded toolbar and several section views from the
 * home view package. inflate creates the layout and passes it to bind. bind looks up each child by
 * id in a fixed order, stopping at the first missing one, and builds the nested toolbar binding on
 * the way. The toolbar field is a CvaToolbarBinding rather than a view, so its logo, title and
 * Toolbar are reached through it.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sg.talbenia.components.view.control.InfiniteCirculatorIndicator;
import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.cva.R;
import sg.talbenia.cva.ui.home.view.CVADetailBottomView;
import sg.talbenia.cva.ui.home.view.CVADetailCarDetailsView;
import sg.talbenia.cva.ui.home.view.CVADetailFinancedView;
import sg.talbenia.cva.ui.home.view.CVADetailPaymentDetailsView;
import sg.talbenia.cva.ui.home.view.CVADetailStatusView;

public final class CvaViewContentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InfiniteCirculatorIndicator circleIndicatorDetail;

  /**
   * Holds a nested binding built by CvaToolbarBinding.bind on the included toolbar view; the view
   * itself is that binding's getRoot().
   */
  @NonNull
  public final CvaToolbarBinding cvaDetailToolbar;

  @NonNull
  public final ViewPager detailPhotosViewpager;

  @NonNull
  public final CustomFont detailTitle;

  @NonNull
  public final CVADetailBottomView layoutBottom;

  /**
   * layoutCarDetails, layoutDocuments and layoutPrice share the CVADetailCarDetailsView type and
   * differ only by the id they were found under.
   */
  @NonNull
  public final CVADetailCarDetailsView layoutCarDetails;

  @NonNull
  public final CVADetailCarDetailsView layoutDocuments;

  @NonNull
  public final CVADetailFinancedView layoutFinanced;

  @NonNull
  public final CVADetailPaymentDetailsView layoutPayment;

  @NonNull
  public final CVADetailCarDetailsView layoutPrice;

  @NonNull
  public final CVADetailStatusView layoutStatus;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private CvaViewContentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull InfiniteCirculatorIndicator circleIndicatorDetail,
      @NonNull CvaToolbarBinding cvaDetailToolbar, @NonNull ViewPager detailPhotosViewpager,
      @NonNull CustomFont detailTitle, @NonNull CVADetailBottomView layoutBottom,
      @NonNull CVADetailCarDetailsView layoutCarDetails,
      @NonNull CVADetailCarDetailsView layoutDocuments,
      @NonNull CVADetailFinancedView layoutFinanced,
      @NonNull CVADetailPaymentDetailsView layoutPayment,
      @NonNull CVADetailCarDetailsView layoutPrice, @NonNull CVADetailStatusView layoutStatus) {
    this.rootView = rootView;
    this.circleIndicatorDetail = circleIndicatorDetail;
    this.cvaDetailToolbar = cvaDetailToolbar;
    this.detailPhotosViewpager = detailPhotosViewpager;
    this.detailTitle = detailTitle;
    this.layoutBottom = layoutBottom;
    this.layoutCarDetails = layoutCarDetails;
    this.layoutDocuments = layoutDocuments;
    this.layoutFinanced = layoutFinanced;
    this.layoutPayment = layoutPayment;
    this.layoutPrice = layoutPrice;
    this.layoutStatus = layoutStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaViewContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaViewContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; attaching happens below when requested, and
    // a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.cva_view_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaViewContentDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error after the labelled block can name
    // whichever view was absent.
    int id;
    missingId: {
      id = R.id.circle_indicator_detail;
      InfiniteCirculatorIndicator circleIndicatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorDetail == null) {
        break missingId;
      }

      id = R.id.cva_detail_toolbar;
      View cvaDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvaDetailToolbar == null) {
        break missingId;
      }
      // The included view must be an AppBarLayout containing header_logo, title and toolbar; if
      // not, CvaToolbarBinding.bind throws its own exception naming the inner id, so that error
      // never reaches the missingId path here.
      CvaToolbarBinding binding_cvaDetailToolbar = CvaToolbarBinding.bind(cvaDetailToolbar);

      id = R.id.detail_photos_viewpager;
      ViewPager detailPhotosViewpager = ViewBindings.findChildViewById(rootView, id);
      if (detailPhotosViewpager == null) {
        break missingId;
      }

      id = R.id.detail_title;
      CustomFont detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      CVADetailBottomView layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_car_details;
      CVADetailCarDetailsView layoutCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarDetails == null) {
        break missingId;
      }

      id = R.id.layout_documents;
      CVADetailCarDetailsView layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.layout_financed;
      CVADetailFinancedView layoutFinanced = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinanced == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      CVADetailPaymentDetailsView layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_price;
      CVADetailCarDetailsView layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_status;
      CVADetailStatusView layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new CvaViewContentDetailBinding((RelativeLayout) rootView, circleIndicatorDetail,
          binding_cvaDetailToolbar, detailPhotosViewpager, detailTitle, layoutBottom,
          layoutCarDetails, layoutDocuments, layoutFinanced, layoutPayment, layoutPrice,
          layoutStatus);
    }
    // The lookups run in field order, so with several views absent only the first, for example
    // circle_indicator_detail, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
