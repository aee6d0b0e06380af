/*
 * Extends AuctionReviewView to inflate its review layout into itself, assign its image, text,
 * rating and button fields, and attach click handlers. Every constructor registers the view as the
 * listener of its own notifier. onFinishInflate inflates the layout once and then notifies, which
 * runs onViewChanged. The static build methods construct an instance and call onFinishInflate
 * themselves, because a view created in code is not inflated from XML.
 */
package sg.talbenia.dealers.auctionreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class AuctionReviewView_
    extends AuctionReviewView
    implements HasViews, OnViewChangedListener {

  /**
   * Guards onFinishInflate so the layout is added only once, whether the call comes from the
   * framework or from build.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public AuctionReviewView_(Context context) {
    super(context);
    init_();
  }

  public AuctionReviewView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public AuctionReviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static AuctionReviewView build(Context context) {
    AuctionReviewView_ instance = new AuctionReviewView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflating with this view as the root adds the layout's views as its children, so the
      // lookups in onViewChanged search inside it.
      inflate(getContext(), R.layout.custom_auction_review_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The parent's onFinishInflate runs on every call, including repeat calls where inflation is
    // skipped.
    super.onFinishInflate();
  }

  private void init_() {
    // The notifier is swapped in only for the registration and restored straight after.
    // Registration therefore targets onViewChangedNotifier_ without leaving it installed.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static AuctionReviewView build(Context context, AttributeSet attrs) {
    AuctionReviewView_ instance = new AuctionReviewView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static AuctionReviewView build(Context context, AttributeSet attrs, int defStyleAttr) {
    AuctionReviewView_ instance = new AuctionReviewView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    profileAvator = hasViews.internalFindViewById(R.id.iv_reviewee_profile);
    auctionPhoto = hasViews.internalFindViewById(R.id.iv_auction_photo);
    reviewTitle = hasViews.internalFindViewById(R.id.txt_review_title);
    auctionTitle = hasViews.internalFindViewById(R.id.txt_auction_title);
    bidAmount = hasViews.internalFindViewById(R.id.txt_bid_amount);
    priceRating = hasViews.internalFindViewById(R.id.rating_price);
    serviceRating = hasViews.internalFindViewById(R.id.rating_service);
    timeLiness = hasViews.internalFindViewById(R.id.rating_timeliness);
    reviewFeedback = hasViews.internalFindViewById(R.id.et_review_feedback);
    submitBtn = hasViews.internalFindViewById(R.id.btn_submit_review);
    {
      View view = hasViews.internalFindViewById(R.id.btn_skip);
      // Each handler is attached only if its view exists in the layout; an absent view is skipped
      // without error.
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View _view) {
            AuctionReviewView_.this.onSkipButtonClicked();
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.btn_submit_review);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View _view) {
            AuctionReviewView_.this.onSubmitButtonClicked();
          }
        });
      }
    }
    {
      // Of the three rating views, only the price rating gets a click handler, and that handler
      // calls onCheckRating.
      View view = hasViews.internalFindViewById(R.id.rating_price);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View _view) {
            AuctionReviewView_.this.onCheckRating();
          }
        });
      }
    }
  }

}
