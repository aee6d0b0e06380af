/*
 * Wraps HomeRecommendedView so that it fills itself with the content_home_list layout, binds the
 * title, the show-all button and the recycler view into the parent's fields, and then calls
 * init(). Each constructor registers the view as a listener on its own notifier. A later
 * onFinishInflate call inflates the layout once and notifies that notifier, which runs
 * onViewChanged. The static build methods make that call right away for views created in code,
 * because no layout inflater will make it for them.
 */
package sg.talbenia.dealers.ui.home.recommended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class HomeRecommendedView_
    extends HomeRecommendedView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the inflate-and-bind step so it runs once, whether onFinishInflate comes from build,
     * from the framework or from both.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeRecommendedView_(Context context) {
        super(context);
        init_();
    }

    public HomeRecommendedView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HomeRecommendedView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view built in code never gets the framework's onFinishInflate, so calling it here is what
     * inflates the children and binds the fields.
     */
    public static HomeRecommendedView build(Context context) {
        HomeRecommendedView_ instance = new HomeRecommendedView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_home_list, this);
            // Notifies only after inflate has attached the children, so that findViewById in
            // onViewChanged can find them.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including repeated ones that skip
        // inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one just long enough to register, then
        // restores the previous one so registrations for other views stay on their own notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    public static HomeRecommendedView build(Context context, AttributeSet attrs, int defStyle) {
        HomeRecommendedView_ instance = new HomeRecommendedView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static HomeRecommendedView build(Context context, AttributeSet attrs) {
        HomeRecommendedView_ instance = new HomeRecommendedView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the inflated layout lacks that id, and only the button is
        // null-checked before use.
        title = ((TextView) hasViews.internalFindViewById(R.id.home_title));
        btnHomeShowAll = ((TextView) hasViews.internalFindViewById(R.id.btn_home_show_all));
        homeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.home_recyclerview));
        if (btnHomeShowAll != null) {
            btnHomeShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeRecommendedView_.this.onShowAll();
                }
            });
        }
        // Runs after every field is assigned, so init() can rely on the bound views.
        init();
    }

}
