/*
 * Subclasses UploadThaiDocumentActivity to wire its layout, views, button click and intent extras
 * into the base class. onCreate registers this activity with its own notifier, copies the "map"
 * extra into the base field, runs the base onCreate, and then sets the content view. Each
 * setContentView override fires the notifier, which calls onViewChanged to look up the toolbar,
 * title, text and spinner fields, attach the continue handler and finally call init. Callers build
 * the launching intent with intent(...) and IntentBuilder_, whose map(...) writes the same key
 * that injectExtras_ reads.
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

public final class UploadThaiDocumentActivity_ extends UploadThaiDocumentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that the registration inside init_ attaches
        // this activity to its own notifier rather than whichever one was current. The previous
        // notifier is restored once the base onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the base onCreate returns, so the view fields are still
        // null inside the base onCreate. This call fires onViewChanged, which binds them and calls
        // init.
        setContentView(R.layout.activity_upload_thai_document_view);
    }

    /**
     * The cast is unchecked, so the caller's declared type decides it. A view of another class
     * fails with ClassCastException at the assignment, and an id absent from the layout yields
     * null.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every overload notifies after the layout is attached, so replacing the content view rebinds
     * each field and runs init again.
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

    /**
     * Beans are keyed by class. getBean returns null for a class never put, and a second putBean
     * for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public<T >T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id is resolved from sg.talbenia.track.R, not from this package's R.
        this.toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        this.title = ((TextView) hasViews.internalFindViewById(R.id.title));
        this.editNoOfOwners = ((TextFields) hasViews.internalFindViewById(R.id.edit_no_of_owners));
        this.editOriRegDate = ((TextFields) hasViews.internalFindViewById(R.id.edit_ori_reg_date));
        this.spinnerInsuranceType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_insurance_type));
        this.editTaxExpDate = ((TextFields) hasViews.internalFindViewById(R.id.edit_tax_exp_date));
        // The button is optional: when the layout has no btn_continue, no listener is set and
        // onSubmitClicked is never reached from here.
        View view_btn_continue = hasViews.internalFindViewById(R.id.btn_continue);
        if (view_btn_continue!= null) {
            view_btn_continue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UploadThaiDocumentActivity_.this.onSubmitClicked();
                }

            }
            );
        }
        // init runs last so that it sees every field assigned above.
        init();
    }

    public final static String MAP_EXTRA = "map";

    /**
     * Missing extras or a missing "map" key leave map at its current value. The stored object must
     * be a HashMap<String, String>, or the cast fails.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MAP_EXTRA)) {
                map = ((HashMap<String, String>) extras_.getSerializable(MAP_EXTRA));
            }
        }
    }

    /**
     * Replacing the intent re-reads the extras into map but does not rebind views or call init.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UploadThaiDocumentActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UploadThaiDocumentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UploadThaiDocumentActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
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
         * Writes under the same "map" key that injectExtras_ reads back.
         */
        public UploadThaiDocumentActivity_ .IntentBuilder_ map(HashMap<String, String> map) {
            return super.extra("map", map);
        }

    }

}
