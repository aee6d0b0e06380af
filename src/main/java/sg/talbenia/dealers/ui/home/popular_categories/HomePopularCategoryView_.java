/*
 * Inflates the content_home_popular_category_view layout into a HomePopularCategoryView once,
 * binds its RecyclerView to the inherited mRecyclerView field and then calls the inherited init().
 * Each constructor takes an AttributeSet and registers the view on its own notifier.
 * onFinishInflate inflates the layout and notifies, which runs onViewChanged. The build factories
 * mirror the constructors and call onFinishInflate directly, since a view created in code gets no
 * such call from the framework.
 */
package sg.talbenia.dealers.ui.home.popular_categories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class HomePopularCategoryView_
        extends HomePopularCategoryView
        implements HasViews, OnViewChangedListener
{

    /**
     * Owned per instance; init_ registers this view on it so that onFinishInflate's notification
     * triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Ensures the layout is inflated and the view bound at most once, however many times
     * onFinishInflate is invoked.
     */
    private boolean alreadyInflated_ = false;

    public HomePopularCategoryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HomePopularCategoryView_(
            Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public HomePopularCategoryView_(
            Context context,
            AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Calls onFinishInflate by hand so the returned view is already inflated and bound.
     */
    public static HomePopularCategoryView build(Context context, AttributeSet attrs) {
        HomePopularCategoryView_ view = new HomePopularCategoryView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Uses this as the root, so the layout's children become children of this view and can
            // be found by internalFindViewById.
            inflate(getContext(), R.layout.content_home_popular_category_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, outside the guard, so the superclass always gets the callback.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets the notifier currently set through replaceNotifier, so the view's
        // own notifier is swapped in for the register call and the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static HomePopularCategoryView build(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        HomePopularCategoryView_ view = new HomePopularCategoryView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    /**
     * Uses the four-argument constructor, which also takes a default style resource.
     */
    public static HomePopularCategoryView build(
            Context context,
            AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        HomePopularCategoryView_ view = new HomePopularCategoryView_(context, attrs, defStyleAttr, defStyleRes);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast requires that recycler_view is a RecyclerView; if the id is missing,
        // mRecyclerView is null when init() runs.
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        init();
    }

}
