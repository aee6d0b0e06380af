/*
 * Extends RecommendedAuctionActivity by setting the activity_listing layout in onCreate and
 * binding the toolbar, title, swipe-refresh layout, recycler view and empty view before calling
 * init(). The order in onCreate matters. The activity's own notifier is made current, the activity
 * registers on it, the parent's onCreate runs, the previous notifier is restored, and only then
 * does setContentView trigger onViewChanged. A nested intent builder launches this activity from a
 * Context or a Fragment, and a class-keyed map stores beans.
 */
package sg.talbenia.dealers.ui.home.recommended;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class RecommendedAuctionActivity_
    extends RecommendedAuctionActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class: putting a second bean of the same class replaces the first, and
     * getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ so that the registration lands on this activity's
        // notifier instead of whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs while this notifier is still current, so any listener it
        // registers attaches here too.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the override below, which notifies and so binds the
        // views and runs init().
        setContentView(R.layout.activity_listing);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the parent call, so the new views already
        // exist; a second call rebinds every field and runs init() again.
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

    /**
     * Starts a builder whose intent targets this subclass, so the layout and bindings above run
     * when the activity opens.
     */
    public static RecommendedAuctionActivity_.IntentBuilder_ intent(Context context) {
        return new RecommendedAuctionActivity_.IntentBuilder_(context);
    }

    public static RecommendedAuctionActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new RecommendedAuctionActivity_.IntentBuilder_(fragmentSupport);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // The cast is unchecked; a bean stored under a class key is returned as that type without
        // checking.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar id comes from the sg.talbenia.track R class, unlike the other ids here.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        // Ids missing from the layout leave the matching field null, and none are checked here.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        emptyView = ((LinearLayout) hasViews.internalFindViewById(R.id.empty_view));
        // Called only after all five fields are assigned, so init() sees the bound views.
        init();
    }

    /**
     * Builds an intent for this activity; when built from a Fragment it keeps that fragment so
     * results go back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RecommendedAuctionActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, RecommendedAuctionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for the intent.
            super(fragment.getActivity(), RecommendedAuctionActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment takes precedence, so that its own onActivityResult receives the result.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context starts for a result and passes along any options set on
                    // the builder.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A plain Context cannot receive a result, so the request code and options are
                    // dropped and the activity is simply started.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
