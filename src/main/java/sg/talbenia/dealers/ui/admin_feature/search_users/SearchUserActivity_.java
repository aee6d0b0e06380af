/*
 * An Activity subclass of SearchUserActivity that binds its views, the retry click handler, the
 * intent extras and a per-class bean map, and offers IntentBuilder_ to launch it. onCreate swaps
 * in its own OnViewChangedNotifier, registers itself and reads the extras before super.onCreate,
 * then restores the previous notifier and sets the layout. Every setContentView overload fires
 * that notifier, which calls onViewChanged to look up views, attach the retry listener and finally
 * call init(). setIntent reads the extras again. Callers fill the three extras through
 * IntentBuilder_ and start the screen from a Context or a Fragment.
 */
package sg.talbenia.dealers.ui.admin_feature.search_users;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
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

import sg.talbenia.dealers.datasource.DealersDataSource;
import sg.talbenia.dealers.models.objects.CarData;

public final class SearchUserActivity_
  extends SearchUserActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // init_ registers with whichever notifier is current, so the swap must come first for the
    // registration to land on onViewChangedNotifier_.
    OnViewChangedNotifier previousNotifier =   OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // The extras are read before super.onCreate, so the base class can already use
    // userDataListString, currCarData and dataSource there.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState) ;
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call is what triggers onViewChanged and init(), so the view fields are still null
    // during super.onCreate.
    setContentView(sg.talbenia.dealers.R.layout.activityr_search_user);
  }

  /**
   * onViewChanged looks views up through this method; the unchecked cast means a view of the wrong
   * type fails with ClassCastException at the assignment.
   */
  @Override
  @SuppressWarnings("unchecked")
  public<T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  /**
   * All three overloads notify, so views are rebound and init() runs again on each content-view
   * change.
   */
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

  public static SearchUserActivity_.IntentBuilder_ intent(Context context) {
    return new SearchUserActivity_.IntentBuilder_(context);
  }

  public static SearchUserActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new SearchUserActivity_.IntentBuilder_(fragment);
  }

  /**
   * Holds one bean per class; it returns null for a class never put, and a second put replaces the
   * first.
   */
  @Override
  @SuppressWarnings("unchecked")
  public<T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass) );
  }

  @Override
  public<T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  
  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar) );
    title = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.title) );
    searchView = ((SearchView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.search_view) );
    recyclerViewUsers = ((RecyclerView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.recycler_users) );
    recyclerViewKeys = ((RecyclerView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.recycler_keys) );
    emptyView = ((LinearLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.empty_view) );
    emptyText = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.empty_text) );
    noInternetView = ((RelativeLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.no_internet_view) );
    swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.swipe_refresh_layout) );
    // The retry button is optional, and no listener is attached if the layout lacks it.
    View view_btn_retry = hasViews.internalFindViewById(sg.talbenia.dealers.R.id.btn_retry);
    if (view_btn_retry!= null) {
      view_btn_retry.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SearchUserActivity_.this.retry();
        }
      }
      );
    }
    // init() runs last, so it can rely on every field above being bound.
    init();
  }

  /**
   * A field is assigned only when its key is present, so on setIntent a missing key keeps the old
   * value. A value of another type fails the cast with ClassCastException.
   */
  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(USER_DATA_LIST_STRING_EXTRA)) {
        userDataListString = ((String) extras_.getString(USER_DATA_LIST_STRING_EXTRA) );
      }
      if (extras_.containsKey(CURR_CAR_DATA_EXTRA)) {
        currCarData = ((CarData) extras_.getSerializable(CURR_CAR_DATA_EXTRA) );
      }
      if (extras_.containsKey(DATA_SOURCE_EXTRA)) {
        dataSource = ((DealersDataSource) extras_.getSerializable(DATA_SOURCE_EXTRA) );
      }
    }
  }

  /**
   * Only the extras are refreshed; views are not rebound and init() is not run again.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  public final static String USER_DATA_LIST_STRING_EXTRA = "userDataListString";
  public final static String CURR_CAR_DATA_EXTRA = "currCarData";
  public final static String DATA_SOURCE_EXTRA = "dataSource";

  public static class IntentBuilder_
      extends ActivityIntentBuilder<SearchUserActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SearchUserActivity_.class);
    }

    /**
     * The Activity for the intent comes from fragment.getActivity(), so the fragment must be
     * attached.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SearchUserActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * The fragment is preferred so the result returns to its onActivityResult. An Activity context
     * goes through ActivityCompat with lastOptions. Any other context cannot receive a result, so
     * it is started plainly and requestCode is dropped.
     */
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
      return new  PostActivityStarter(context);
    }

    /**
     * These setters store values under the same keys that injectExtras_ reads back.
     */
    public SearchUserActivity_.IntentBuilder_ userDataListString(String userDataListString) {
      return super.extra(USER_DATA_LIST_STRING_EXTRA, userDataListString);
    }

    public SearchUserActivity_.IntentBuilder_ currCarData(CarData currCarData) {
      return super.extra(CURR_CAR_DATA_EXTRA, currCarData);
    }

    public SearchUserActivity_.IntentBuilder_ dataSource(DealersDataSource dataSource) {
      return super.extra(DATA_SOURCE_EXTRA, dataSource);
    }

  }

}
