/*
 * Upload screen activity that takes one string extra from its intent, binds a toolbar, a title and
 * a non-swipeable view pager from its layout, and runs init once they are bound. onCreate
 * registers this activity on its own OnViewChangedNotifier and reads the extra before the
 * superclass onCreate runs. Setting the content view fires the notifier, whose onViewChanged binds
 * the views. IntentBuilder_ writes auctionString under the key that injectExtras_ reads, and
 * starts the activity from a fragment, an activity or a plain context.
 */
package sg.talbenia.dealers.ui.upload.auction;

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

@SuppressWarnings("unused")
public final class UploadActivity_ extends UploadActivity
        implements BeanHolder, HasViews, OnViewChangedListener {
    public static final String AUCTION_STRING_EXTRA = "auctionString";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extra is injected before super.onCreate, so the superclass already sees
        // auctionString.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The notifier is restored before setContentView, which still fires this activity's own
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_upload);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) this.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies after setting content, so the views are looked up again on any
        // later content change.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; putting the same class again replaces the
        // stored bean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar and viewpager ids come from R classes of other packages, so a view with that
        // id must be in the content for the field to be non-null.
        toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        viewpager = (NonSwipeableViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager);
        // init runs only after the toolbar, title and viewpager fields are assigned.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // auctionString changes only when the extras contain its key, so an intent without it
        // leaves the earlier value in place.
        if (extras_ != null) {
            if (extras_.containsKey(AUCTION_STRING_EXTRA)) {
                auctionString = extras_.getString(AUCTION_STRING_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras here keeps auctionString in step with any intent passed to
        // setIntent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, UploadActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so it
            // can receive the result.
            super(fragment.getActivity(), UploadActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself, and an activity context starts for result
            // with any saved options. Other contexts cannot get a result, so the activity is
            // simply started.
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

        public IntentBuilder_ auctionString(String auctionString) {
            // Stores the string under the same key that injectExtras_ reads, and returns the
            // builder for chaining.
            return super.extra(AUCTION_STRING_EXTRA, auctionString);
        }
    }
}
