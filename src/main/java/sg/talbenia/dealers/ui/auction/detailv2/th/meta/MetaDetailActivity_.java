/*
 * Subclass of MetaDetailActivity that sets up the metadata detail screen. onCreate makes this
 * instance's notifier current, registers the activity and injects the auction, auctionStatus and
 * isOffline extras, all before super.onCreate. It then restores the previous notifier and sets the
 * layout. Setting the content view triggers onViewChanged, which finds the toolbar, title, bottom
 * floating layout and metadata view and then calls the parent's init(). IntentBuilder_ writes the
 * same extra keys when it builds the launch intent, and beans_ stores one object per class.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.meta;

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
import sg.talbenia.dealers.models.objects.BaseThAuction;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailMetaDataView;

public final class MetaDetailActivity_ extends MetaDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notified from each setContentView overload, so the view fields are rebound and init() runs
     * again whenever the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so a repeated putBean for the same class overwrites the earlier bean; a
     * lookup with no stored bean returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ so registerOnViewChangedListener attaches this activity
        // to its own notifier; restoring it after super.onCreate leaves the shared current
        // notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras are in place before super.onCreate, so the parent can use auction during its
        // own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; this still works because notifyViewChanged is
        // called on the field directly, not on the current notifier.
        setContentView(R.layout.activity_metadata_detail);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the type is checked only where the result is assigned, and an absent id
        // gives null.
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
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id comes from a different R class than the rest, so it resolves only if the
        // layout includes a view with that id.
        toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        bottomFloatingLayout = (THCommonBottomFloatingLayout) hasViews.internalFindViewById(R.id.th_common_bottom_floating_layout);
        // The metadata view is looked up under the id metadate_view, spelled as it stands.
        metadataView = (THDetailMetaDataView) hasViews.internalFindViewById(R.id.metadate_view);
        // init() runs after every field is set, but each may be null if its id is missing from the
        // layout.
        init();
    }

    private void injectExtras_() {
        // Only keys that are present are copied, so an absent extra leaves the field as it was
        // instead of setting it to null or false.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("auction")) {
                // Throws ClassCastException if the value stored under auction is a different
                // Serializable.
                this.auction = ((BaseThAuction) extras_.getSerializable("auction"));
            }
            if (extras_.containsKey("auctionStatus")) {
                this.auctionStatus = extras_.getString("auctionStatus");
            }
            if (extras_.containsKey("isOffline")) {
                this.isOffline = extras_.getBoolean("isOffline");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent injects its extras again, so fields present in it override the values from
        // the first launch.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The same literals appear in injectExtras_ and the builder setters; they must stay in step.
     */
    public static final String AUCTION_EXTRA = "auction";
    public static final String AUCTION_STATUS_EXTRA = "auctionStatus";
    public static final String IS_OFFLINE_EXTRA = "isOffline";

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Non-null only when the builder was created from a fragment, which then receives the
         * activity result.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MetaDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, which is null while the fragment is
            // detached.
            super(fragment.getActivity(), MetaDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // If there is no fragment and the context is not an Activity, startActivity is used
            // and requestCode is ignored, so no result is delivered.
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

        /**
         * Each setter adds one extra and returns the builder for chaining.
         */
        public IntentBuilder_ auction(BaseThAuction auction) {
            return super.extra("auction", auction);
        }

        public IntentBuilder_ auctionStatus(String auctionStatus) {
            return super.extra("auctionStatus", auctionStatus);
        }

        public IntentBuilder_ isOffline(boolean isOffline) {
            return super.extra("isOffline", isOffline);
        }

    }

}
