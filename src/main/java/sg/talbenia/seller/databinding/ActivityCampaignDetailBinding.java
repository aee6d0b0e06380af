/*
 * Holds typed references to the views of the campaign detail layout, whose root is a
 * CoordinatorLayout. inflate builds the tree from R.layout.activity_campaign_detail and passes it
 * to bind. bind looks up each required view by id in a fixed order, wraps the included toolbar in
 * its own SellerToolbarBinding and hands everything to the private constructor. A missing id fails
 * at once with a NullPointerException that names it, so callers get either a complete binding or
 * an exception.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.seller.R;

/**
 * Every public field is final and non-null once constructed, so screens reach views through these
 * instead of calling findViewById.
 */
public final class ActivityCampaignDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is typed CoordinatorLayout because bind casts the layout root
   * to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible widget, but bind still treats it
   * as required.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomFont btnRequestQuote;

  @NonNull
  public final MaterialCardView containerButton;

  @NonNull
  public final ConstraintLayout containerDashboard;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView rvCampaignTerms;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding rather than a View: bind wraps the included toolbar layout with
   * SellerToolbarBinding.bind.
   */
  @NonNull
  public final SellerToolbarBinding toolbar;

  @NonNull
  public final CustomFont tvCampaignAbout;

  @NonNull
  public final CustomFont tvCampaignName;

  @NonNull
  public final CustomFont tvCampaignPeriod;

  @NonNull
  public final CustomFont tvNote;

  @NonNull
  public final CustomFont tvProgressKey;

  @NonNull
  public final CustomFont tvProgressValue;

  @NonNull
  public final CustomFont tvTotalKey;

  @NonNull
  public final CustomFont tvTotalValue;

  /**
   * Private, so instances come only from bind, and only after every argument has been found.
   */
  private ActivityCampaignDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier, @NonNull CustomFont btnRequestQuote,
      @NonNull MaterialCardView containerButton, @NonNull ConstraintLayout containerDashboard,
      @NonNull ConstraintLayout content, @NonNull View divider, @NonNull ImageView ivBanner,
      @NonNull View placeholder, @NonNull RecyclerView rvCampaignTerms,
      @NonNull RecyclerView rvChallenges, @NonNull ScrollView scrollView,
      @NonNull SellerToolbarBinding toolbar, @NonNull CustomFont tvCampaignAbout,
      @NonNull CustomFont tvCampaignName, @NonNull CustomFont tvCampaignPeriod,
      @NonNull CustomFont tvNote, @NonNull CustomFont tvProgressKey,
      @NonNull CustomFont tvProgressValue, @NonNull CustomFont tvTotalKey,
      @NonNull CustomFont tvTotalValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnRequestQuote = btnRequestQuote;
    this.containerButton = containerButton;
    this.containerDashboard = containerDashboard;
    this.content = content;
    this.divider = divider;
    this.ivBanner = ivBanner;
    this.placeholder = placeholder;
    this.rvCampaignTerms = rvCampaignTerms;
    this.rvChallenges = rvChallenges;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCampaignAbout = tvCampaignAbout;
    this.tvCampaignName = tvCampaignName;
    this.tvCampaignPeriod = tvCampaignPeriod;
    this.tvNote = tvNote;
    this.tvProgressKey = tvProgressKey;
    this.tvProgressValue = tvProgressValue;
    this.tvTotalKey = tvTotalKey;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, because inflate with
    // attachToRoot true would return the parent and bind needs the layout root. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labelled block: id is set before each lookup, so when one returns null the break leaves id
    // holding that view's id for the error below. Example: if barrier is found but
    // btn_request_quote is not, the block exits with id = R.id.btn_request_quote and no later view
    // is looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_request_quote;
      CustomFont btnRequestQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestQuote == null) {
        break missingId;
      }

      id = R.id.container_button;
      MaterialCardView containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.container_dashboard;
      ConstraintLayout containerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (containerDashboard == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_campaign_terms;
      RecyclerView rvCampaignTerms = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaignTerms == null) {
        break missingId;
      }

      id = R.id.rv_challenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by SellerToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The constructor stores this nested binding, not the raw toolbar view.
      SellerToolbarBinding binding_toolbar = SellerToolbarBinding.bind(toolbar);

      id = R.id.tv_campaign_about;
      CustomFont tvCampaignAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignAbout == null) {
        break missingId;
      }

      id = R.id.tv_campaign_name;
      CustomFont tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tv_campaign_period;
      CustomFont tvCampaignPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignPeriod == null) {
        break missingId;
      }

      id = R.id.tv_note;
      CustomFont tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_progress_key;
      CustomFont tvProgressKey = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressKey == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      CustomFont tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_total_key;
      CustomFont tvTotalKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKey == null) {
        break missingId;
      }

      // This is the last required view; only once it is found does the block reach the return
      // below.
      id = R.id.tv_total_value;
      CustomFont tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a
      // CoordinatorLayout.
      return new ActivityCampaignDetailBinding((CoordinatorLayout) rootView, barrier,
          btnRequestQuote, containerButton, containerDashboard, content, divider, ivBanner,
          placeholder, rvCampaignTerms, rvChallenges, scrollView, binding_toolbar, tvCampaignAbout,
          tvCampaignName, tvCampaignPeriod, tvNote, tvProgressKey, tvProgressValue, tvTotalKey,
          tvTotalValue);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
