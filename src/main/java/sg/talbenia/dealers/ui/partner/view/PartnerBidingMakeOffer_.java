/*
 * Builds a PartnerBidingMakeOffer view from the view_partner_biding_make_offer layout. The
 * constructors register the view with a private notifier. The first onFinishInflate inflates the
 * layout into this view and notifies, and onViewChanged binds the minus and plus icons, the bid
 * input, the error text and the estimate views, then calls initView. The build factories create an
 * instance and call onFinishInflate themselves, so an instance made in code is inflated and bound
 * just as one made from XML.
 */
package sg.talbenia.dealers.ui.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class PartnerBidingMakeOffer_ extends PartnerBidingMakeOffer implements
    HasViews, OnViewChangedListener {

  /**
   * Guards against inflating twice. Only the first onFinishInflate adds children and binds views,
   * while later calls just reach the superclass.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartnerBidingMakeOffer_(Context context) {
    super(context);
    init_();
  }

  public PartnerBidingMakeOffer_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PartnerBidingMakeOffer_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Code-created views get no inflation callback from the framework, so each build overload calls
   * onFinishInflate itself.
   */
  public static PartnerBidingMakeOffer build(Context context) {
    PartnerBidingMakeOffer_ instance = new PartnerBidingMakeOffer_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_partner_biding_make_offer, this);
      // Fires onViewChanged right after inflation, so the fields are set before onFinishInflate
      // returns.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Makes the private notifier current just long enough to register this view, then restores the
    // previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static PartnerBidingMakeOffer build(Context context, AttributeSet attrs, int defStyleAttr) {
    PartnerBidingMakeOffer_ instance = new PartnerBidingMakeOffer_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static PartnerBidingMakeOffer build(Context context, AttributeSet attrs) {
    PartnerBidingMakeOffer_ instance = new PartnerBidingMakeOffer_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    ivMinus = (ImageView) hasViews.internalFindViewById(R.id.iv_minus);
    ivPlus = (ImageView) hasViews.internalFindViewById(R.id.iv_plus);
    partnerBid = (EditText) hasViews.internalFindViewById(R.id.partner_bid);
    textError = (CustomFont) hasViews.internalFindViewById(R.id.text_error);
    layoutEst = (LinearLayout) hasViews.internalFindViewById(R.id.layout_est);
    textEst = (CustomFont) hasViews.internalFindViewById(R.id.text_est);
    // Called after all six fields are assigned. An id missing from the layout leaves its field
    // null.
    initView();
  }
}
