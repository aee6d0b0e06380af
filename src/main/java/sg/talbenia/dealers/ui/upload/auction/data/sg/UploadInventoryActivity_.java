/*
 * Subclass of UploadInventoryActivity that reads its extras, sets its layout and binds the
 * inventory edit form. onCreate makes this activity's notifier current, registers the activity,
 * copies the currencyCode and inventory extras, runs the parent onCreate and restores the previous
 * notifier, and only then sets activity_upload_inventory. Every setContentView overload fires the
 * notifier after the content is set. That calls onViewChanged, which assigns the toolbar, title
 * and form fields, hooks the submit button to onUpdateClicked and calls init(). IntentBuilder_
 * starts this activity from a context or a fragment and passes both values as string extras.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg;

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

public final class UploadInventoryActivity_ extends UploadInventoryActivity implements BeanHolder, HasViews, OnViewChangedListener {
    public static final String CURRENCY_CODE_EXTRA = "currencyCode";
    public static final String INVENTORY_EXTRA = "inventory";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class. putBean replaces any instance already stored for that class, and
     * getBean returns null for an unknown class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle bundle) {
        // With this notifier current, the registration in init_ and any made during the parent
        // onCreate go to this activity. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the content is set after super.onCreate, the bound fields are still null while
        // the parent's onCreate body runs, and init() follows it.
        setContentView(R.layout.activity_upload_inventory);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The activity's findViewById searches the window content, so it returns null before any
        // setContentView call.
        return (T) findViewById(id);
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are read before the parent onCreate, so currencyCode and inventory are
        // available to it.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires the notifier, so setting content again rebinds every field against
        // the new content and calls init() again.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> cls) {
        return (T) this.beans_.get(cls);
    }

    @Override
    public <T> void putBean(Class<T> cls, T instance) {
        this.beans_.put(cls, instance);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id comes from sg.talbenia.track.R, not from this package's R.
        this.toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        this.title = (TextView) hasViews.internalFindViewById(R.id.title);
        this.editMake = (TextFields) hasViews.internalFindViewById(R.id.edit_make);
        this.editModel = (TextFields) hasViews.internalFindViewById(R.id.edit_model);
        this.editSubmodel = (TextFields) hasViews.internalFindViewById(R.id.edit_submodel);
        this.editOriRegDate = (TextFields) hasViews.internalFindViewById(R.id.edit_ori_reg_date);
        this.editFirstRegDate = (TextFields) hasViews.internalFindViewById(R.id.edit_first_reg_date);
        this.editNoOfOwners = (TextFields) hasViews.internalFindViewById(R.id.edit_no_of_owners);
        this.spinnerOpc = (SpinnerFields) hasViews.internalFindViewById(R.id.spinner_opc);
        this.editCoe = (TextFields) hasViews.internalFindViewById(R.id.edit_coe);
        this.editCoeExpiryDate = (TextFields) hasViews.internalFindViewById(R.id.edit_coe_expiry_date);
        this.editOmv = (TextFields) hasViews.internalFindViewById(R.id.edit_omv);
        this.editArf = (TextFields) hasViews.internalFindViewById(R.id.edit_arf);
        this.editTotalRebateAmount = (TextFields) hasViews.internalFindViewById(R.id.edit_total_rebate_amount);
        this.editManufacturedYear = (TextFields) hasViews.internalFindViewById(R.id.edit_manufactured_year);
        this.editEngineNo = (TextFields) hasViews.internalFindViewById(R.id.edit_engine_no);
        this.editChassisNo = (TextFields) hasViews.internalFindViewById(R.id.edit_chassis_no);
        this.editColor = (TextFields) hasViews.internalFindViewById(R.id.edit_color);
        // The submit button is kept only as a local, because it is needed only to attach the click
        // handler.
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        // The handler is attached only if the layout has btn_submit. Otherwise onUpdateClicked is
        // never triggered from here.
        if (view_btn_submit != null) {
            view_btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadInventoryActivity_.this.onUpdateClicked();
                }
            });
        }
        // init() runs after every field is assigned and the submit handler is attached.
        init();
    }

    private void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        // An intent without extras leaves both fields untouched. Each key is applied
        // independently, so one can be present without the other.
        if (extras != null) {
            if (extras.containsKey(CURRENCY_CODE_EXTRA)) {
                this.currencyCode = extras.getString(CURRENCY_CODE_EXTRA);
            }
            if (extras.containsKey(INVENTORY_EXTRA)) {
                this.inventory = extras.getString(INVENTORY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Replacing the intent reads the extras again, so the fields follow the new intent. Keys
        // absent from the new intent keep their previous values.
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        /**
         * This is set only by the fragment constructor. When present, startForResult goes through
         * the fragment, so the fragment receives the result.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UploadInventoryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context used to build the intent for this
            // activity class.
            super(fragment.getActivity(), UploadInventoryActivity_.class);
            this.fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starting route is chosen in this order: fragment first, then an Activity
            // context, then any other context.
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                // An Activity context starts for a result and passes along any options stored on
                // the builder.
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so the activity is
                // started plainly and requestCode is not used.
                this.context.startActivity(this.intent);
            }
            return new PostActivityStarter(this.context);
        }

        public IntentBuilder_ currencyCode(String currencyCode) {
            // The value is stored under the key that injectExtras_ reads, so currencyCode("SGD")
            // leaves the started activity's currencyCode as "SGD".
            return super.extra(UploadInventoryActivity_.CURRENCY_CODE_EXTRA, currencyCode);
        }

        public IntentBuilder_ inventory(String inventory) {
            return super.extra(UploadInventoryActivity_.INVENTORY_EXTRA, inventory);
        }
    }
}
