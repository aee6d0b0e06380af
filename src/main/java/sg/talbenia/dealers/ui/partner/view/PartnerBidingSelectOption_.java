/*
 * Builds a PartnerBidingSelectOption view from the view_partner_biding_select_option layout.
 * Construction registers the view with its own notifier. The first onFinishInflate inflates the
 * layout into this view and fires the notifier, and onViewChanged binds the whole-car and
 * body-only buttons before calling initView. The build methods call onFinishInflate after
 * construction, so instances made in code get the same inflation and binding as those made from
 * XML.
 */
package sg.talbenia.dealers.ui.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.components.view.font.CustomFont;
import sg.talbenia.dealers.R;

public final class PartnerBidingSelectOption_ extends PartnerBidingSelectOption implements
    HasViews, OnViewChangedListener {

  /**
   * Set on the first inflation. It keeps repeated onFinishInflate calls from adding a second copy
   * of the layout's children.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartnerBidingSelectOption_(Context context) {
    super(context);
    init_();
  }

  public PartnerBidingSelectOption_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PartnerBidingSelectOption_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Triggers inflation and binding that the framework does not provide for views built in code.
   * The other build overloads do the same.
   */
  public static PartnerBidingSelectOption build(Context context) {
    PartnerBidingSelectOption_ instance = new PartnerBidingSelectOption_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflates into this view, so the layout's root children become direct children of it.
      inflate(getContext(), R.layout.view_partner_biding_select_option, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's notifier for the registration only, then restores the earlier one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static PartnerBidingSelectOption build(Context context, AttributeSet attrs,
      int defStyleAttr) {
    PartnerBidingSelectOption_ instance = new PartnerBidingSelectOption_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static PartnerBidingSelectOption build(Context context, AttributeSet attrs) {
    PartnerBidingSelectOption_ instance = new PartnerBidingSelectOption_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    btnWholeCar = (CustomFont) hasViews.internalFindViewById(R.id.btn_whole_car);
    btnBodyOnly = (CustomFont) hasViews.internalFindViewById(R.id.btn_body_only);
    // Both buttons are bound before initView runs.
    initView();
  }
}
