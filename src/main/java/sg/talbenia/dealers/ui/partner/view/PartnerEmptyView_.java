/*
 * Builds a PartnerEmptyView from the view_empty_state_partner layout. Construction registers the
 * view with its own notifier. The first onFinishInflate inflates the layout into this view and
 * fires the notifier, and onViewChanged binds the action button and calls initView. The build
 * factories create an instance and call onFinishInflate, so code-made views are inflated and bound
 * too.
 */
package sg.talbenia.dealers.ui.partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PartnerEmptyView_ extends PartnerEmptyView implements HasViews,
    OnViewChangedListener {

  /**
   * Makes the layout inflate only on the first onFinishInflate call, so children are never added
   * twice.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PartnerEmptyView_(Context context) {
    super(context);
    init_();
  }

  public PartnerEmptyView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PartnerEmptyView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Views made in code do not get onFinishInflate from the framework, so each build overload calls
   * it.
   */
  public static PartnerEmptyView build(Context context) {
    PartnerEmptyView_ instance = new PartnerEmptyView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Attaches the inflated children to this view.
      inflate(getContext(), R.layout.view_empty_state_partner, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registers with the private notifier and then restores the notifier that was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static PartnerEmptyView build(Context context, AttributeSet attrs, int defStyleAttr) {
    PartnerEmptyView_ instance = new PartnerEmptyView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static PartnerEmptyView build(Context context, AttributeSet attrs) {
    PartnerEmptyView_ instance = new PartnerEmptyView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    btnAction = (TextView) hasViews.internalFindViewById(R.id.partner_btn_action);
    // Runs after the action button is bound. If the layout lacks that id, btnAction is null.
    initView();
  }
}
