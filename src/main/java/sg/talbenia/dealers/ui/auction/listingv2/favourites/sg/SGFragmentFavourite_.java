/*
 * Subclass of SGFragmentFavourite that fills the inherited view fields from the fragment's layout
 * and then calls init(). In onCreate it briefly makes its own OnViewChangedNotifier the current
 * one, so init_ registers this fragment as a listener on it. onCreateView keeps the root view,
 * inflating fragment_auction_v2_list if the superclass returns none. onViewCreated then fires the
 * notifier, which runs onViewChanged to look up each view by id. onDestroyView clears the root and
 * every bound field, and a builder creates instances that carry an arguments bundle.
 */
package sg.talbenia.dealers.ui.auction.listingv2.favourites.sg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class SGFragmentFavourite_ extends SGFragmentFavourite
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment; listeners registered while it is the current notifier are called
     * when onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root of the current view hierarchy; null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    /**
     * Callers set arguments on the returned builder and call build() to get a fragment that
     * carries them.
     */
    public static SGFragmentFavourite_.FragmentBuilder_ builder() {
        return new SGFragmentFavourite_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before the view exists or after it is destroyed yield null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous current notifier so it can be put back; init_ must
        // run between the two calls so the registration lands on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate also runs while this notifier is current, so any listener it registers is
        // tied to this fragment's notifier as well.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the default layout is inflated only when it
        // returns null, with attachToRoot false so the container is used only for layout
        // parameters.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_auction_v2_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared after super so the superclass teardown can still use them; afterwards
        // nothing refers to the destroyed views.
        super.onDestroyView();
        contentView_ = null;
        swipeToRefresh = null;
        auctionListView = null;
        emptyViewContainer = null;
        emptyViewText = null;
        emptyMessageText = null;
        emptyViewImage = null;
        toListAction = null;
        searchContainer = null;
        biddingExtendedView = null;
        tabLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ was already set by onCreateView, so the lookups in onViewChanged run
        // against the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; the key must be the exact class used in
        // putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        swipeToRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh));
        auctionListView = ((RecyclerView) hasViews.internalFindViewById(R.id.auction_list_view));
        emptyViewContainer = ((View) hasViews.internalFindViewById(R.id.empty_view));
        emptyViewText = ((CustomFont) hasViews.internalFindViewById(R.id.empty_text));
        emptyMessageText = ((CustomFont) hasViews.internalFindViewById(R.id.empty_message_text));
        emptyViewImage = ((ImageView) hasViews.internalFindViewById(R.id.empty_img));
        toListAction = ((CustomFont) hasViews.internalFindViewById(R.id.to_class_list_action));
        searchContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.search_view_container));
        biddingExtendedView = ((TextView) hasViews.internalFindViewById(R.id.bidding_extended));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabsLayout));
        // init() runs only after every field has been assigned, so it can use them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SGFragmentFavourite_.FragmentBuilder_, SGFragmentFavourite>
    {


        @Override
        public SGFragmentFavourite build() {
            SGFragmentFavourite_ fragment_ = new SGFragmentFavourite_();
            // args holds whatever was set on the builder; attaching it here makes it readable from
            // onCreate onward.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
