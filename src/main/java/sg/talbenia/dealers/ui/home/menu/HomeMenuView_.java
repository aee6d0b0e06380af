/*
 * Inflates the content_home_menu_view layout into a HomeMenuView once, binds its two HomeMenuItem
 * children to the inherited fields and then calls the inherited init(). Each constructor registers
 * the view on its own notifier. onFinishInflate inflates the layout and fires that notifier, which
 * runs onViewChanged to look up the children. The build factories construct the view and call
 * onFinishInflate themselves, because the framework only calls it after inflating a view from XML.
 */
package sg.talbenia.dealers.ui.home.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.HomeMenuItem;

public final class HomeMenuView_
        extends HomeMenuView
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; init_ registers this view on it, so the notifyViewChanged call in
     * onFinishInflate reaches onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards inflation and binding so they happen at most once per instance, even if
     * onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    public HomeMenuView_(Context context) {
        super(context);
        init_();
    }

    public HomeMenuView_(Context context,  AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    public HomeMenuView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init_();
    }

    /**
     * Created in code, the view gets no framework onFinishInflate call, so it is called here to
     * inflate and bind the children before the view is returned.
     */
    public static HomeMenuView build(Context context) {
        HomeMenuView_ homeMenuView_ = new HomeMenuView_(context);
        homeMenuView_.onFinishInflate();
        return homeMenuView_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children to this view, which is where
            // internalFindViewById searches.
            inflate(getContext(), R.layout.content_home_menu_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, outside the guard, so the superclass still receives each callback.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier replaceNotifier last set, so this swaps in the
        // view's own notifier, registers, and then restores the previous one for any enclosing
        // code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static HomeMenuView build(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        HomeMenuView_ view = new HomeMenuView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static HomeMenuView build(
            Context context,
            AttributeSet attributeSet) {
        HomeMenuView_ view = new HomeMenuView_(context, attributeSet);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must resolve to a HomeMenuItem or the cast throws; an id absent from the layout
        // leaves the field null.
        usedCarMenu = (HomeMenuItem) hasViews.internalFindViewById(R.id.menu_used_car_auctions);
        depreciationCalcMenu = (HomeMenuItem) hasViews.internalFindViewById(R.id.menu_depre_calculator);

        // Called after both fields are assigned, so init() can use them.
        init();
    }

}
