/*
 * Wires the bid history screen at runtime by reading the auction id, currency code and awarded bid
 * id from the launching intent into the parent's fields. It then sets the layout, finds the views
 * by id and calls the parent's init. Order matters: extras are injected during onCreate before the
 * layout is set, and view binding runs from onViewChanged, which every setContentView overload
 * triggers. The nested builder gives callers typed setters for the same extra keys and starts the
 * screen from an activity, a fragment or another context.
 */
package sg.talbenia.dealers.ui.auction.detail.bid_history;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class BidHistoryActivity_ extends BidHistoryActivity
    implements BeanHolder, HasViews, OnViewChangedListener {
  public static final String AUCTION_ID_EXTRA = "auctionId";
  public static final String CURRENCY_CODE_EXTRA = "currencyCode";
  public static final String AWARDED_BID_ID_EXTRA = "awardedBidId";
  /**
   * Notifier owned by this instance; listeners registered while it is the current notifier are
   * called on each content change.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Holds one bean per class key; putBean replaces an earlier bean of the same class.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle bundle) {
    // Makes this instance's notifier current so the listener registration inside init_ lands on
    // it, then restores the previous one after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires onViewChanged, which binds views and runs init; it must come after
    // the extras are injected so init sees the auction id.
    setContentView(R.layout.activity_award_bid);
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
    // Each content change rebinds the views and calls init again, which creates a new presenter
    // and reloads the bids.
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
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // This id comes from sg.talbenia.track.R, not from this module's R.
    toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
    title = (TextView) hasViews.internalFindViewById(R.id.title);
    swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    emptyView = (LinearLayout) hasViews.internalFindViewById(R.id.empty_view);
    init();
  }

  private void injectExtras_() {
    // Only keys that are present overwrite fields, so missing extras keep their prior values; with
    // no extras at all nothing changes.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(AUCTION_ID_EXTRA)) {
        auctionId = extras_.getString(AUCTION_ID_EXTRA);
      }
      if (extras_.containsKey(CURRENCY_CODE_EXTRA)) {
        currencyCode = extras_.getString(CURRENCY_CODE_EXTRA);
      }
      if (extras_.containsKey(AWARDED_BID_ID_EXTRA)) {
        awardedBidId = extras_.getInt(AWARDED_BID_ID_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Fields are refreshed from the new intent, but the list is not reloaded until the next
    // refresh.
    injectExtras_();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, BidHistoryActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as the context, and the fragment is kept so results are
      // delivered to it.
      super(fragment.getActivity(), BidHistoryActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // A non-activity context cannot receive a result, so the request code and options are
          // dropped.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public IntentBuilder_ auctionId(String auctionId) {
      return super.extra("auctionId", auctionId);
    }

    public IntentBuilder_ currencyCode(String currencyCode) {
      return super.extra("currencyCode", currencyCode);
    }

    public IntentBuilder_ awardedBidId(int awardedBidId) {
      return super.extra("awardedBidId", awardedBidId);
    }
  }
}
