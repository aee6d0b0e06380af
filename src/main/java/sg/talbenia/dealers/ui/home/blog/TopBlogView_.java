/*
 * Supplies TopBlogView with its list layout, its title, button and recycler fields, and its
 * show-all click handling. Constructors register the view with a private OnViewChangedNotifier.
 * onFinishInflate inflates the layout into this view once and fires that notifier, and
 * onViewChanged then looks up the children, wires the button to onShowAllClicked and calls init().
 * The build overloads run onFinishInflate for views created from code.
 */
package sg.talbenia.dealers.ui.home.blog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class TopBlogView_
        extends TopBlogView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TopBlogView_(Context context) {
        super(context);
        init_();
    }

    public TopBlogView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TopBlogView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static TopBlogView build(Context context) {
    	TopBlogView_ view = new TopBlogView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and binding happen only on the first call, while super.onFinishInflate still
        // runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_home_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a wrong target type fails with ClassCastException where the
        // caller stores the result, and an id absent from the layout yields null.
        return ((T) findViewById(id));
    }

    public static TopBlogView build(Context context, AttributeSet attrs, int defStyle) {
        TopBlogView_ view = new TopBlogView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static TopBlogView build(Context context, AttributeSet attrs) {
        TopBlogView_ view = new TopBlogView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.internalFindViewById(R.id.home_title));
        btnHomeShowAll = ((TextView) hasViews.internalFindViewById(R.id.btn_home_show_all));
        homeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.home_recyclerview));
        // The listener is attached only if the layout contains the button, so a layout without it
        // leaves show-all clicks unhandled instead of throwing.
        if (btnHomeShowAll!= null) {
            btnHomeShowAll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TopBlogView_.this.onShowAllClicked();
                }
            });
        }
        // Runs last so the superclass setup sees every bound field and the click listener.
        init();
    }

}
