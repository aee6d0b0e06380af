/*
 * Adds view binding and extra injection to PartnerAuctionsActivity. Before the superclass onCreate
 * runs, the activity registers with its own notifier and copies the "storeFronts" extra from the
 * launching intent into storeFronts. Setting the layout then fires onViewChanged, which binds the
 * toolbar, refresh layout, list, empty-state views and search view, and then calls init. A new
 * intent passed to setIntent injects the extra again. The nested builder is the matching way to
 * start the activity, and its storeFronts method writes that same extra key.
 */
package sg.talbenia.dealers.ui.partner.listing;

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
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.models.objects.PartnerStoreFronts;
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView;

public final class PartnerAuctionsActivity_ extends PartnerAuctionsActivity implements
    BeanHolder, HasViews, OnViewChangedListener {

  /**
   * The key that both injectExtras_ and the builder's storeFronts method use, written out
   * literally in each place. Changing one of them alone breaks the handoff.
   */
  public static final String STORE_FRONTS_EXTRA = "storeFronts";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Injects the extras here, before super.onCreate, so storeFronts is already set when the
    // superclass onCreate and init run.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored. This fires onViewChanged and so calls init
    // once the views are bound.
    setContentView(R.layout.activity_auction_partner_listting);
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
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
    title = (TextView) hasViews.internalFindViewById(R.id.title);
    swipeToRefresh = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh);
    recyclerPartnerAuctions = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_partner_auctions);
    emptyViewText = (CustomFont) hasViews.internalFindViewById(R.id.empty_text);
    emptyMessageText = (CustomFont) hasViews.internalFindViewById(R.id.empty_message_text);
    emptyViewImage = (ImageView) hasViews.internalFindViewById(R.id.empty_img);
    // Kept as a plain View, with no cast.
    emptyView = hasViews.internalFindViewById(R.id.empty_view);
    partnerSearch = (AuctionSearchView) hasViews.internalFindViewById(R.id.partner_search);
    init();
  }

  /**
   * Writes storeFronts only when the intent has extras and the key is present. Otherwise the field
   * keeps its current value, so a new intent without the key leaves the earlier data in place. A
   * value of any other type under that key fails the cast with a ClassCastException.
   */
  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("storeFronts")) {
        storeFronts = (PartnerStoreFronts.StoreFrontsData) extras_.getSerializable("storeFronts");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // The stored intent is replaced first, so that injectExtras_, which reads getIntent, sees the
    // new extras.
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PartnerAuctionsActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PartnerAuctionsActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * A fragment builder starts through the fragment so the result returns there. An Activity
     * context uses ActivityCompat with the stored options. Any other context gets a plain start,
     * and requestCode is not used.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Puts the data under the same key that injectExtras_ reads. The value must be
     * Serializable-compatible, because it is read back with getSerializable.
     */
    public IntentBuilder_ storeFronts(PartnerStoreFronts.StoreFrontsData storeFrontsExtra) {
      return super.extra("storeFronts", storeFrontsExtra);
    }
  }
}
