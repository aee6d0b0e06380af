/*
 * Wraps BlogsView so that it inflates the content_blogs_view layout into itself, binds its child
 * views and wires the retry button before calling init(). Each constructor registers the view as
 * listener on its own notifier. Inflation then notifies that notifier, which runs onViewChanged;
 * inflation comes either from XML, through the framework's onFinishInflate call, or from a build()
 * factory that calls onFinishInflate directly. Code that creates the view itself should use
 * build(), since a bare constructor neither inflates nor binds.
 */
package sg.talbenia.dealers.ui.blog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlogsView_
    extends BlogsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and views bound only once per instance, however many times
     * onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BlogsView_(Context context) {
        super(context);
        init_();
    }

    public BlogsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BlogsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BlogsView build(Context context) {
        BlogsView_ instance = new BlogsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's views as children of this view.
            inflate(getContext(), sg.talbenia.dealers.R.layout.content_blogs_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base onFinishInflate still runs on every call, after the children exist.
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is restored at once; this one only has to be current while the
        // view registers itself.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    public static BlogsView build(Context context, AttributeSet attrs, int defStyle) {
        BlogsView_ instance = new BlogsView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static BlogsView build(Context context, AttributeSet attrs) {
        BlogsView_ instance = new BlogsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts are explicit, so a layout element of another type throws ClassCastException
        // here, while a missing id leaves the field null.
        noInternetView = ((RelativeLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.no_internet_view));
        emptyView = ((LinearLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.empty_view));
        emptyText = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.empty_text));
        btnAction = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.btn_action));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.swipe_refresh_layout));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.recycler_view));
        // btn_retry gets no field; if the layout has it, a click calls onRetryClicked(), and
        // otherwise no listener is set.
        View view_ = hasViews.internalFindViewById(sg.talbenia.dealers.R.id.btn_retry);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view_) {
                    onRetryClicked();
                }

            }
            );
        }
        // init() runs only after every field and the retry listener are in place.
        init();
    }

}
