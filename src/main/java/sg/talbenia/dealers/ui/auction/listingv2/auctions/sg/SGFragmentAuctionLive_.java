/*
 * Fragment subclass that supplies the auction list layout and binds its views into the parent's
 * fields. onCreate registers the fragment with its own OnViewChangedNotifier, and onCreateView
 * keeps the parent's view or inflates fragment_sg_auction_v2_list. onViewCreated then fires the
 * notifier, so onViewChanged looks up the views, wires the remove-label click and calls init(),
 * and onDestroyView drops all those references again. A class-keyed map stores beans, and
 * FragmentBuilder_ creates instances that carry an argument bundle.
 */
package sg.talbenia.dealers.ui.auction.listingv2.auctions.sg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView;
import sg.talbenia.dealers.ui.partner.view.PartnerEmptyView;

public final class SGFragmentAuctionLive_
    extends SGFragmentAuctionLive
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class: putBean overwrites an earlier entry for the same class, and getBean
     * returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is in the static slot, so this
        // fragment's own notifier is installed first and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // returns null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins; the default layout is inflated only when the
        // parent returns null, with attachToRoot false so it is returned unattached.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_sg_auction_v2_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so clearing these fields stops it from holding a
        // destroyed view tree; onViewChanged binds them again when a new view is created.
        contentView_ = null;
        swipeToRefresh = null;
        auctionListView = null;
        emptyViewContainer = null;
        emptyViewText = null;
        emptyMessageText = null;
        toListAction = null;
        emptyViewImage = null;
        toList = null;
        cateView = null;
        partnerEmptyView = null;
        frameImage = null;
        searchBar = null;
        emptyImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when contentView_ is already set, so the lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SGFragmentAuctionLive_.FragmentBuilder_ builder() {
        return new SGFragmentAuctionLive_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        swipeToRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh));
        auctionListView = ((RecyclerView) hasViews.internalFindViewById(R.id.auction_list_view));
        emptyViewContainer = hasViews.internalFindViewById(R.id.empty_view);
        emptyViewText = ((CustomFont) hasViews.internalFindViewById(R.id.empty_text));
        emptyMessageText = ((CustomFont) hasViews.internalFindViewById(R.id.empty_message_text));
        toListAction = ((CustomFont) hasViews.internalFindViewById(R.id.empty_action));
        emptyViewImage = ((ImageView) hasViews.internalFindViewById(R.id.empty_img));
        toList = ((ImageView) hasViews.internalFindViewById(R.id.image_badge_count));
        cateView = hasViews.internalFindViewById(R.id.cate_view);
        partnerEmptyView = ((PartnerEmptyView) hasViews.internalFindViewById(R.id.partner_empty_view));
        frameImage = ((FrameLayout) hasViews.internalFindViewById(R.id.frame_image));
        searchBar = ((AuctionSearchView) hasViews.internalFindViewById(R.id.search_bar));
        {
            View view = hasViews.internalFindViewById(R.id.iv_remove_label);
            // The view is null when the layout has no iv_remove_label, and then the click gets no
            // handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        SGFragmentAuctionLive_.this.hideTitipJualView();
                    }

                }
                );
            }
        }
        // emptyImage and emptyViewImage end up as the same empty_img ImageView, and both are
        // cleared in onDestroyView.
        emptyImage = emptyViewImage;
        // Runs last so init() sees every field already bound.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SGFragmentAuctionLive_.FragmentBuilder_, SGFragmentAuctionLive>
    {


        @Override
        public SGFragmentAuctionLive build() {
            SGFragmentAuctionLive_ fragment_ = new SGFragmentAuctionLive_();
            // args is the bundle the builder filled in, and it becomes this fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
