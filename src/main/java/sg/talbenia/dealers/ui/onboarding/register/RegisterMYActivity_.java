/*
 * Connects RegisterMYActivity to AndroidAnnotations binding and forwards sell and buy activity
 * results to its handlers. init_ registers the activity on its own notifier during onCreate. After
 * the superclass finishes, activity_register_my is set, which fires onViewChanged to assign
 * toolbar, title, owner and agent and then call init(). An empty menu is installed. IntentBuilder_
 * starts the activity from a fragment, an activity or any other context.
 */
package sg.talbenia.dealers.ui.onboarding.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class RegisterMYActivity_ extends RegisterMYActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap puts this instance's notifier in effect while init_ registers the listener. The
        // earlier notifier is restored afterwards so it is not replaced for good.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so binding and init() run only after the superclass's creation
        // work.
        setContentView(R.layout.activity_register_my);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change notifies, which reassigns toolbar, title, owner and agent and calls
        // init() again.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // menu_empty is inflated before delegating, and super's return value decides whether the
        // menu is shown.
        menuInflater.inflate(R.menu.menu_empty, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id comes from the sg.talbenia.track R class, and the remaining ids from this
        // package's R.
        toolbar = hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = hasViews.internalFindViewById(R.id.title);
        owner = hasViews.internalFindViewById(R.id.owner);
        agent = hasViews.internalFindViewById(R.id.agent);
        // init() runs last, once the four fields are assigned.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees the result before this method routes it.
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_REGISTER_SELL goes to getSellResult and REQUEST_REGISTER_BUY goes to
        // getBuyResult, each given only the resultCode. For example, a cancelled sell request
        // calls getSellResult(RESULT_CANCELED). Unknown codes fall through to the default and do
        // nothing.
        switch (requestCode) {
            case REQUEST_REGISTER_SELL:
                getSellResult(resultCode);
                break;
            case REQUEST_REGISTER_BUY:
                getBuyResult(resultCode);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, RegisterMYActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context for the intent, and the fragment is kept so
            // it can receive results.
            super(fragment.getActivity(), RegisterMYActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The branch decides who gets the result: the fragment if there is one, otherwise an
            // Activity context with lastOptions. A plain context has no result channel, so
            // requestCode is ignored.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
