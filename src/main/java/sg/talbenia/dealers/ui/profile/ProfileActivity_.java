/*
 * Extends the profile activity with view binding, a per-activity bean map, dispatch of activity
 * results by request code, and an intent builder for launching it. onCreate makes this activity's
 * notifier current while the superclass onCreate runs, registers the activity as its listener,
 * then sets the activity_profile layout. Every setContentView override fires the notifier, which
 * calls onViewChanged to bind the toolbar, title, tabs, pager and top view and then call init().
 * IntentBuilder_ starts the activity from a context or a support fragment and picks how the result
 * is returned.
 */
package sg.talbenia.dealers.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class ProfileActivity_ extends ProfileActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by their class, so each class holds at most one bean and a later putBean
     * replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        // The notifier is made current before init_ and super.onCreate so that registrations made
        // in between attach to this activity's notifier. It is restored before setContentView,
        // which fires this notifier directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means onViewChanged, and therefore init(), runs
        // only once the superclass has finished its own setup.
        setContentView(sg.talbenia.dealers.R.layout.activity_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant re-binds the fields from the new content, so replacing the
        // content calls init() again.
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

    public static ProfileActivity_.IntentBuilder_ intent(Context context) {
        return new ProfileActivity_.IntentBuilder_(context);
    }

    public static ProfileActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ProfileActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean of that class has been stored.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not null-checked, so init() sees null for any id missing from the
        // layout.
        toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = (TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.title);
        tabLayout = (TabLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.tabs);
        viewPager = (NonSwipeableViewPager) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.profile_viewpager);
        linearLayout = (LinearLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.profile_top_view);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first. Request codes 2968, 203 and 2978 then go to
        // their handlers, and any other code is ignored. For example, requestCode 203 calls
        // onCropResult with both the result code and the data, while 2968 passes only the result
        // code and 2978 only the data.
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 2968:
                this.onEditPrefs(resultCode);
                break;
            case 203:
                this.onCropResult(resultCode, data);
                break;
            case 2978:
                this.onImagePickerResult(data);
                break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ProfileActivity_.IntentBuilder_> {

        /**
         * Set only by the fragment constructor; when present, the fragment starts the activity and
         * receives its result.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProfileActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity, as returned by getActivity()
            // at construction.
            super(fragment.getActivity(), ProfileActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment is tried first, then an Activity context together with any options set on
            // the builder. A context that is not an Activity cannot receive a result, so in that
            // case requestCode is dropped and a plain start is done.
            if (fragmentSupport_!=null){
                fragmentSupport_.startActivityForResult(intent, requestCode);
            }else if (context instanceof Activity){
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
