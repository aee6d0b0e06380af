/*
 * Fragment subclass of MaylaysiaFragmentAuctionCompleted that uses the fragment_auction_v2_list
 * layout when the superclass returns no view, binds its refresh, list and empty-state views to
 * fields, and then calls init(). onCreate registers the fragment on a private notifier.
 * onCreateView stores the root, onViewCreated fires the notifier so onViewChanged runs, and
 * onDestroyView clears the root together with the six bound fields. The nested FragmentBuilder_
 * creates instances with arguments attached, and beans are kept in a map keyed by their class.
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

public final class MaylaysiaFragmentAuctionCompleted_
    extends MaylaysiaFragmentAuctionCompleted
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root of the fragment's view hierarchy; null before onCreateView and after onDestroyView,
     * when internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class; storing again under the same class overwrites the earlier
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Null when nothing was put for the requested class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both init_ and super.onCreate run while this fragment's notifier is current, so
        // listeners registered during either attach to it; the previous notifier is restored after
        // both.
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
        // Guards the window where no view exists, returning null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins; the list layout is the fallback, inflated with
        // attachToRoot false because the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_auction_v2_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Nulling the root and the bound views releases them with the destroyed view; they are
        // bound again on the next onViewCreated.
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
        // Runs after super.onViewCreated has finished, when the root is known, so onViewChanged
        // finds the children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MaylaysiaFragmentAuctionCompleted_ .FragmentBuilder_ builder() {
        return new MaylaysiaFragmentAuctionCompleted_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeToRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_to_refresh));
        auctionListView = ((RecyclerView) hasViews.internalFindViewById(R.id.auction_list_view));
        // Stored as a plain View, so it needs no cast.
        emptyViewContainer = hasViews.internalFindViewById(R.id.empty_view);
        emptyViewText = ((TextView) hasViews.internalFindViewById(R.id.empty_text));
        emptyMessageText = ((TextView) hasViews.internalFindViewById(R.id.empty_message_text));
        emptyViewImage = ((ImageView) hasViews.internalFindViewById(R.id.empty_img));
        // Reached only after all six fields have been assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MaylaysiaFragmentAuctionCompleted_ .FragmentBuilder_, MaylaysiaFragmentAuctionCompleted>
    {


        @Override
        public MaylaysiaFragmentAuctionCompleted build() {
            MaylaysiaFragmentAuctionCompleted_  fragment_ = new MaylaysiaFragmentAuctionCompleted_ ();
            // args is the bundle gathered by the FragmentBuilder base; setting it before the
            // fragment is returned makes it available through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
