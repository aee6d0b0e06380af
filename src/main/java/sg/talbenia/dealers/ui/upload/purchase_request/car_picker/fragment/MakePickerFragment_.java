/*
 * Extends MakePickerFragment with AndroidAnnotations wiring that binds its view and starts it.
 * During onCreate the fragment registers itself with its own OnViewChangedNotifier. onCreateView
 * stores the content view, and onViewCreated fires that notifier, which calls back onViewChanged
 * to look up carSelectView and run init(). onDestroyView drops both view references. Instances are
 * meant to come from builder(), whose build() returns this subclass carrying the builder's
 * arguments, so these lifecycle overrides actually run.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment;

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

public final class MakePickerFragment_
        extends MakePickerFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one so init_ registers this fragment
        // there. It is restored after super.onCreate so later registrations by other components go
        // to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // give null rather than a stale view.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating fragment_car_model_picker only when the superclass returned
            // no view.
            contentView_ = inflater.inflate(R.layout.fragment_car_model_picker, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no reference to the destroyed hierarchy is kept; carSelectView stays null
        // until the next onViewChanged.
        contentView_ = null;
        carSelectView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MakePickerFragment_.FragmentBuilder_ builder() {
        return new MakePickerFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        carSelectView = hasViews.internalFindViewById(R.id.picker);
        // Called only after carSelectView is bound, so init() can rely on it.
        init();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MakePickerFragment_.FragmentBuilder_, MakePickerFragment> {

        @Override
        public MakePickerFragment build() {
            MakePickerFragment_ fragment_ = new MakePickerFragment_();
            // args comes from the FragmentBuilder base, so anything put into the builder reaches
            // getArguments() on the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
