/*
 * Extends BackupLoginActivity to read a phone code and phone number from the launching intent,
 * show the activity_alt_login layout, and bind the toolbar, title, OTP fields and call button
 * before calling init(). onCreate runs init_ first, which registers this activity with its own
 * notifier and injects the extras, and only then runs the superclass onCreate. setContentView then
 * fires onViewChanged, which looks up the views and calls init(). IntentBuilder_ puts both extras
 * under the same keys that injectExtras_ reads, and beans_ holds at most one object per class for
 * getBean and putBean.
 */
package sg.talbenia.dealers.ui.login.backup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import sg.talbenia.dealers.custom.OTPFields;

public final class BackupLoginActivity_ extends sg.talbenia.dealers.ui.login.backup.BackupLoginActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Both keys are used by IntentBuilder_ to write the extras and by injectExtras_ to read them,
     * so the two sides always agree.
     */
    public static final String PHONE_CODE_EXTRA = "phoneCode";
    public static final String PHONE_NO_EXTRA = "phoneNo";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped so that registerOnViewChangedListener inside init_
        // attaches this activity to onViewChangedNotifier_. The previous notifier is put back at
        // the end so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before the superclass onCreate, so phoneCode and phoneNo are already
        // set while it runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override sends the view-changed notice, so views are bound and init()
        // runs here, after the superclass onCreate.
        setContentView(R.layout.activity_alt_login);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched target type fails with ClassCastException where
        // the caller assigns the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notice comes after the superclass has set the content, so onViewChanged can find the
        // new views.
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

    public static BackupLoginActivity_.IntentBuilder_ intent(Context context) {
        return new BackupLoginActivity_.IntentBuilder_(context);
    }

    public static BackupLoginActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BackupLoginActivity_.IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put. A second putBean for the same class
        // replaces the first.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null, and init() still runs. The toolbar
        // id is taken from the sg.talbenia.track R class, unlike the other three.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.title));
        otpFields = ((OTPFields) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.otp_fields));
        callBtn = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.call_btn));
        init();
    }

    /**
     * With no extras, or with a key absent, the field keeps its current value. A key present with
     * a non-String value gives null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PHONE_CODE_EXTRA)) {
                phoneCode = extras_.getString(PHONE_CODE_EXTRA);
            }
            if (extras_.containsKey(PHONE_NO_EXTRA)) {
                phoneNo = extras_.getString(PHONE_NO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects extras, so a new intent overwrites phoneCode and phoneNo only for the keys it
        // carries.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BackupLoginActivity_.IntentBuilder_>
    {

        /**
         * Null when the builder was made from a Context, which selects the Context branch in
         * startForResult.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BackupLoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment should be attached so that getActivity() returns its host activity for
            // use as the context.
            super(fragment.getActivity(), BackupLoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result returns to the fragment's onActivityResult. With an
            // Activity context, ActivityCompat starts it with lastOptions. With any other Context,
            // startActivity is used, requestCode is dropped and no result comes back.
            Fragment fragment = fragmentSupport_;
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under PHONE_CODE_EXTRA, which injectExtras_ later copies into phoneCode.
         */
        public BackupLoginActivity_.IntentBuilder_ phoneCode(String phoneCode) {
            return super.extra(PHONE_CODE_EXTRA, phoneCode);
        }

        /**
         * Stored under PHONE_NO_EXTRA, which injectExtras_ later copies into phoneNo.
         */
        public BackupLoginActivity_.IntentBuilder_ phoneNo(String phoneNo) {
            return super.extra(PHONE_NO_EXTRA, phoneNo);
        }

    }

}
