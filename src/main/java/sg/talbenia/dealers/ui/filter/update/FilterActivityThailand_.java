/*
 * Activity subclass that binds FilterActivityThailand's views, reads its isFromLive extra, and
 * offers IntentBuilder_ to start it. onCreate installs this activity's notifier, registers the
 * activity and reads the extras before super.onCreate, then sets activity_filter_thailand as the
 * content. Every setContentView overload fires the notifier, so onViewChanged looks up all widgets
 * and then calls init(). Extras are read again whenever setIntent replaces the intent, and getBean
 * and putBean keep one object per class in a map.
 */
package sg.talbenia.dealers.ui.filter.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class FilterActivityThailand_ extends FilterActivityThailand implements BeanHolder,
        HasViews, OnViewChangedListener
{

    public static final String IS_FROM_LIVE_EXTRA = "isFromLive";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before super.onCreate so that listeners registered during
        // creation attach to this activity's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored; the notification still goes to this
        // activity's own notifier, which already holds this listener.
        setContentView(R.layout.activity_filter_thailand);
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
        // Notifying after each content change rebinds every view field to the new hierarchy.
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
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean was put for that class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id comes from sg.talbenia.track.R, not this package's R.
        toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        maxPrice = (EditText) hasViews.internalFindViewById(R.id.edit_max);
        minPrice = (EditText) hasViews.internalFindViewById(R.id.edit_min);
        minMileAge = (EditText) hasViews.internalFindViewById(R.id.edit_min_mile);
        maxMileAge = (EditText) hasViews.internalFindViewById(R.id.edit_max_mile);
        maxYear = (EditText) hasViews.internalFindViewById(R.id.edit_max_year);
        minYear = (EditText) hasViews.internalFindViewById(R.id.edit_min_year);
        btnApplyFilter = (CustomFont) hasViews.internalFindViewById(R.id.btn_apply_filter);
        quickCategoryTitle = (CustomFont) hasViews.internalFindViewById(R.id.auction_quick_categories);
        btnReset = (CustomFont) hasViews.internalFindViewById(R.id.filter_reset);
        priceRangeSeekBarCrystalRangeSeekbar = (CrystalRangeSeekbar) hasViews.internalFindViewById(R.id.price_range_crystal);
        mileRangeSeekBar = (CrystalRangeSeekbar) hasViews.internalFindViewById(R.id.mile_age_bar);
        yearRangeBar = (CrystalRangeSeekbar) hasViews.internalFindViewById(R.id.year_bar);
        sortBy = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_order_by);
        sessionView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_session);
        sessionViewRecycler = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_quickcategoris);
        priceMinText = (CustomFont) hasViews.internalFindViewById(R.id.price_min_text);
        priceMaxText = (CustomFont) hasViews.internalFindViewById(R.id.price_max_text);
        // init runs only after every field above is bound.
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // isFromLive is overwritten only when the key is present, so an intent without it
            // leaves the current value. The cast expects the value to be stored as a Boolean, as
            // IntentBuilder_.isFromLive does.
            if (extras_.containsKey(IS_FROM_LIVE_EXTRA)) {
                isFromLive = ((Boolean) extras_.getSerializable(IS_FROM_LIVE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps isFromLive in step with the replacement intent.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when present, the result goes back to that
         * fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FilterActivityThailand_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity.
            super(fragment.getActivity(), FilterActivityThailand_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is tried first, then an Activity context with any stored options.
            // Otherwise a plain start is used, which cannot return a result to the caller.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity_ = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity_, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ isFromLive(Boolean isFromLive) {
            // The value is stored under IS_FROM_LIVE_EXTRA, the key that injectExtras_ reads.
            return super.extra(IS_FROM_LIVE_EXTRA, isFromLive);
        }
    }

}
