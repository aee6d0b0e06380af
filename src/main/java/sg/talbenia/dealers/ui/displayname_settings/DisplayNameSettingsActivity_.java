/*
 * Subclasses DisplayNameSettingsActivity to wire its views, its display_name intent extra and a
 * per-activity bean map through AndroidAnnotations helpers. onCreate makes this activity's
 * OnViewChangedNotifier the current one, so that init_ can register the activity as a listener and
 * copy the extra into its field before the superclass onCreate runs. It then restores the previous
 * notifier and sets the layout. Each setContentView overload fires the notifier, which calls
 * onViewChanged to look up the toolbar and title and then run init(). The nested IntentBuilder_
 * builds the intent that starts this activity and carries the display name.
 */
package sg.talbenia.dealers.ui.displayname_settings;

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

public final class DisplayNameSettingsActivity_
    extends DisplayNameSettingsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key under which the display name travels in the extras; the builder's display_name method
     * writes the same literal that injectExtras_ reads.
     */
    public final static String DISPLAY_NAME_EXTRA = "display_name";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this swap has to come
        // first, and the previous notifier has to be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout reaches onViewChanged through the setContentView override, so toolbar
        // and title are filled and init() runs only after this call, not during super.onCreate.
        setContentView(R.layout.activity_display_name_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look views up through the HasViews interface; it returns null when
        // the current layout lacks the id.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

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

    public static DisplayNameSettingsActivity_.IntentBuilder_ intent(Context context) {
        return new DisplayNameSettingsActivity_.IntentBuilder_(context);
    }

    public static DisplayNameSettingsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new DisplayNameSettingsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never stored with putBean; the unchecked cast relies on putBean
        // pairing each key with a value of that type.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The title lookup comes second, and init() runs only after both lookups, so it can use
        // both fields.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        init();
    }

    private void injectExtras_() {
        // With no extras, or with no display_name key, display_name keeps its earlier value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DISPLAY_NAME_EXTRA)) {
                display_name = ((String) extras_.getString(DISPLAY_NAME_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so display_name follows the replacement intent rather than the one
        // the activity was created with.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DisplayNameSettingsActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when it is non-null, startForResult sends the
         * request through the fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DisplayNameSettingsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes the fragment's host activity as the context at construction time.
            super(fragment.getActivity(), DisplayNameSettingsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first; otherwise an Activity context starts for a result and also passes
            // lastOptions; any other context falls back to plain startActivity, where the request
            // code is not used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public DisplayNameSettingsActivity_.IntentBuilder_ display_name(String displayName) {
            // Stores the value under the key that injectExtras_ reads.
            return super.extra("display_name", displayName);
        }

    }

}
