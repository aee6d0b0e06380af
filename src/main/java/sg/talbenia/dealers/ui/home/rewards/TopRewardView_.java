/*
 * Wraps TopRewardView so that it fills itself with the content_reward_list layout, binds the
 * title, the show-all button and the reward recycler view, and then calls init(). Each constructor
 * registers the view on its own notifier. The first onFinishInflate call inflates and notifies,
 * which runs onViewChanged. The build methods call onFinishInflate at once, because views made in
 * code are not inflated by the framework.
 */
package sg.talbenia.dealers.ui.home.rewards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class TopRewardView_
    extends TopRewardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures that inflation and binding happen once even if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TopRewardView_(Context context) {
        super(context);
        init_();
    }

    public TopRewardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TopRewardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static TopRewardView build(Context context) {
        TopRewardView_ instance = new TopRewardView_(context);
        // Without this call a view made in code would have no children and unbound fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_reward_list, this);
            // Notifying after inflate lets onViewChanged find the freshly added children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this view's notifier current so that the registration attaches to it,
        // then restores the previous notifier so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched view type fails with ClassCastException in the caller.
        return ((T) findViewById(id));
    }

    public static TopRewardView build(Context context, AttributeSet attrs, int defStyle) {
        TopRewardView_ instance = new TopRewardView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static TopRewardView build(Context context, AttributeSet attrs) {
        TopRewardView_ instance = new TopRewardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The title and button use the same ids as the recommended list header, looked up within
        // this view's own layout.
        title = ((TextView) hasViews.internalFindViewById(R.id.home_title));
        btnHomeShowAll = ((TextView) hasViews.internalFindViewById(R.id.btn_home_show_all));
        rewardRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.reward_recyclerview));
        // The listener is attached only when the button exists in the layout, so a layout without
        // it skips the click wiring.
        if (btnHomeShowAll != null) {
            btnHomeShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopRewardView_.this.onShowAllClicked();
                }
            });
        }
        // Runs last, so init() can use the bound fields.
        init();
    }

}
