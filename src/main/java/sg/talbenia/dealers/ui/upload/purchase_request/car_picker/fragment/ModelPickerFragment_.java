/*
 * Extends ModelPickerFragment with AndroidAnnotations lifecycle wiring. onCreate registers the
 * fragment with a per-instance OnViewChangedNotifier. onCreateView keeps the content view, and
 * onViewCreated fires the notifier, which lands in onViewChanged to bind carSelectView from
 * R.id.picker. Unlike the make picker, no init() follows the binding, so the view shows nothing
 * until loadCarModel is called. Create instances through builder() so this subclass, not the plain
 * parent, is instantiated with the builder's arguments.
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

public final class ModelPickerFragment_
        extends ModelPickerFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen while this fragment's notifier is the static one. Restoring the
        // previous notifier afterwards keeps nested setups from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the onCreateView to onDestroyView window; the cast is unchecked, so a wrong
        // target type fails where the result is assigned.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching (false), since the fragment manager adds the returned
            // view to container itself.
            contentView_ = inflater.inflate(R.layout.fragment_car_model_picker, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // After this, loadCarModel would hit a null carSelectView until the view is recreated and
        // rebound.
        carSelectView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ModelPickerFragment_.FragmentBuilder_ builder() {
        return new ModelPickerFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; putBean for the same class replaces the earlier
        // bean.
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only binding happens here; loading waits for an explicit loadCarModel call.
        carSelectView = hasViews.internalFindViewById(R.id.picker);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ModelPickerFragment_.FragmentBuilder_, ModelPickerFragment> {

        @Override
        public ModelPickerFragment build() {
            ModelPickerFragment_ fragment_ = new ModelPickerFragment_();
            // Builds the subclass so onCreate, onCreateView and onViewCreated above run for the
            // returned fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
