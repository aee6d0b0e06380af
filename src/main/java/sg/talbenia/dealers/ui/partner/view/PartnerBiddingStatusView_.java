/*
 * Builds a PartnerBiddingStatusView whose children come from the view_bidding_status layout. Each
 * constructor registers the view with its own notifier. The first onFinishInflate inflates the
 * layout into this view and fires the notifier, and onViewChanged then binds the status layout,
 * title and close button and calls init. The static build methods construct an instance and call
 * onFinishInflate directly, so views created in code follow the same path as views inflated from
 * XML.
 */
package sg.talbenia.dealers.ui.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PartnerBiddingStatusView_ extends PartnerBiddingStatusView implements
    HasViews, OnViewChangedListener {

  /**
   * Becomes true on the first onFinishInflate. This stops a second call, from the framework or
   * from build, from adding the layout's children again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartnerBiddingStatusView_(Context context) {
    super(context);
    init_();
  }

  public PartnerBiddingStatusView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PartnerBiddingStatusView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Calls onFinishInflate by hand, because a view created in code does not get that callback from
   * the framework. The same applies to each build overload.
   */
  public static PartnerBiddingStatusView build(Context context) {
    PartnerBiddingStatusView_ instance = new PartnerBiddingStatusView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Adds the layout's children to this view itself, with no extra wrapper.
      inflate(getContext(), R.layout.view_bidding_status, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registers with this view's own notifier rather than the one current at the time, and then
    // restores that one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static PartnerBiddingStatusView build(Context context, AttributeSet attrs,
      int defStyleAttr) {
    PartnerBiddingStatusView_ instance = new PartnerBiddingStatusView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static PartnerBiddingStatusView build(Context context, AttributeSet attrs) {
    PartnerBiddingStatusView_ instance = new PartnerBiddingStatusView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    auctionEnd = (RelativeLayout) hasViews.internalFindViewById(R.id.bidding_status_layout);
    auctionEndTitle = (TextView) hasViews.internalFindViewById(R.id.bidding_status_title);
    btnBidingClose = (ImageView) hasViews.internalFindViewById(R.id.btn_biding_close);
    // Runs only after the three fields are bound, and only on the inflation that actually took
    // place.
    init();
  }
}
