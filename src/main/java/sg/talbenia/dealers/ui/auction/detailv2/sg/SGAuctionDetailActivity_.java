package sg.talbenia.dealers.ui.auction.detailv2.sg;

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

import sg.talbenia.dealers.R;

public final class SGAuctionDetailActivity_ extends SGAuctionDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String AUCTION_ID_EXTRA = "auctionId";
    public static final String AUCTION_STATUS_EXTRA = "auctionStatus";
    public static final String IS_OWN_AUCTION_EXTRA = "isOwnAuction";
    public static final String FROM_PARTNER_AUCTIONS_EXTRA = "fromPartnerAuctions";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_singapore_auction_detail);
    }

    @SuppressWarnings("unchecked")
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
        toolbar = hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = hasViews.internalFindViewById(R.id.title);
        init();
        // init() builds the bottom bar, so its buttons are bound after it.
        View bidAuctionBtn = hasViews.internalFindViewById(R.id.sg_bid_auction_btn);
        if (bidAuctionBtn != null) bidAuctionBtn.setOnClickListener(view -> onBidAuctionBtnClicked());
        View biddingCallBtn = hasViews.internalFindViewById(R.id.sg_bidding_call_btn);
        if (biddingCallBtn != null) biddingCallBtn.setOnClickListener(view -> callButtonBiddingPressed());
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(AUCTION_ID_EXTRA)) {
                auctionId = extras_.getString(AUCTION_ID_EXTRA);
            }
            if (extras_.containsKey(AUCTION_STATUS_EXTRA)) {
                auctionStatus = extras_.getString(AUCTION_STATUS_EXTRA);
            }
            if (extras_.containsKey(IS_OWN_AUCTION_EXTRA)) {
                isOwnAuction = extras_.getBoolean(IS_OWN_AUCTION_EXTRA);
            }
            if (extras_.containsKey(FROM_PARTNER_AUCTIONS_EXTRA)) {
                fromPartnerAuctions = extras_.getBoolean(FROM_PARTNER_AUCTIONS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SGAuctionDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SGAuctionDetailActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

        public IntentBuilder_ auctionId(String auctionId) {
            return super.extra(AUCTION_ID_EXTRA, auctionId);
        }

        public IntentBuilder_ auctionStatus(String auctionStatus) {
            return super.extra(AUCTION_STATUS_EXTRA, auctionStatus);
        }

        public IntentBuilder_ isOwnAuction(boolean isOwnAuction) {
            return super.extra(IS_OWN_AUCTION_EXTRA, isOwnAuction);
        }

        public IntentBuilder_ fromPartnerAuctions(boolean fromPartnerAuctions) {
            return super.extra(FROM_PARTNER_AUCTIONS_EXTRA, fromPartnerAuctions);
        }
    }
}
