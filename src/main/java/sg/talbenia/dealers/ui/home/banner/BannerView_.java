/*
 * Adds layout inflation and child-view binding to BannerView. Each constructor registers the
 * instance with its own OnViewChangedNotifier. onFinishInflate then inflates the banner layout
 * into the view once and fires that notifier, whose callback onViewChanged fills the pager and
 * indicator fields and calls init(). The static build overloads create a view from code and run
 * onFinishInflate themselves, since otherwise only XML inflation triggers it.
 */
package sg.talbenia.dealers.ui.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator;
import sg.talbenia.dealers.control.viewpager.AutoScrollViewPager;

public final class BannerView_
        extends BannerView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated, and its children added again, if onFinishInflate is
     * called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BannerView_(Context context) {
        super(context);
        init_();
    }

    public BannerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BannerView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static BannerView build(Context context) {
    	BannerView_ view = new BannerView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_banner, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the listener registration below lands on it rather than
        // on whichever notifier is current, then restores the previous one so other registrations
        // in progress are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BannerView build(Context context, AttributeSet attrs, int defStyle) {
        BannerView_ view = new BannerView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static BannerView build(Context context, AttributeSet attrs) {
        BannerView_ view = new BannerView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before init() so that it can use them; an id missing from the
        // layout leaves its field null.
        viewpager = ((AutoScrollViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager));
        circleIndicator = ((InfiniteCirculatorIndicator) hasViews.internalFindViewById(R.id.circle_indicator_home));
        init();
    }

}
