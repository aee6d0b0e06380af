/*
 * Binds HomeListingView to the auction list layout. Constructors register the view with a private
 * OnViewChangedNotifier, and onFinishInflate inflates that layout into the view only once and
 * fires the notifier. onViewChanged then fills the title, list, empty-state and button fields
 * before calling init(). Clicks on the show-all and show-more buttons are forwarded to
 * onShowAllClicked and onShowMoreClicked. Views made in code go through the build overloads, which
 * call onFinishInflate themselves because no XML inflater will.
 */
package sg.talbenia.dealers.ui.home.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class HomeListingView_
        extends HomeListingView
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeListingView_(Context context) {
        super(context);
        init_();
    }

    public HomeListingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HomeListingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creating the view with new alone would leave it empty, since only XML inflation calls
     * onFinishInflate; build runs it so the returned view already has its children and fields.
     */
    public static HomeListingView build(Context context) {
    	HomeListingView_ view = new HomeListingView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_home_auction_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registering through a temporarily installed notifier ties this listener to this
        // instance's notifier, which onFinishInflate fires; the previous notifier is put back
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomeListingView build(Context context, AttributeSet attrs, int defStyle) {
        HomeListingView_ view = new HomeListingView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static HomeListingView build(Context context, AttributeSet attrs) {
        HomeListingView_ view = new HomeListingView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.internalFindViewById(R.id.home_title));
        titleView = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_view));
        btnHomeShowAll = ((TextView) hasViews.internalFindViewById(R.id.btn_home_show_all));
        homeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.home_recyclerview));
        showMoreBtn = ((TextView) hasViews.internalFindViewById(R.id.show_more_btn));
        emptyText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        emptyImg = ((ImageView) hasViews.internalFindViewById(R.id.empty_img));
        welcomeMessageText = ((TextView) hasViews.internalFindViewById(R.id.empty_message_text));
        // Here the generic result is assigned without a cast, so its type comes from the field it
        // is stored in.
        emptyView = hasViews.internalFindViewById(R.id.empty_view);
        line = hasViews.internalFindViewById(R.id.line);
        btnAction = ((TextView) hasViews.internalFindViewById(2131362061));
        // Each listener is set only when its button exists in the layout; both forward to the
        // superclass handlers with no arguments.
        if (btnHomeShowAll!= null) {
            btnHomeShowAll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeListingView_.this.onShowAllClicked();
                }
            });
        }
        if (showMoreBtn!= null) {
            showMoreBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeListingView_.this.onShowMoreClicked();
                }
            });
        }
        init();
    }

}
