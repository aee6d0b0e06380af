/*
 * Extends MainActivity to fill its view fields and its two push-notification extras before the
 * parent's own logic uses them. onCreate installs this activity's notifier, registers the activity
 * as its listener, copies the extras, runs the parent onCreate, restores the previous notifier and
 * then sets the content view. Each setContentView overload notifies the listener, so onViewChanged
 * looks up the toolbar, title, pager, navigation, logo and search views and then calls init. The
 * nested IntentBuilder_ writes the same extra keys that injectExtras_ reads, and a per-instance
 * map stores beans by class.
 */
package sg.talbenia.dealers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public final class MainActivity_ extends MainActivity
    implements BeanHolder, HasViews, OnViewChangedListener {

  public static final String PUSH_NOTIFICATION_ACTION_EXTRA = "pushNotificationAction";
  public static final String PUSH_NOTIFICATION_AUCTION_ID_EXTRA = "pushNotificationAuctionId";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this activity's notifier first makes the registration inside init_ land on
    // onViewChangedNotifier_. The previous notifier is put back once the parent onCreate has run.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Extras are injected before super.onCreate, so pushNotificationAction and
    // pushNotificationAuctionId are already set when the parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The notifier has been restored by this point, but the override below still notifies
    // onViewChangedNotifier_. That notification triggers onViewChanged and init.
    setContentView(R.layout.activity_main);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every content change rebinds the view fields and reruns init, so two setContentView calls
    // run init twice.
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

  public static MainActivity_.IntentBuilder_ intent(Context context) {
    return new MainActivity_.IntentBuilder_(context);
  }

  public static MainActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new MainActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public <T> T getBean(Class<T> type) {
    // Unchecked cast; a class that was never put returns null.
    return (T) beans_.get(type);
  }

  @Override
  public <T> void putBean(Class<T> type, T instance) {
    beans_.put(type, instance);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The toolbar id comes from sg.talbenia.track's R class, not this package's.
    toolbar = hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
    title = hasViews.internalFindViewById(R.id.title);
    viewpager = hasViews.internalFindViewById(R.id.viewpager_main);
    bottomNavigationView = hasViews.internalFindViewById(R.id.bottom_navigation_view);
    headerLogo = hasViews.internalFindViewById(R.id.header_logo);
    homeSearch = hasViews.internalFindViewById(R.id.home_search);
    // init runs only after all the fields above are assigned. An id absent from the layout leaves
    // its field null.
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // Only keys present in the bundle overwrite fields; absent keys keep whatever value the field
    // already held.
    if (extras_!= null) {
      if (extras_.containsKey(PUSH_NOTIFICATION_AUCTION_ID_EXTRA)) {
        pushNotificationAuctionId = ((String) extras_.getString(PUSH_NOTIFICATION_AUCTION_ID_EXTRA));
      }
      if (extras_.containsKey(PUSH_NOTIFICATION_ACTION_EXTRA)) {
        pushNotificationAction = ((String) extras_.getString(PUSH_NOTIFICATION_ACTION_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading the extras again lets a replacement intent update both push-notification fields.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<MainActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, MainActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's host activity becomes the context, so the fragment must be attached when
      // the builder is created.
      super(fragment.getActivity(), MainActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // With a fragment, the result is delivered back to the fragment. With an activity context,
      // the start goes through ActivityCompat with any stored options. Any other context starts
      // the activity without a request code, so no result comes back.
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

    public MainActivity_.IntentBuilder_ pushNotificationAuctionId(String pushNotificationAuctionId) {
      return super.extra(PUSH_NOTIFICATION_AUCTION_ID_EXTRA, pushNotificationAuctionId);
    }

    public MainActivity_.IntentBuilder_ pushNotificationAction(String pushNotificationAction) {
      return super.extra(PUSH_NOTIFICATION_ACTION_EXTRA, pushNotificationAction);
    }

  }

}
