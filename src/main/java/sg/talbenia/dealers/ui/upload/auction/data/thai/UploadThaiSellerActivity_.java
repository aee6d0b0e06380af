/*
 * Subclasses UploadThaiSellerActivity to wire its layout, views, button click, intent extras and
 * activity results into the base class. onCreate registers with its own notifier, copies the map,
 * isEditable and shouldShowCreateAuctionOnBehalf extras into base fields, runs the base onCreate,
 * and then sets the content view. Each setContentView override fires the notifier, which calls
 * onViewChanged to bind the toolbar, title, ID and dealer fields, attach the continue handler and
 * call init. Results for request code 1 go to onAssigneeSelected. IntentBuilder_ writes the three
 * extras under the keys that injectExtras_ reads.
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

public final class UploadThaiSellerActivity_ extends UploadThaiSellerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier before init_ makes the registration in init_ land on this
        // activity's own notifier. The previous notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only here, after the base onCreate, so they are null during that call.
        // This call triggers onViewChanged and then init.
        setContentView(R.layout.activity_upload_thai_seller_view);
    }

    /**
     * The cast is unchecked. A view of a different class throws ClassCastException at the
     * assignment, and a missing id returns null.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each overload notifies after attaching the layout, so setting new content rebinds all fields
     * and calls init again.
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
     * Beans are keyed by class. An absent class yields null, and putting the same class again
     * overwrites the earlier bean.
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
        // The toolbar id comes from sg.talbenia.track.R, not this package's R.
        this.toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        this.title = ((TextView) hasViews.internalFindViewById(R.id.title));
        this.spinnerIdType = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_id_type));
        this.editSellerIdNo = ((TextFields) hasViews.internalFindViewById(R.id.edit_seller_id_no));
        this.editBehalfOfDealer = ((TextFields) hasViews.internalFindViewById(R.id.edit_behalf_of_dealer));
        this.spinnerIsCreateAuctionOnBehalf = ((SpinnerFields) hasViews.internalFindViewById(R.id.spinner_is_create_auction_on_behalf));
        // When the layout lacks btn_continue, no listener is attached and submission cannot start
        // from this button.
        View view_btn_continue = hasViews.internalFindViewById(R.id.btn_continue);
        if (view_btn_continue!= null) {
            view_btn_continue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UploadThaiSellerActivity_.this.onSubmitClicked();
                }

            }
            );
        }
        // Called last so init sees every field assigned above.
        init();
    }

    public final static String MAP_EXTRA = "map";
    public final static String IS_EDITABLE_EXTRA = "isEditable";
    public final static String SHOULD_SHOW_CREATE_AUCTION_ON_BEHALF_EXTRA = "shouldShowCreateAuctionOnBehalf";

    /**
     * Each key is read only if present, so a missing extra leaves its field at its current value.
     * The "map" value must be a HashMap<String, String>, or the cast fails.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MAP_EXTRA)) {
                map = ((HashMap<String, String>) extras_.getSerializable(MAP_EXTRA));
            }
            // getBoolean is used only after containsKey, so its false default for a missing key
            // never applies here.
            if (extras_.containsKey(IS_EDITABLE_EXTRA)) {
                isEditable = extras_.getBoolean(IS_EDITABLE_EXTRA);
            }
            if (extras_.containsKey(SHOULD_SHOW_CREATE_AUCTION_ON_BEHALF_EXTRA)) {
                shouldShowCreateAuctionOnBehalf = extras_.getBoolean(SHOULD_SHOW_CREATE_AUCTION_ON_BEHALF_EXTRA);
            }
        }
    }

    /**
     * A new intent refreshes the three fields from its extras but does not rebind views or rerun
     * init.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and it is passed to onAssigneeSelected with the result
        // code and data even when the data is null. Other codes reach just the base handler called
        // above.
        switch (requestCode) {
            case  1:
                onAssigneeSelected(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UploadThaiSellerActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UploadThaiSellerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UploadThaiSellerActivity_.class);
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
         * The key string matches MAP_EXTRA, so injectExtras_ picks the value up.
         */
        public UploadThaiSellerActivity_ .IntentBuilder_ map(HashMap<String, String> map) {
            return super.extra("map", map);
        }

        /**
         * Stored as a boolean under the IS_EDITABLE_EXTRA key. When omitted, the activity keeps
         * its own value for isEditable.
         */
        public UploadThaiSellerActivity_ .IntentBuilder_ isEditable(boolean isEditable) {
            return super.extra("isEditable", isEditable);
        }

        /**
         * Stored under SHOULD_SHOW_CREATE_AUCTION_ON_BEHALF_EXTRA and read back with getBoolean.
         */
        public UploadThaiSellerActivity_ .IntentBuilder_ shouldShowCreateAuctionOnBehalf(boolean shouldShowCreateAuctionOnBehalf) {
            return super.extra("shouldShowCreateAuctionOnBehalf", shouldShowCreateAuctionOnBehalf);
        }

    }

}
