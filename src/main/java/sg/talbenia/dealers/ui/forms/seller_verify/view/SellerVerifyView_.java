/*
 * Custom view subclass that inflates the seller verification layout into itself once and then
 * binds its input fields, spinner and container to the inherited fields by resource id. Each
 * constructor registers the instance as a listener on its own notifier. onFinishInflate, reached
 * either from the framework after XML inflation or from a build factory, inflates the layout and
 * fires that notifier, which calls onViewChanged to look up the views. The bound fields stay null
 * until that has happened.
 */
package sg.talbenia.dealers.ui.forms.seller_verify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.CustomSpinnerFields;
import sg.talbenia.dealers.custom.CustomTextFields;

public final class SellerVerifyView_ extends SellerVerifyView
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards against a second inflation, because the framework and build() can both reach
   * onFinishInflate and inflating twice would add the layout's children again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SellerVerifyView_(Context context) {
    super(context);
    init_();
  }

  public SellerVerifyView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SellerVerifyView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * Factory for instances created in code: no XML inflater calls onFinishInflate for them, so it
   * is called here and the layout and field bindings exist before the view is returned.
   */
  public static SellerVerifyView build(Context context) {
    SellerVerifyView_ instance = new SellerVerifyView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_seller_verify, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Makes this instance's notifier the current one just long enough to register this view as its
    // listener, then puts the previous one back so other views being set up are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static SellerVerifyView build(Context context, AttributeSet attrs) {
    SellerVerifyView_ instance = new SellerVerifyView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static SellerVerifyView build(Context context, AttributeSet attrs, int defStyleAttr) {
    SellerVerifyView_ instance = new SellerVerifyView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    editPhone = hasViews.internalFindViewById(R.id.edit_phone);
    editName = hasViews.internalFindViewById(R.id.edit_name);
    editLineId = hasViews.internalFindViewById(R.id.edit_line_id);
    editEmail = hasViews.internalFindViewById(R.id.edit_email);
    editEmailForMy = hasViews.internalFindViewById(R.id.edit_email_my);
    editCompanyForMy = hasViews.internalFindViewById(R.id.edit_company_name);
    editIdCard = hasViews.internalFindViewById(R.id.edit_id_card);
    editCompanyRegister = hasViews.internalFindViewById(R.id.edit_company_reg_no);
    editReferralName = hasViews.internalFindViewById(R.id.edit_referral_name);
    editBankAccountName = hasViews.internalFindViewById(R.id.edit_bank_name);
    spinnerBnCNumber = hasViews.internalFindViewById(R.id.edit_bnc_number);
    parentView = hasViews.internalFindViewById(R.id.parent_group_view);
  }

}
