/*
 * Binds OfflinePreviewListingFragment's views to fragment_offline_preview_listing and takes its
 * name from the fragment arguments. In onCreate, init_ registers on the fragment's own notifier
 * and copies the name argument before the superclass onCreate runs. onViewCreated then fires the
 * notifier so onViewChanged assigns the views and calls init(). onDestroyView clears those fields
 * again. Callers pass the name through builder().name(...), which stores it under NAME_ARG for
 * injectFragmentArguments_ to read.
 */
package sg.talbenia.dealers.ui.offline.listing;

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

public final class OfflinePreviewListingFragment_ extends OfflinePreviewListingFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The builder's name() and injectFragmentArguments_ both use this key, so changing it affects
     * both ends together.
     */
    public static final String NAME_ARG = "name";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap scopes the listener registration in init_ to this fragment's notifier.
        // The old notifier comes back once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no view is held.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only if the superclass returns no view, and not attached here because the
            // fragment manager adds it.
            contentView_ = inflater.inflate(R.layout.fragment_offline_preview_listing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every bound field lets the fragment exist without its view while still dropping
        // the destroyed views.
        contentView_ = null;
        swipeToRefresh = null;
        frameLayout = null;
        emptyViewContainer = null;
        emptyViewImage = null;
        emptyViewText = null;
        emptyMessageText = null;
        toListAction = null;
        frameImage = null;
        emptyImage = null;
        auctionListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Because this runs before super.onCreate, name is already set when the superclass
        // onCreate executes.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bindings come after super.onViewCreated, so init() sees a complete view tree.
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
        // Each field is looked up by its id in this fragment's own layout. An id that is not
        // present leaves its field null.
        swipeToRefresh = hasViews.internalFindViewById(R.id.swipe_to_refresh);
        frameLayout = hasViews.internalFindViewById(R.id.frame_layout);
        emptyViewContainer = hasViews.internalFindViewById(R.id.empty_view_container);
        emptyViewImage = hasViews.internalFindViewById(R.id.empty_view_image);
        emptyViewText = hasViews.internalFindViewById(R.id.empty_view_message);
        emptyMessageText = hasViews.internalFindViewById(R.id.empty_message_text);
        toListAction = hasViews.internalFindViewById(R.id.to_list);
        frameImage = hasViews.internalFindViewById(R.id.frame_image);
        emptyImage = hasViews.internalFindViewById(R.id.empty_image);
        auctionListView = hasViews.internalFindViewById(R.id.auctionListView);
        // init() runs after every field above is set.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // If there are no arguments or no name key, setName is never called and name keeps its
        // earlier value. builder().name(null) stores a null entry, so containsKey is true and
        // setName(null) is called.
        if (args_ != null) {
            if (args_.containsKey(NAME_ARG)) {
                setName(args_.getString(NAME_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OfflinePreviewListingFragment> {

        @Override
        public OfflinePreviewListingFragment build() {
            OfflinePreviewListingFragment_ fragment_ = new OfflinePreviewListingFragment_();
            // Returns this subclass with the collected arguments, so argument injection and
            // binding both take place.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ name(String name) {
            // Writes the name under NAME_ARG and returns this builder so calls can be chained
            // before build().
            args.putString(NAME_ARG, name);
            return this;
        }
    }
}
