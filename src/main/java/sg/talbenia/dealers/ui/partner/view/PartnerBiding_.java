/*
 * Builds the PartnerBiding view from the view_partner_biding layout. Each constructor registers
 * the view with its own notifier. The first onFinishInflate inflates the layout into this view and
 * notifies, and onViewChanged binds the close buttons, the last-bid section, the bid text, the
 * option and offer sub-views, the submit button and the status view, and then calls initView. The
 * build methods call onFinishInflate right after construction so that views made in code are
 * inflated and bound.
 */
package sg.talbenia.dealers.ui.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class PartnerBiding_ extends PartnerBiding implements HasViews, OnViewChangedListener {

  /**
   * Ensures the layout is added only once, however many times onFinishInflate is called.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartnerBiding_(Context context) {
    super(context);
    init_();
  }

  public PartnerBiding_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PartnerBiding_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Needed for instances made in code, which get no onFinishInflate from the framework. The other
   * build overloads work the same way.
   */
  public static PartnerBiding build(Context context) {
    PartnerBiding_ instance = new PartnerBiding_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // This inflation also creates the nested option, offer and status views that are bound
      // below.
      inflate(getContext(), R.layout.view_partner_biding, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registers this view with its private notifier and leaves the previous current notifier as it
    // was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static PartnerBiding build(Context context, AttributeSet attrs, int defStyleAttr) {
    PartnerBiding_ instance = new PartnerBiding_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static PartnerBiding build(Context context, AttributeSet attrs) {
    PartnerBiding_ instance = new PartnerBiding_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    btnPartnerClose = (ImageView) hasViews.internalFindViewById(R.id.btn_partner_close);
    btnPartnerClose2 = (ImageView) hasViews.internalFindViewById(R.id.btn_partner_close2);
    layoutLastBid = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_last_bid);
    // Kept as a plain View, with no cast.
    viewFull = hasViews.internalFindViewById(R.id.view_full);
    bidType = (CustomFont) hasViews.internalFindViewById(R.id.bid_type);
    txtLatestBid = (CustomFont) hasViews.internalFindViewById(R.id.txt_latest_bid);
    // These three fields are typed as the base classes, so a view of that class or any subclass of
    // it passes the cast.
    layoutOption = (PartnerBidingSelectOption) hasViews.internalFindViewById(R.id.layout_select_option);
    layoutMakeOffer = (PartnerBidingMakeOffer) hasViews.internalFindViewById(R.id.layout_make_offer);
    btnSubmit = (CustomFont) hasViews.internalFindViewById(R.id.btn_submit);
    partnerBidingStatus = (PartnerBiddingStatusView) hasViews.internalFindViewById(R.id.partner_biding_status);
    layoutBinding = (RelativeLayout) hasViews.internalFindViewById(R.id.layout_biding);
    // Called once all eleven fields are bound.
    initView();
  }
}
