/*
 * Photo pager activity with a bidding area at the bottom, fed by extras for the photo list, start
 * position, auction, auction status and an offline flag. IntentBuilder_ stores each value under
 * its key constant, and injectExtras_ copies them into fields during onCreate and on every
 * setIntent. When the layout is set, onViewChanged binds the pager, arrows, indicator, floating
 * bottom layout and position text, wires the arrows and close button, and finally calls init with
 * all of these in place. Beans handed to the activity are kept in a map keyed by class.
 */
package sg.talbenia.dealers.ui.photo_viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.custom.HackyViewPager;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.models.objects.BaseThAuction;
import sg.talbenia.dealers.models.objects.Photo;
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout;

public final class PhotoViewerBiddingButtonActivity_
        extends PhotoViewerBiddingButtonActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Each key is written by a builder method and read by injectExtras_ under the same name, so
     * both sides have to change together.
     */
    public static final String AUCTION_EXTRA = "auction";
    public static final String AUCTION_STATUS_EXTRA = "auctionStatus";
    public static final String CURR_POSITION_EXTRA = "currPosition";
    public static final String IS_OFFLINE_EXTRA = "isOffline";
    public static final String PHOTO_LIST_EXTRA = "photoList";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: a second putBean for the same class replaces the first, and getBean
     * yields null for a class not stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration and extra injection happen before super.onCreate, so the superclass already
        // has the photos, position, auction, status and offline flag; the earlier shared notifier
        // is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, so the views are bound and init runs only after the
        // superclass's onCreate has finished.
        setContentView(R.layout.activity_bidding_button_photo_viewer);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every setContentView variant notifies afterwards, so new content is bound again and init
     * runs again.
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
        viewPager = (HackyViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager);
        leftArrow = (ImageView) hasViews.internalFindViewById(R.id.left_arrow);
        rightArrow = (ImageView) hasViews.internalFindViewById(R.id.right_arrow);
        circleIndicator = (InfiniteCirculatorIndicator) hasViews.internalFindViewById(R.id.circle_indicator_photos);
        bottomFloatingLayout = (THCommonBottomFloatingLayout) hasViews.internalFindViewById(R.id.th_common_bottom_floating_layout);
        txtPosition = (CustomFont) hasViews.internalFindViewById(R.id.txt_position);
        // The close button is held only in this local, not in a field; it is just given a listener
        // that calls btnFinish.
        View view_btn_close = hasViews.internalFindViewById(R.id.btn_close);
        // Listeners are attached only to views found in the layout; a layout without an arrow or
        // close button leaves that action unwired instead of failing.
        if (leftArrow!= null) {
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoViewerBiddingButtonActivity_.this.leftArrow();
                }
            });
        }
        if (view_btn_close!= null) {
            view_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoViewerBiddingButtonActivity_.this.btnFinish();
                }
            });
        }
        if (rightArrow!= null) {
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoViewerBiddingButtonActivity_.this.rightArrow();
                }
            });
        }
        init();
    }

    private void injectExtras_() {
        // A key absent from the extras leaves its field untouched. For example
        // intent(ctx).auctionStatus(s).isOffline(true) with no currPosition gives auctionStatus =
        // s and isOffline = true, and currPosition keeps its initial value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PHOTO_LIST_EXTRA)) {
                photoList = ((ArrayList<Photo> ) extras_.getSerializable(PHOTO_LIST_EXTRA));
            }
            if (extras_.containsKey(CURR_POSITION_EXTRA)) {
                currPosition = ((int) extras_.getInt(CURR_POSITION_EXTRA));
            }
            // The serialized value is cast without checking, so a value of another type stored
            // under this key throws ClassCastException here.
            if (extras_.containsKey(AUCTION_EXTRA)) {
                auction = ((BaseThAuction) extras_.getSerializable(AUCTION_EXTRA));
            }
            if (extras_.containsKey(AUCTION_STATUS_EXTRA)) {
                auctionStatus = ((String) extras_.getString(AUCTION_STATUS_EXTRA));
            }
            if (extras_.containsKey(IS_OFFLINE_EXTRA)) {
                isOffline = ((boolean) extras_.getBoolean(IS_OFFLINE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the five extras from the new intent; the views are not rebound and init is not
        // called again.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhotoViewerBiddingButtonActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context and remembers the fragment so the result
            // is delivered to it.
            super(fragment.getActivity(), PhotoViewerBiddingButtonActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment route takes precedence. Otherwise an activity context starts for result
            // with the last options, and any other context falls back to startActivity, dropping
            // the request code.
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

        public IntentBuilder_ photoList(ArrayList<Photo> photoList) {
            return super.extra(PHOTO_LIST_EXTRA, photoList);
        }

        public IntentBuilder_ currPosition(int currPosition) {
            return super.extra(CURR_POSITION_EXTRA, currPosition);
        }

        public IntentBuilder_ auction(BaseThAuction auction) {
            return super.extra(AUCTION_EXTRA, auction);
        }

        public IntentBuilder_ auctionStatus(String auctionStatus) {
            return super.extra(AUCTION_STATUS_EXTRA, auctionStatus);
        }

        public IntentBuilder_ isOffline(boolean isOffline) {
            return super.extra(IS_OFFLINE_EXTRA, isOffline);
        }

    }

}
