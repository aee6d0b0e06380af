package sg.talbenia.dealers.ui.auction.listingv2.auctions.th;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

/**
 * Inflates fragment_my_cars unless the base class supplies a view. Binds tabs and viewpager after
 * onViewCreated and clears them in onDestroyView.
 */
public final class FragmentAuctions_
    extends FragmentAuctions
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only during super.onCreate, and the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, that is before onCreateView or after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class takes precedence over fragment_my_cars.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_cars, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the references once the view is gone. They are set again on the next
        // onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        tabs = null;
        viewpager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding follows super.onViewCreated, so tabs and viewpager are still unset inside the
        // base onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentAuctions_.FragmentBuilder_ builder() {
        return new FragmentAuctions_.FragmentBuilder_();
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
        tabs = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        // This id comes from sg.talbenia.cva.R, not sg.talbenia.dealers.R.
        viewpager = ((NonSwipeableViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager));
        // Called only after both fields are assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentAuctions_.FragmentBuilder_, FragmentAuctions>
    {


        @Override
        public FragmentAuctions build() {
            FragmentAuctions_ fragment_ = new FragmentAuctions_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
