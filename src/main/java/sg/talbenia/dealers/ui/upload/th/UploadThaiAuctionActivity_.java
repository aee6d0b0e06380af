/*
 * Runs the Thai auction upload screen and provides a builder for starting it. onCreate swaps in
 * this activity's notifier, registers the activity as listener and reads the isEditable and
 * auctionString extras before the superclass onCreate runs, then sets the layout. Each
 * setContentView overload fires the notifier, whose callback binds the toolbar, title, timeline
 * image and view pager and then calls init(). IntentBuilder_ writes those extras under the same
 * keys and starts the activity from a context or a support fragment.
 */
package sg.talbenia.dealers.ui.upload.th;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class UploadThaiAuctionActivity_ extends UploadThaiAuctionActivity
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Both key constants are used by IntentBuilder_ when writing extras and by injectExtras_ when
   * reading them, so changing the key string affects both sides.
   */
  public static final String AUCTION_STRING_EXTRA = "auctionString";

  public static final String IS_EDITABLE_EXTRA = "isEditable";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Listeners registered while this notifier is current attach to it, including this activity in
    // init_ and anything registered during super.onCreate; the previous notifier is restored
    // before the layout is set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires onViewChanged and so init(), which by then sees the extras injected
    // in init_.
    setContentView(R.layout.activity_upload_auction_thailand);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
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

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Gives null for a class never put; the map holds one bean per class, and a second put for the
    // same class replaces the first.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The toolbar and view pager ids come from R classes in other packages; findViewById returns
    // null unless those ids exist in the inflated layout.
    toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
    title = (TextView) hasViews.internalFindViewById(R.id.title);
    timelineImg = (ImageView) hasViews.internalFindViewById(R.id.timeline);
    viewpager = (NonSwipeableViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager);
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // Each containsKey check leaves the field unchanged when its extra is absent, instead of
      // overwriting it with false or null.
      if (extras_.containsKey(IS_EDITABLE_EXTRA)) {
        isEditable = extras_.getBoolean(IS_EDITABLE_EXTRA);
      }
      if (extras_.containsKey(AUCTION_STRING_EXTRA)) {
        auctionString = extras_.getString(AUCTION_STRING_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reading extras updates the fields to match the new intent, but views are not rebound, so
    // init() does not run again.
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, UploadThaiAuctionActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), UploadThaiAuctionActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment-based builder starts through the fragment so the result returns there. A
      // non-Activity context cannot receive a result, so it falls back to a plain start, and
      // requestCode and lastOptions are not used.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      // The returned starter wraps the same context the builder was given.
      return new PostActivityStarter(context);
    }

    public IntentBuilder_ isEditable(boolean isEditable) {
      return super.extra(IS_EDITABLE_EXTRA, isEditable);
    }

    public IntentBuilder_ auctionString(String auctionString) {
      return super.extra(AUCTION_STRING_EXTRA, auctionString);
    }
  }
}
