/*
 * Fragment subclass of MalaysiaFragmentAuctionLive that shows the fragment_auction_v2_list layout
 * unless the superclass provides its own view. It binds the swipe-refresh layout, the RecyclerView
 * and the empty-state views to fields, then calls init(). The order is: onCreate registers the
 * fragment on a private notifier, onCreateView records the root, onViewCreated fires the notifier
 * so onViewChanged binds the fields, and onDestroyView nulls them again. FragmentBuilder_ produces
 * instances with arguments attached, and a class-keyed map backs getBean and putBean.
 */
package sg.talbenia.dealers.ui.auction.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class MalaysiaFragmentAuctionLive_
    extends MalaysiaFragmentAuctionLive
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and reset to null in onDestroyView; internalFindViewById depends on it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by Class, so at most one bean per type is kept and a second putBean for the same type
     * overwrites the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Gives null for a type with no stored bean.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ and anything registered during super.onCreate go to this
        // fragment's notifier; restoring the previous notifier afterwards keeps the swap local to
        // this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // With no root view, lookups return null rather than throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is used as is; otherwise the list layout is inflated
        // without attaching, leaving attachment to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_auction_v2_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The bound views are dropped with the root so the fragment does not hold them past the
        // view's lifetime; onViewChanged rebinds them for a new view.
        super.onDestroyView();
        contentView_ = null;
        swipeToRefresh = null;
        auctionListView = null;
        emptyViewContainer = null;
        emptyViewText = null;
        emptyMessageText = null;
        emptyViewImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed after super.onViewCreated so the root is already recorded when the lookups run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MalaysiaFragmentAuctionLive_ .FragmentBuilder_ builder() {
        return new MalaysiaFragmentAuctionLive_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeToRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh));
        auctionListView = ((RecyclerView) hasViews.internalFindViewById(R.id.auction_list_view));
        // Kept as a plain View, so no cast is applied.
        emptyViewContainer = hasViews.internalFindViewById(R.id.empty_view);
        emptyViewText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        emptyMessageText = ((TextView) hasViews.internalFindViewById(R.id.empty_message_text));
        emptyViewImage = ((ImageView) hasViews.internalFindViewById(R.id.empty_img));
        // Runs only after all six fields are assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MalaysiaFragmentAuctionLive_ .FragmentBuilder_, MalaysiaFragmentAuctionLive>
    {


        @Override
        public MalaysiaFragmentAuctionLive build() {
            MalaysiaFragmentAuctionLive_  fragment_ = new MalaysiaFragmentAuctionLive_ ();
            // args comes from the FragmentBuilder base, and setting it before returning lets the
            // fragment read it through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
