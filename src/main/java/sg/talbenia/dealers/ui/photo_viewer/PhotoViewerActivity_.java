/*
 * Full-screen photo pager activity that receives its photo list and starting position through
 * intent extras. IntentBuilder_ writes the extras under the key constants, and injectExtras_ reads
 * them back into fields during onCreate and whenever setIntent is called. Once setContentView
 * installs the layout, the notifier calls onViewChanged, which binds the pager, arrows and
 * indicator, wires the arrow clicks and then calls init, so init sees both extras and views. A
 * class-keyed map holds beans handed to this activity.
 */
package sg.talbenia.dealers.ui.photo_viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.custom.HackyViewPager;
import sg.talbenia.dealers.models.objects.Photo;

public final class PhotoViewerActivity_
        extends PhotoViewerActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Key names shared by the builder and injectExtras_; changing one side alone would leave the
     * field at its initial value.
     */
    public static final String CURR_POSITION_EXTRA = "currPosition";
    public static final String PHOTO_LIST_EXTRA = "photoList";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * getBean returns null for a class that was never put, and a second putBean for the same class
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are injected and the listener registered before super.onCreate, so the
        // superclass's onCreate already sees photoList and currPosition; the previous shared
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so view binding and init happen here, after
        // the superclass's onCreate has returned.
        setContentView(R.layout.activity_photo_viewer);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each setContentView variant notifies after installing content, so replacing the content
     * later binds the views again and calls init again.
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
        viewPager = (HackyViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager);
        leftArrow = (ImageView) hasViews.internalFindViewById(R.id.left_arrow);
        rightArrow = (ImageView) hasViews.internalFindViewById(R.id.right_arrow);
        circleIndicator = (InfiniteCirculatorIndicator) hasViews.internalFindViewById(R.id.circle_indicator_photos);
        // Click listeners are attached only when the arrow exists in the layout; a missing arrow
        // is left without an action instead of causing a failure.
        if (leftArrow != null) {
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoViewerActivity_.this.leftArrow();
                }
            });
        }
        if (rightArrow != null) {
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoViewerActivity_.this.rightArrow();
                }
            });
        }
        init();
    }

    private void injectExtras_() {
        // Only keys present in the extras overwrite fields, so an intent without currPosition
        // keeps the field's initial value. For example intent(ctx).photoList(list).currPosition(2)
        // leads here to photoList = list and currPosition = 2.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PHOTO_LIST_EXTRA)) {
                photoList = ((ArrayList<Photo> ) extras_.getSerializable(PHOTO_LIST_EXTRA));
            }
            if (extras_.containsKey(CURR_POSITION_EXTRA)) {
                currPosition = ((int) extras_.getInt(CURR_POSITION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a replacement intent updates the fields; the views are not
        // rebound and init is not called again.
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhotoViewerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so
            // startForResult can route the result back to it.
            super(fragment.getActivity(), PhotoViewerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Three routes: through the fragment, through the activity with the last options, or,
            // for a context that is not an activity, a plain startActivity where the request code
            // is not used and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ photoList(ArrayList<Photo> photoList) {
            return super.extra(PHOTO_LIST_EXTRA, photoList);
        }

        public IntentBuilder_ currPosition(int currPosition) {
            return super.extra(CURR_POSITION_EXTRA, currPosition);
        }

    }

}
