/*
 * Adds view binding, intent-extra injection and a launch builder on top of PrefsActivity, using
 * the AndroidAnnotations notifier and builder types. During onCreate it registers itself with its
 * own OnViewChangedNotifier, copies the userPrefsString extra into the inherited field, and then
 * runs the base onCreate. It sets the activity_prefs layout once the previous notifier has been
 * restored. Each setContentView override then fires onViewChanged, which binds the toolbar, title,
 * list parent and apply button before calling init(). IntentBuilder_ puts the same extra key on
 * the launching intent, so the launching side and this side agree on it.
 */
package sg.talbenia.dealers.ui.profile.personal.prefs;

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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrefsActivity_
    extends PrefsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Shared by injectExtras_ when reading and by IntentBuilder_.userPrefsString when writing, so
     * the key cannot drift between the two sides.
     */
    public final static String USER_PREFS_STRING_EXTRA = "userPrefsString";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keyed by class, so putting a second bean of the same class replaces the first, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed, registerOnViewChangedListener in init_ attaches the
        // listener to this instance's notifier and not to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Extras are injected before the base onCreate runs, so userPrefsString is already set
        // when PrefsActivity.onCreate executes.
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere from landing on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, so view binding and init() happen here, at the end
        // of onCreate.
        setContentView(sg.talbenia.dealers.R.layout.activity_prefs);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // With no extras bundle, or no userPrefsString key, the field keeps whatever value it
        // already had.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is attached, so the id lookups in onViewChanged
        // can find the inflated views.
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

    public static PrefsActivity_.IntentBuilder_ intent(Context context) {
        return new PrefsActivity_.IntentBuilder_(context);
    }

    public static PrefsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PrefsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        // Unchecked cast; it is correct only if putBean stored a bean under the same class key.
        return((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the toolbar id comes from sg.talbenia.track.R. The other ids come from
        // sg.talbenia.dealers.R.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.title));
        prefsListParent = ((LinearLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.prefs_list_parent));
        // If the layout has no btn_apply view, no click handler is installed and onSavePrefs is
        // never triggered from here.
        View view = hasViews.internalFindViewById(sg.talbenia.dealers.R.id.btn_apply);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSavePrefs();
                }

            }
            );
        }
        // init() runs only after every field above is assigned, so it can use toolbar, title and
        // prefsListParent.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(USER_PREFS_STRING_EXTRA)) {
                userPrefsString = extras_.getString(USER_PREFS_STRING_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras after replacing the intent keeps userPrefsString in step with it.
        // A new intent that lacks the key leaves the old value in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PrefsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PrefsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context, and the fragment is also kept so
            // results can be routed back to it.
            super(fragment.getActivity(), PrefsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // When started from a fragment, the result is delivered to that fragment's
            // onActivityResult instead of to its activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive results, so requestCode and
                    // lastOptions are dropped and a plain start is used.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public PrefsActivity_.IntentBuilder_ userPrefsString(String userPrefsString) {
            // Returns the builder itself so calls can be chained before start or startForResult.
            return super.extra(USER_PREFS_STRING_EXTRA, userPrefsString);
        }

    }

}
