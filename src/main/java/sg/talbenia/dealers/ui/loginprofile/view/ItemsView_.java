/*
 * Extends ItemsView to inflate view_profile_recyclerview into itself, bind mRecyclerView and call
 * init(). Constructors register this view on its own notifier. The first onFinishInflate, from the
 * framework or a build factory, adds the layout and fires onViewChanged.
 */
package sg.talbenia.dealers.ui.loginprofile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemsView_
    extends ItemsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate from duplicating the children and re-running init().
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemsView_(Context context) {
        super(context);
        init_();
    }

    public ItemsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ItemsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * onFinishInflate is invoked here because code-created views never receive it from an
     * inflater.
     */
    public static ItemsView build(Context context) {
        ItemsView_ instance = new ItemsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // This layout is also used by IconItemsView_, but only the recycler_view id is bound
            // here.
            inflate(getContext(), sg.talbenia.dealers.R.layout.view_profile_recyclerview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Always reached, even when the view was already inflated.
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this instance's notifier and then restores whichever notifier was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ItemsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ItemsView_ instance = new ItemsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ItemsView build(Context context, AttributeSet attrs) {
        ItemsView_ instance = new ItemsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Stays null if recycler_view is absent. init() runs right after the lookup.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.recycler_view));
        init();
    }

}
