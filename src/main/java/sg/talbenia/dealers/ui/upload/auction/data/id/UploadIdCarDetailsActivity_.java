/*
 * Subclass of UploadIdCarDetailsActivity that injects the map extra, binds the car-detail fields
 * and submit button of activity_upload_id_car_detail, and supplies an intent builder. onCreate
 * registers the activity with its own notifier and reads the extra before super.onCreate, then
 * restores the prior notifier and sets the content layout. Each setContentView overload fires the
 * notifier, so onViewChanged looks up the toolbar, title, eleven input fields and the submit
 * button, then runs init(). setIntent injects the extra again, so a new intent replaces map when
 * it carries the key.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id;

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

public final class UploadIdCarDetailsActivity_
    extends UploadIdCarDetailsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key written by IntentBuilder_.map and read back by injectExtras_; both must match.
     */
    public final static String MAP_EXTRA = "map";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean storage for BeanHolder; putBean with an existing class overwrites the old
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's notifier is current only while init_ and super.onCreate run, so
        // registration in init_ binds this listener to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read first, so map is set before the superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after the notifier is restored still triggers onViewChanged, because the
        // override below notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_upload_id_car_detail);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Window lookup; before the content layout is set every id resolves to null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the superclass call ensures the layout exists when ids are looked
        // up; the other two overloads follow the same order.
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
     * Builds an intent for this subclass from a Context; the Fragment overload below routes
     * results back to that fragment.
     */
    public static UploadIdCarDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new UploadIdCarDetailsActivity_.IntentBuilder_(context);
    }

    public static UploadIdCarDetailsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new UploadIdCarDetailsActivity_.IntentBuilder_(supportFragment);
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
        // The toolbar id comes from sg.talbenia.track.R; all other ids use this package's R.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        // A missing id leaves a field null, and a view of another type makes the cast throw
        // ClassCastException.
        spinnerFuelType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_fuel_type));
        editMileage = ((TextFields) hasViews.internalFindViewById(R.id.edit_mileage));
        editTaxExpDate = ((TextFields) hasViews.internalFindViewById(R.id.edit_tax_exp_date));
        editEngineCC = ((TextFields) hasViews.internalFindViewById(R.id.edit_engine_cc));
        editChassisNo = ((TextFields) hasViews.internalFindViewById(R.id.edit_chassis_no));
        editEngineNo = ((TextFields) hasViews.internalFindViewById(R.id.edit_engine_no));
        editPurchasePrice = ((TextFields) hasViews.internalFindViewById(R.id.edit_purchase_price));
        spinnerCondition = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_condition));
        editRemarks = ((TextFields) hasViews.internalFindViewById(R.id.edit_remarks));
        editPrivateRemarks = ((TextFields) hasViews.internalFindViewById(R.id.edit_private_remarks));
        editColor = ((TextFields) hasViews.internalFindViewById(R.id.edit_color));
        // The submit button is held only in this local variable, long enough to attach the
        // listener.
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        if (view_btn_submit!= null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSubmitClicked();
                }
            });
        }
        // init() comes after every field is bound and the listener is set, so it can use them.
        init();
    }

    private void injectExtras_() {
        // No extras or no map key leaves map unchanged instead of clearing it.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MAP_EXTRA)) {
                // The cast is unchecked; a serializable value of another type throws
                // ClassCastException.
                map = ((HashMap<String, String> ) extras_.getSerializable(MAP_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps map in step with the intent most recently set on the activity.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UploadIdCarDetailsActivity_.IntentBuilder_>
    {

        /**
         * Non-null only when the builder came from a fragment; startForResult checks it first.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UploadIdCarDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, and the fragment itself is
            // kept for starting for result.
            super(fragment.getActivity(), UploadIdCarDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result itself; an Activity context starts for result with
            // lastOptions; any other context falls back to a plain start and requestCode is not
            // used.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter is tied to the context, not the fragment.
            return new PostActivityStarter(context);
        }

        public UploadIdCarDetailsActivity_.IntentBuilder_ map(HashMap<String, String> map) {
            // Stores the map under MAP_EXTRA so injectExtras_ finds it when the activity is
            // created.
            return super.extra(MAP_EXTRA, map);
        }

    }

}
