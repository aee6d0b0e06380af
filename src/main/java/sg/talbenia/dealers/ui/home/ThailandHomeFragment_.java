/*
 * Subclass of ThailandHomeFragment that supplies the home layout, binds twelve header, menu,
 * section and button views by id and then runs init(). onCreate installs this fragment's notifier
 * just long enough for init_ to register the fragment as its listener. onViewCreated fires that
 * notifier, and onViewChanged does its lookups through internalFindViewById against the stored
 * root. The root lives in contentView_ from onCreateView until onDestroyView clears it. Instances
 * come from builder(), which passes them the collected arguments.
 */
package sg.talbenia.dealers.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

/**
 * Inflates R.layout.fragment_home_thailand, binds the header, menus and home sections, then calls
 * init().
 */
public final class ThailandHomeFragment_ extends ThailandHomeFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean storage belongs to each fragment, and getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so registrations made while this
        // fragment is being created bind to its own notifier and to no other.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Outside the view's lifetime, lookups return null rather than throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view. attachToRoot is false
        // because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home_thailand, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root means a recreated view is bound afresh, and the old hierarchy is not
        // kept alive.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling this after super.onViewCreated keeps binding and init() until the view exists;
        // it runs again for every new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null.
        promotionView = hasViews.internalFindViewById(R.id.promotion_view);
        topBlogView = hasViews.internalFindViewById(R.id.top_blogs_view);
        topRewardView = hasViews.internalFindViewById(R.id.top_rewards_view);
        listingView = hasViews.internalFindViewById(R.id.listing_view);
        recommendedView = hasViews.internalFindViewById(R.id.recommended_view);
        popularCategoryView = hasViews.internalFindViewById(R.id.popular_category_view);
        userName = hasViews.internalFindViewById(R.id.user_name);
        userType = hasViews.internalFindViewById(R.id.user_type);
        simpleMenuContainer = hasViews.internalFindViewById(R.id.simple_menu_container);
        myCarsButton = hasViews.internalFindViewById(R.id.my_cars_button);
        myBookingsButton = hasViews.internalFindViewById(R.id.my_bookings_button);
        bookNowButton = hasViews.internalFindViewById(R.id.book_now_button);
        // init() runs only after all twelve fields have been assigned, so it can rely on them.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ThailandHomeFragment> {

        @Override
        public ThailandHomeFragment build() {
            ThailandHomeFragment_ fragment_ = new ThailandHomeFragment_();
            // args carries whatever the builder collected, and it becomes the fragment's
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
