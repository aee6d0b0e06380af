/*
 * Extends AuctionReviewPopupActivity to supply its view fields and two intent extras: a serialized
 * list of pending Review objects and a page count. onCreate registers this activity on its own
 * notifier and injects the extras before the parent onCreate runs, then restores the previous
 * notifier and sets the popup layout. Every setContentView overload notifies the listener, so
 * onViewChanged fills toolbar, title and viewpager and then calls init. The nested IntentBuilder_
 * writes the same keys that injectExtras_ reads.
 */
package sg.talbenia.dealers.auctionreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.models.objects.Review;

public final class AuctionReviewPopupActivity_
    extends AuctionReviewPopupActivity
    implements BeanHolder, HasViews, OnViewChangedListener {

  public static final String PENDING_REVIEW_LIST_EXTRA = "pendingReviewList";
  public static final String TOTAL_PAGE_EXTRA = "totalPage";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap covers only init_ and the parent onCreate, so listener registration goes to this
    // activity's notifier rather than to the one active before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the content triggers onViewChanged through the overrides below, so view fields are
    // assigned and init runs only from here on.
    setContentView(R.layout.activity_auction_review_popup);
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

  public static AuctionReviewPopupActivity_.IntentBuilder_ intent(Context context) {
    return new AuctionReviewPopupActivity_.IntentBuilder_(context);
  }

  public static AuctionReviewPopupActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new AuctionReviewPopupActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public <T> T getBean(Class<T> type) {
    // Unchecked cast keyed by class; a class that was never put returns null.
    return (T) beans_.get(type);
  }

  @Override
  public <T> void putBean(Class<T> type, T instance) {
    beans_.put(type, instance);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
    title = hasViews.internalFindViewById(R.id.title);
    // The viewpager id comes from sg.talbenia.cva's R class.
    viewpager = hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager);
    // init runs after toolbar, title and viewpager are looked up. An id absent from the layout
    // leaves its field null.
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(PENDING_REVIEW_LIST_EXTRA)) {
        // The list is read back through getSerializable with an unchecked cast, so its elements
        // are taken to be Review objects without any check.
        pendingReviewList = ((ArrayList<Review> ) extras_.getSerializable(PENDING_REVIEW_LIST_EXTRA));
      }
      if (extras_.containsKey(TOTAL_PAGE_EXTRA)) {
        // Guarded by containsKey, so totalPage changes only when the extra was sent and is never
        // reset to getInt's default of 0.
        totalPage = extras_.getInt(TOTAL_PAGE_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Extras are read again so a replacement intent updates pendingReviewList and totalPage. Keys
    // that the new intent lacks leave the old values.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<AuctionReviewPopupActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, AuctionReviewPopupActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), AuctionReviewPopupActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // With a fragment, the result returns to the fragment. With an activity context, the start
      // uses ActivityCompat with any stored options. Otherwise the intent starts without a request
      // code and no result comes back.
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

    public AuctionReviewPopupActivity_.IntentBuilder_ pendingReviewList(ArrayList<Review> pendingReviewList) {
      return super.extra(PENDING_REVIEW_LIST_EXTRA, pendingReviewList);
    }

    public AuctionReviewPopupActivity_.IntentBuilder_ totalPage(int totalPage) {
      return super.extra(TOTAL_PAGE_EXTRA, totalPage);
    }

  }

}
