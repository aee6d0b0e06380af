/*
 * Splash screen activity that reads launch options from its starting intent, binds its layout
 * views and routes activity results to handlers in SplashActivity. onCreate registers this
 * activity on its own OnViewChangedNotifier and copies intent extras into fields before the
 * superclass onCreate runs. setContentView then fires the notifier, and onViewChanged binds the
 * views and calls init. The nested IntentBuilder_ starts the activity and writes each extra under
 * the same key constants that injectExtras_ reads back, so a key changed in one place must be
 * changed in both.
 */
package sg.talbenia.dealers.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

@SuppressWarnings("unused")
public final class SplashActivity_ extends SplashActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Key constants shared by the builder setters and injectExtras_; each one names a single
     * extra.
     */
    public static final String IS_FROM_NOTI_EXTRA = "isFromNoti";
    public static final String PUSH_NOTIF_AUCTION_ID_EXTRA = "pushNotifAuctionId";
    public static final String PUSH_NOTIF_ID_EXTRA = "pushNotifId";
    public static final String IS_UN_AUTHORIZED_EXTRA = "isUnAuthorized";
    public static final String IS_LOGGED_OUT_EXTRA = "isLoggedOut";
    public static final String PUSH_NOTIF_ACTION_EXTRA = "action";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class: putBean with a class already present replaces the earlier
     * bean, and getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the superclass can already read the push
        // and login fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before setContentView. That is safe because the
        // listener stays registered on onViewChangedNotifier_, which setContentView calls
        // directly.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) this.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each setContentView overload notifies after the content is set, so the views are rebound
     * whichever overload is used, including calls made after onCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SplashActivity_.IntentBuilder_ intent(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    public static SplashActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new SplashActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // btnLogin takes the generic return type without a cast, so the field's declared type
        // decides which view class is expected.
        btnLogin = hasViews.internalFindViewById(R.id.btn_login);
        statusView = (LinearLayout) hasViews.internalFindViewById(R.id.status_view);
        statusText = (TextView) hasViews.internalFindViewById(R.id.status_text);
        loading = (ProgressBar) hasViews.internalFindViewById(R.id.loading);
        logo = (ImageView) hasViews.internalFindViewById(R.id.logo);
        versionText = (TextView) hasViews.internalFindViewById(R.id.version_text);
        ivSplashBg = (ImageView) hasViews.internalFindViewById(R.id.iv_splash_background);
        tvLogin = (TextView) hasViews.internalFindViewById(R.id.tv_login);
        tvSignUp = (TextView) hasViews.internalFindViewById(R.id.tv_sign_up);
        // init runs only after all nine fields are assigned; a field whose id is missing from the
        // content is set to null.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras no field is touched. Within a bundle only a present key overwrites its
        // field, so absent extras keep whatever value the field already holds.
        if (extras_ != null) {
            if (extras_.containsKey(PUSH_NOTIF_AUCTION_ID_EXTRA)) {
                pushNotifAuctionId = extras_.getString(PUSH_NOTIF_AUCTION_ID_EXTRA);
            }
            if (extras_.containsKey(PUSH_NOTIF_ACTION_EXTRA)) {
                pushNotifAction = extras_.getString(PUSH_NOTIF_ACTION_EXTRA);
            }
            if (extras_.containsKey(PUSH_NOTIF_ID_EXTRA)) {
                pushNotifId = extras_.getString(PUSH_NOTIF_ID_EXTRA);
            }
            if (extras_.containsKey(IS_UN_AUTHORIZED_EXTRA)) {
                // The two Boolean flags are read as Serializable and cast, so an extra stored as
                // null yields a null Boolean rather than false.
                isUnAuthorized = (java.lang.Boolean) extras_.getSerializable(IS_UN_AUTHORIZED_EXTRA);
            }
            if (extras_.containsKey(IS_LOGGED_OUT_EXTRA)) {
                isLoggedOut = (java.lang.Boolean) extras_.getSerializable(IS_LOGGED_OUT_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_NOTI_EXTRA)) {
                // isFromNoti is read with getBoolean, which gives false if the stored value is not
                // a boolean.
                isFromNoti = extras_.getBoolean(IS_FROM_NOTI_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras, so fields take the new intent's values for the
        // keys it contains; keys it lacks keep their old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the request code selects one handler and any other code is
        // ignored. Only onFirebaseAuthResult also receives the result data.
        switch (requestCode) {
            case 4869:
                onFirebaseAuthResult(resultCode, data);
                break;
            case 4870:
                onHandlerUserData(resultCode);
                break;
            case 4867:
                onAltLoginResult(resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intent that starts SplashActivity_, attaching extras through typed setters that
     * return the builder for chaining.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is kept so the
            // result goes back to it.
            super(fragment.getActivity(), SplashActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start path depends on what the builder was made from. A fragment gets the result
            // itself, and an activity context starts for result with any options. Any other
            // context just starts the activity, so no result comes back.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode,
                            lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ pushNotifAuctionId(String pushNotifAuctionId) {
            return super.extra(PUSH_NOTIF_AUCTION_ID_EXTRA, pushNotifAuctionId);
        }

        public IntentBuilder_ pushNotifAction(String pushNotifAction) {
            return super.extra(PUSH_NOTIF_ACTION_EXTRA, pushNotifAction);
        }

        public IntentBuilder_ pushNotifId(String pushNotifId) {
            return super.extra(PUSH_NOTIF_ID_EXTRA, pushNotifId);
        }

        /**
         * A boxed Boolean allows null to be stored, which injectExtras_ then reads back as a null
         * field.
         */
        public IntentBuilder_ isUnAuthorized(Boolean isUnAuthorized) {
            return super.extra(IS_UN_AUTHORIZED_EXTRA, isUnAuthorized);
        }

        public IntentBuilder_ isLoggedOut(Boolean isLoggedOut) {
            return super.extra(IS_LOGGED_OUT_EXTRA, isLoggedOut);
        }

        public IntentBuilder_ isFromNoti(boolean isFromNoti) {
            return super.extra(IS_FROM_NOTI_EXTRA, isFromNoti);
        }
    }
}
