/*
 * Binds UserVerifyAccountActivity to activity_verify_user_account. After the parent's onCreate,
 * setContentView fires this instance's notifier, and onViewChanged assigns the toolbar, title,
 * eight text inputs and two document-photo views. It then hooks btn_submit to onSubmitClicked and
 * calls init(). The notifier is swapped in only around init_ and the parent's onCreate, so this
 * activity's registration lands on its own notifier. IntentBuilder_ launches this subclass, with
 * or without a result, from a Context or a Fragment.
 */
package sg.talbenia.dealers.ui.forms.user_verify;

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

public final class UserVerifyAccountActivity_ extends UserVerifyAccountActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifies only listeners registered while it was current, which here is this activity through
     * init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before the previous notifier is restored below, or this activity would not be
        // notified when the layout is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the parent's onCreate, so fields are unbound there and only init() may rely
        // on them.
        setContentView(R.layout.activity_verify_user_account);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic return lets each field assignment pick its own type without a cast at the
        // call site. A type mismatch throws ClassCastException at that assignment.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Returns null when nothing was stored for the class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second put for the same class overwrites the first.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
        title = hasViews.internalFindViewById(R.id.title);
        editActivationCode = hasViews.internalFindViewById(R.id.edit_activation_code);
        editCompany = hasViews.internalFindViewById(R.id.edit_company);
        editCompanyLocation = hasViews.internalFindViewById(R.id.edit_company_location);
        editCompanyRegNo = hasViews.internalFindViewById(R.id.edit_company_reg_no);
        editEmail = hasViews.internalFindViewById(R.id.edit_email);
        editLineId = hasViews.internalFindViewById(R.id.edit_line_id);
        editName = hasViews.internalFindViewById(R.id.edit_name);
        editPhone = hasViews.internalFindViewById(R.id.edit_phone);
        // The photo fields are filled from the user_document_photo ids.
        userPhotoView = hasViews.internalFindViewById(R.id.user_document_photo_view);
        userPhotoIDView = hasViews.internalFindViewById(R.id.user_document_photo_id_view);
        {
            View view = hasViews.internalFindViewById(R.id.btn_submit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Qualified with the outer instance because, inside the anonymous
                        // listener, "this" refers to the listener.
                        UserVerifyAccountActivity_.this.onSubmitClicked();
                    }
                });
            }
        }
        // Runs after the click listener is set, so init() can rely on every field and on the
        // submit wiring.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, UserVerifyAccountActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context. The fragment itself is kept so
            // startForResult can route the result back to it.
            super(fragment.getActivity(), UserVerifyAccountActivity_.class);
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
                    // A non-Activity context has nowhere to deliver a result, so requestCode is
                    // unused.
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
