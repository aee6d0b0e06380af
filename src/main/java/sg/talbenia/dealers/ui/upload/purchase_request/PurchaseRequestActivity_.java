/*
 * Runs the purchase request screen: onCreate registers this activity on its own view-change
 * notifier, then inflates activity_purchase_request, and the notification that follows runs
 * onViewChanged. onViewChanged binds the toolbar, title, pager and next button into inherited
 * fields, wires the button to onNextClicked and calls init(). A map keyed by class stores beans
 * for getBean and putBean. The nested IntentBuilder_ starts this activity from a Context or a
 * support Fragment and chooses how the result comes back.
 */
package sg.talbenia.dealers.ui.upload.purchase_request;

import android.app.Activity;
import android.content.Context;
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
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class PurchaseRequestActivity_
  extends PurchaseRequestActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; it is the current static notifier only while onCreate registers the
     * listener, and every setContentView variant fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: a second putBean with the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ land on it rather
        // than on whichever notifier was current before; the previous one is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the old notifier is restored and fires onViewChanged, so the bound fields
        // stay null until this call returns.
        setContentView(R.layout.activity_purchase_request);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged; findViewById gives null when the id is absent from the
        // current content view.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is set lets onViewChanged find the new views; each later
        // setContentView call rebinds the fields and runs init() again.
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
    public<T> T getBean(Class<T> beanClass) {
        // Gives null when nothing was put for this class; the cast is unchecked, but putBean's
        // signature only stores a T under Class<T>.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout lacks the id, and a cast throws ClassCastException
        // if the view has a different type.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        viewpager = ((NonSwipeableViewPager) hasViews.internalFindViewById(R.id.viewpager));
        btnApplyNext = ((TextView) hasViews.internalFindViewById(R.id.btn_apply_next));
        {
            // The button is looked up again for the click wiring; if it is missing, no listener is
            // set and onNextClicked cannot be reached from it.
            View view = hasViews.internalFindViewById(R.id.btn_apply_next);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onNextClicked();
                    }

                }
                );
            }
        }
        // Last, so init sees every field already assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; when present, the fragment itself launches the
         * activity so the result goes to that fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PurchaseRequestActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment should be
            // attached when the builder is made.
            super(fragment.getActivity(), PurchaseRequestActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // With no fragment, an Activity context gets a true for-result start that carries
                // any options stored in lastOptions; any other context falls back to
                // startActivity, which ignores requestCode and returns no result.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Wraps the builder's context, even in the fragment branch.
            return new PostActivityStarter(context);
        }

    }

}
