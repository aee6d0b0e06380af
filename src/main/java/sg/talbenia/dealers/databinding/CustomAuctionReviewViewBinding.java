/*
 * Binds the custom_auction_review_view layout, a RelativeLayout root holding eighteen child views.
 * These are three ExactRatingBar controls, a TextFields for feedback, two ImageViews, three
 * LinearLayout containers and nine CustomFont views. Callers either inflate through one of the two
 * overloads or pass an inflated view to bind, and every path goes through bind. bind looks each id
 * up in a fixed order and constructs the binding only once all eighteen are found. The public
 * final fields then give callers direct, unchanging access to each view for the life of the
 * binding.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.ExactRatingBar;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class CustomAuctionReviewViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LinearLayout bound from bid_amount_layout. The views bound from txt_bid_amount and
   * txt_bid_amount_label are held in their own fields.
   */
  @NonNull
  public final LinearLayout bidAmountLayout;

  @NonNull
  public final CustomFont btnSkip;

  @NonNull
  public final CustomFont btnSubmitReview;

  @NonNull
  public final TextFields etReviewFeedback;

  @NonNull
  public final ImageView ivAuctionPhoto;

  @NonNull
  public final ImageView ivRevieweeProfile;

  @NonNull
  public final LinearLayout photoLayout;

  /**
   * priceRating, serviceRating and timelinessRating are looked up under camelCase ids, unlike the
   * other snake_case ids. Each must match the layout exactly, since renaming an id there changes
   * its R.id field.
   */
  @NonNull
  public final ExactRatingBar priceRating;

  @NonNull
  public final LinearLayout reviewButtonsLayout;

  @NonNull
  public final CustomFont service;

  @NonNull
  public final ExactRatingBar serviceRating;

  @NonNull
  public final CustomFont timeline;

  @NonNull
  public final ExactRatingBar timelinessRating;

  @NonNull
  public final CustomFont title;

  @NonNull
  public final CustomFont txtAuctionTitle;

  @NonNull
  public final CustomFont txtBidAmount;

  @NonNull
  public final CustomFont txtBidAmountLabel;

  @NonNull
  public final CustomFont txtReviewTitle;

  /**
   * Private; only bind constructs instances, passing views it has already checked for null in the
   * same order as the parameters.
   */
  private CustomAuctionReviewViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bidAmountLayout, @NonNull CustomFont btnSkip,
      @NonNull CustomFont btnSubmitReview, @NonNull TextFields etReviewFeedback,
      @NonNull ImageView ivAuctionPhoto, @NonNull ImageView ivRevieweeProfile,
      @NonNull LinearLayout photoLayout, @NonNull ExactRatingBar priceRating,
      @NonNull LinearLayout reviewButtonsLayout, @NonNull CustomFont service,
      @NonNull ExactRatingBar serviceRating, @NonNull CustomFont timeline,
      @NonNull ExactRatingBar timelinessRating, @NonNull CustomFont title,
      @NonNull CustomFont txtAuctionTitle, @NonNull CustomFont txtBidAmount,
      @NonNull CustomFont txtBidAmountLabel, @NonNull CustomFont txtReviewTitle) {
    this.rootView = rootView;
    this.bidAmountLayout = bidAmountLayout;
    this.btnSkip = btnSkip;
    this.btnSubmitReview = btnSubmitReview;
    this.etReviewFeedback = etReviewFeedback;
    this.ivAuctionPhoto = ivAuctionPhoto;
    this.ivRevieweeProfile = ivRevieweeProfile;
    this.photoLayout = photoLayout;
    this.priceRating = priceRating;
    this.reviewButtonsLayout = reviewButtonsLayout;
    this.service = service;
    this.serviceRating = serviceRating;
    this.timeline = timeline;
    this.timelinessRating = timelinessRating;
    this.title = title;
    this.txtAuctionTitle = txtAuctionTitle;
    this.txtBidAmount = txtBidAmount;
    this.txtBidAmountLabel = txtBidAmountLabel;
    this.txtReviewTitle = txtReviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAuctionReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAuctionReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the layout params. Attaching is done
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_auction_review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAuctionReviewViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the order of the field declarations, starting at bid_amount_layout, and stop
    // at the first miss. A layout lacking both title and txt_review_title reports only title.
    missingId: {
      id = R.id.bid_amount_layout;
      // The generic lookup is cast to LinearLayout on assignment. An existing view of another type
      // under this id throws ClassCastException instead of taking the missing-view path.
      LinearLayout bidAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidAmountLayout == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomFont btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit_review;
      CustomFont btnSubmitReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReview == null) {
        break missingId;
      }

      id = R.id.et_review_feedback;
      TextFields etReviewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etReviewFeedback == null) {
        break missingId;
      }

      id = R.id.iv_auction_photo;
      ImageView ivAuctionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionPhoto == null) {
        break missingId;
      }

      id = R.id.iv_reviewee_profile;
      ImageView ivRevieweeProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivRevieweeProfile == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.priceRating;
      // The same id must hold an ExactRatingBar. A plain RatingBar under priceRating would pass
      // the lookup but fail the typed assignment.
      ExactRatingBar priceRating = ViewBindings.findChildViewById(rootView, id);
      if (priceRating == null) {
        break missingId;
      }

      id = R.id.review_buttons_layout;
      LinearLayout reviewButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonsLayout == null) {
        break missingId;
      }

      id = R.id.service;
      CustomFont service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.serviceRating;
      ExactRatingBar serviceRating = ViewBindings.findChildViewById(rootView, id);
      if (serviceRating == null) {
        break missingId;
      }

      id = R.id.timeline;
      CustomFont timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.timelinessRating;
      ExactRatingBar timelinessRating = ViewBindings.findChildViewById(rootView, id);
      if (timelinessRating == null) {
        break missingId;
      }

      // title is looked up late in the order. A missing title is reported only after the earlier
      // fourteen views have been found.
      id = R.id.title;
      CustomFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_auction_title;
      CustomFont txtAuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAuctionTitle == null) {
        break missingId;
      }

      id = R.id.txt_bid_amount;
      CustomFont txtBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBidAmount == null) {
        break missingId;
      }

      id = R.id.txt_bid_amount_label;
      CustomFont txtBidAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBidAmountLabel == null) {
        break missingId;
      }

      id = R.id.txt_review_title;
      CustomFont txtReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed, and the cast requires the layout root to
      // be a RelativeLayout.
      return new CustomAuctionReviewViewBinding((RelativeLayout) rootView, bidAmountLayout,
          btnSkip, btnSubmitReview, etReviewFeedback, ivAuctionPhoto, ivRevieweeProfile,
          photoLayout, priceRating, reviewButtonsLayout, service, serviceRating, timeline,
          timelinessRating, title, txtAuctionTitle, txtBidAmount, txtBidAmountLabel,
          txtReviewTitle);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into package:id/name
    // form, for example ending in id/serviceRating when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
