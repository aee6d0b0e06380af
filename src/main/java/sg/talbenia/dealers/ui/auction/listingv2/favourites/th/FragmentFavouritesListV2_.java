/*
 * Subclass of FragmentFavouritesListV2 that fills the inherited view fields, including a
 * RevokeUnFollowView, from the fragment's layout and then calls init(). In onCreate it briefly
 * makes its own OnViewChangedNotifier current so init_ registers this fragment on it, then
 * restores the previous notifier. onCreateView keeps the root view, inflating
 * fragment_auction_v2_list when the superclass supplies none. onViewCreated fires the notifier,
 * which runs onViewChanged to look up views by id. onDestroyView clears the root and all bound
 * fields, a builder creates instances carrying an arguments bundle, and a class-keyed map holds
 * beans.
 */
package sg.talbenia.dealers.ui.auction.listingv2.favourites.th;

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
import sg.talbenia.dealers.ui.auction.detailv2.th.view.RevokeUnFollowView;

public final class FragmentFavouritesListV2_ extends FragmentFavouritesListV2
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Listeners registered on this during onCreate are called once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Set in onCreateView and cleared in onDestroyView; lookups depend on it being non-null.
     */
    private View contentView_;

    /**
     * Fragments should be obtained through the builder so arguments are attached before use.
     */
    public static FragmentFavouritesListV2_.FragmentBuilder_ builder() {
        return new FragmentFavouritesListV2_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is nothing to search, so the result is
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers against whichever notifier is current, so it has to run while this
        // fragment's notifier is installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The superclass onCreate also runs under this notifier; the previous one is restored only
        // afterwards.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; the default layout is inflated only when it
        // returns null, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_auction_v2_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first so its teardown can still reach the fields, which are then cleared so
        // the old views can be released.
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
        // revokeUnfollow is cleared along with the rest, so code running between view lifecycles
        // sees null.
        revokeUnfollow = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the root is stored, so the lookups in onViewChanged find the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // An unknown class yields null; keys must match the exact class passed to putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // Putting the same class again overwrites the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout leave their fields null.
        swipeToRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh));
        auctionListView = ((RecyclerView) hasViews.internalFindViewById(R.id.auction_list_view));
        emptyViewContainer = ((View) hasViews.internalFindViewById(R.id.empty_view));
        emptyViewText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        emptyMessageText = ((TextView) hasViews.internalFindViewById(R.id.empty_message_text));
        emptyViewImage = ((ImageView) hasViews.internalFindViewById(R.id.empty_img));
        toListAction = ((TextView) hasViews.internalFindViewById(R.id.to_class_list_action));
        searchContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.search_view_container));
        biddingExtendedView = ((TextView) hasViews.internalFindViewById(R.id.bidding_extended));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabsLayout));
        revokeUnfollow = ((RevokeUnFollowView) hasViews.internalFindViewById(R.id.revoke_unfollow));
        // init() runs last, once every field including revokeUnfollow has been assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentFavouritesListV2_.FragmentBuilder_, FragmentFavouritesListV2>
    {


        @Override
        public FragmentFavouritesListV2 build() {
            FragmentFavouritesListV2_ fragment_ = new FragmentFavouritesListV2_();
            // args is the bundle built up on the builder, so the fragment can read it from
            // onCreate onward.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
