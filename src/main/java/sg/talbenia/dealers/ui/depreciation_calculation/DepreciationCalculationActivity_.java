/*
 * Wraps DepreciationCalculationActivity so that its toolbar, form fields and buttons are looked up
 * from the content_depreciation_calculation layout, and the calculate button is wired, before
 * init() runs. onCreate registers the activity on its own notifier while the base onCreate runs,
 * then sets the layout. Every setContentView overload notifies that notifier, which calls
 * onViewChanged. Static intent() methods return a builder that targets this class, and the bean
 * map stores one object per class.
 */
package sg.talbenia.dealers.ui.depreciation_calculation;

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

public final class DepreciationCalculationActivity_ extends DepreciationCalculationActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current is what lets init_ register on it rather than on whichever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier stops registrations made later elsewhere from landing on
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because this calls the overridden setContentView, the notify step, and so binding and
        // init(), happen only after the base onCreate has returned.
        setContentView(R.layout.content_depreciation_calculation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity window, so it returns null before a content view is set or when
        // the id is absent.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding comes after the base call so the new views already exist; a second call rebinds
        // every field and runs init() again.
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
        // The toolbar id is taken from the sg.talbenia.track R class; the rest come from this
        // package's R.
        toolbar = hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = hasViews.internalFindViewById(R.id.title);
        editMakeModel = hasViews.internalFindViewById(R.id.edit_make_model);
        editPrice = hasViews.internalFindViewById(R.id.edit_price);
        editArf = hasViews.internalFindViewById(R.id.edit_arf);
        editCoeQp = hasViews.internalFindViewById(R.id.edit_coe_qp);
        editPqpPaid = hasViews.internalFindViewById(R.id.edit_pqp_paid);
        editCoeDate = hasViews.internalFindViewById(R.id.edit_coe_date);
        editDepreciation = hasViews.internalFindViewById(R.id.edit_depreciation);
        editMinmumParf = hasViews.internalFindViewById(R.id.edit_minmum_parf);
        editNote = hasViews.internalFindViewById(R.id.edit_note);
        btnCalculate = hasViews.internalFindViewById(R.id.btn_calculate);
        btnShare = hasViews.internalFindViewById(R.id.btn_share);
        // editFirstRegDate is read from edit_reg_date. Any id missing from the layout leaves its
        // field null.
        editFirstRegDate = hasViews.internalFindViewById(R.id.edit_reg_date);
        editPurchaseDate = hasViews.internalFindViewById(R.id.edit_purchase_date);
        editCoeRemain = hasViews.internalFindViewById(R.id.edit_coe_remain);
        {
            // btn_calculate is looked up a second time for its listener; a click calls
            // calculate(), and no listener is set if the id is absent.
            View view = hasViews.internalFindViewById(R.id.btn_calculate);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DepreciationCalculationActivity_.this.calculate();
                    }
                });
            }
        }
        // init() sees every field bound and the calculate listener already attached.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, DepreciationCalculationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() must return the host here, so the fragment has to be attached.
            super(fragment.getActivity(), DepreciationCalculationActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is preferred, so the result reaches its onActivityResult; a context
            // that is not an Activity cannot receive a result, so the last branch ignores
            // requestCode.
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
    }
}
