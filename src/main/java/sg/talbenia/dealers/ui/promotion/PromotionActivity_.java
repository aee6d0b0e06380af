/*
 * Adds view binding and a launch builder on top of PromotionActivity, using the AndroidAnnotations
 * notifier types. onCreate installs this activity's own notifier, registers itself as a listener,
 * runs the base onCreate, restores the previous notifier and then sets the activity_promotions
 * layout. Every setContentView override notifies listeners, which calls onViewChanged to bind the
 * toolbar and title and then calls init(). IntentBuilder_ starts the activity from a context or a
 * support fragment, and sends results to the fragment when one is given.
 */
package sg.talbenia.dealers.ui.promotion;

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

public final class PromotionActivity_
    extends PromotionActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Class-keyed store behind getBean and putBean. A later put for the same class overwrites the
     * earlier one, and an unknown class yields null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier first makes the registration inside init_ bind to this
        // activity and not to a notifier shared with other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back before the layout is set, and the layout notification
        // still reaches this activity through its own field.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Passing through the overridden setContentView triggers onViewChanged, so the views are
        // bound and init() runs at this point.
        setContentView(sg.talbenia.dealers.R.layout.activity_promotions);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected view type; a wrong type shows up as a
        // ClassCastException at the assignment in onViewChanged.
        return((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call means the layout's views exist when onViewChanged looks
        // them up.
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

    public static PromotionActivity_.IntentBuilder_ intent(Context context) {
        return new PromotionActivity_.IntentBuilder_(context);
    }

    public static PromotionActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PromotionActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id is read from sg.talbenia.track.R, unlike the title id.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.title));
        // Called last so init() sees both toolbar and title already assigned; either may be null
        // if the layout lacks that id.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PromotionActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PromotionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, while the fragment is
            // remembered for startForResult.
            super(fragment.getActivity(), PromotionActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // Starting through the fragment makes the fragment, not its activity, the receiver
                // of the result for this requestCode.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot get a result, so the request code
                    // and options are not used here.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
