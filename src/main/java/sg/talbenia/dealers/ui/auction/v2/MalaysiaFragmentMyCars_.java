/*
 * Fragment subclass of MalaysiaFragmentMyCars that falls back to the fragment_my_cars layout when
 * the superclass creates no view. It binds a TabLayout and a NonSwipeableViewPager to fields, then
 * calls init(). onCreate registers the fragment on its own notifier, onCreateView records the
 * root, onViewCreated fires the notifier to run onViewChanged, and onDestroyView clears the root
 * and both fields. A nested builder returns instances with arguments set, and getBean and putBean
 * share a map keyed by class.
 */
package sg.talbenia.dealers.ui.auction.v2;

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

public final class MalaysiaFragmentMyCars_
    extends MalaysiaFragmentMyCars
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view; null outside the span between onCreateView and onDestroyView, during which
     * internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One entry per Class; a repeated putBean for a class replaces the stored bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        // A class with no stored bean yields null.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this fragment's notifier current through init_ and super.onCreate, so
        // registrations made in either go to it, then puts back whatever notifier was current
        // before.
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
        if (contentView_ == null) {
            return null;
        }
        // Looks up only inside this fragment's root view.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass view when there is one; otherwise it inflates fragment_my_cars
        // unattached, since the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_cars, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // tabs and viewpager are cleared with the root so the fragment keeps no references to
        // destroyed views.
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
        // Must follow super.onViewCreated, by which point contentView_ is set and the lookups can
        // succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MalaysiaFragmentMyCars_ .FragmentBuilder_ builder() {
        return new MalaysiaFragmentMyCars_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabs = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        // The pager id is resolved from sg.talbenia.cva.R, not from this module's R.
        viewpager = ((NonSwipeableViewPager) hasViews.internalFindViewById(sg.talbenia.cva.R.id.viewpager));
        // Called once both fields are assigned; either may be null if its id is missing from the
        // view.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MalaysiaFragmentMyCars_ .FragmentBuilder_, MalaysiaFragmentMyCars>
    {


        @Override
        public MalaysiaFragmentMyCars build() {
            MalaysiaFragmentMyCars_  fragment_ = new MalaysiaFragmentMyCars_ ();
            // Attaches the builder's accumulated args bundle, which the fragment can later read
            // through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
