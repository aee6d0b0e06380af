/*
 * Wraps CarPickerActivity with view binding, extra injection and a static intent builder. onCreate
 * installs this activity's notifier, registers itself as listener and reads the country code extra
 * before the base onCreate runs. Then setContentView inflates activity_picker, and the notifier
 * calls onViewChanged. That method looks up toolbar, title and viewPager and then calls init, so
 * countryCode is already set when the fragments are created.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker;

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
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class CarPickerActivity_ extends CarPickerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The extra key shared by the builder's countryCode method and injectExtras_.
     */
    public final static String COUNTRY_CODE_EXTRA = "countryCode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier and returns the previous one. The
        // registration made inside init_ therefore lands on this activity's notifier, and the old
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Works after the restore because setContentView notifies through the instance field, not
        // the replaced static notifier.
        setContentView(sg.talbenia.dealers.R.layout.activity_picker);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so every new layout re-binds the views and runs
        // init again.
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

    public static CarPickerActivity_ .IntentBuilder_ intent(Context context) {
        return new CarPickerActivity_ .IntentBuilder_(context);
    }

    public static CarPickerActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new CarPickerActivity_ .IntentBuilder_(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanType) {
        // Returns null when no bean was stored for that type.
        return ((T) beans_.get(beanType));
    }

    @Override
    public<T >void putBean(Class<T> beanType, T instance) {
        beans_.put(beanType, instance);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are found by id. init checks only toolbar for null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        viewPager = ((NonSwipeableViewPager) hasViews.internalFindViewById(R.id.viewpager));
        init();
    }

    private void injectExtras_() {
        // With no extras, or no country code among them, countryCode keeps its previous value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(COUNTRY_CODE_EXTRA)) {
                countryCode = extras_.getString(COUNTRY_CODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CarPickerActivity_ .IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor. It sends startForResult through the fragment so
         * the result returns there.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CarPickerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context.
            super(fragment.getActivity(), CarPickerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public CarPickerActivity_ .IntentBuilder_ countryCode(String countryCode) {
            // Stores the code under COUNTRY_CODE_EXTRA, the key injectExtras_ reads back.
            return super.extra(COUNTRY_CODE_EXTRA, countryCode);
        }

    }

}
