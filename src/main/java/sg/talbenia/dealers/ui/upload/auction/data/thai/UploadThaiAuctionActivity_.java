/*
 * Runs UploadThaiAuctionActivity with its map field taken from the launching intent and its
 * auction timing form bound to the activity_upload_thai_auction_view layout. onCreate registers
 * the activity on its own notifier and injects the extras, then sets the layout. The
 * setContentView override fires the notifier, and onViewChanged binds the toolbar, title, start
 * time and duration fields, hooks btn_submit to onSubmitClicked and calls init(). IntentBuilder_
 * builds the starting intent, writes the map under MAP_EXTRA and chooses how to launch for a
 * result.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai;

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
import sg.talbenia.dealers.custom.SpinnerFields;
import sg.talbenia.dealers.custom.TextFields;

/**
 * Subclass of UploadThaiAuctionActivity that binds the toolbar, start time and duration fields and
 * the submit click, and injects the "map" extra. Start it through intent(...) so the extra is
 * stored under the expected key.
 */
public final class UploadThaiAuctionActivity_
    extends UploadThaiAuctionActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key written by IntentBuilder_.map and read by injectExtras_. Changing it on one side only
     * would leave map unfilled.
     */
    public final static String MAP_EXTRA = "map";
    /**
     * Owned by this activity. onViewChanged is registered only on it, and only the setContentView
     * overloads fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity store for BeanHolder. getBean returns null for an unregistered class, and a
     * repeated putBean replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener is registered on this activity's own notifier, and the previous notifier is
        // put back before the content is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so map is already filled for the parent's
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content is set after super.onCreate, and the overridden setContentView then binds
        // the fields and calls init().
        setContentView(R.layout.activity_upload_thai_auction_view);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id absent from the current content.
        return ((T) findViewById(id));
    }

    /**
     * The registration has to happen while this activity's notifier is current. onCreate arranges
     * that before calling here.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload binds again, so replacing the content refreshes all fields
        // and runs init() again.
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

    /**
     * Builder from any Context. Whether a later startForResult can deliver a result depends on
     * that context being an Activity.
     */
    public static UploadThaiAuctionActivity_.IntentBuilder_ intent(Context context) {
        return new UploadThaiAuctionActivity_.IntentBuilder_(context);
    }

    /**
     * Takes the context from the fragment's activity and keeps the fragment, so a result goes back
     * to the fragment.
     */
    public static UploadThaiAuctionActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new UploadThaiAuctionActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id is taken from the sg.talbenia.track R class, unlike the other ids here.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        // These casts require the ids to hold TextFields and SpinnerFields views. An id missing
        // from the content yields null.
        editDateTimeStart = ((TextFields) hasViews.internalFindViewById(R.id.edit_date_time_start));
        spinnerAuctionDuration = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_auction_duration));
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSubmitClicked();
                }
            });
        }
        // init() runs once per content change, after all fields and the click listener are bound.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MAP_EXTRA)) {
                // The value must be a HashMap, because any other Serializable fails this cast. A
                // missing key leaves map unchanged.
                map = ((HashMap<String, String> ) extras_.getSerializable(MAP_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The extras are read again so that map follows the intent given to setIntent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UploadThaiAuctionActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor. When it is non-null, startForResult uses it before
         * considering the context.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UploadThaiAuctionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment should be attached
            // when this is called.
            super(fragment.getActivity(), UploadThaiAuctionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting from the fragment sends the result to the fragment rather than to its host
            // activity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so requestCode is ignored
                    // and a plain start is done.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the map as a Serializable extra under MAP_EXTRA, which injectExtras_ reads back
         * with getSerializable. Returns this builder so calls can be chained.
         */
        public UploadThaiAuctionActivity_.IntentBuilder_ map(HashMap<String, String> map) {
            return super.extra(MAP_EXTRA, map);
        }

    }

}
