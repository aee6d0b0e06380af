/*
 * Subclass of OwnerInformationFragment wired through the AndroidAnnotations runtime. onCreate
 * makes this fragment's notifier current while the superclass onCreate runs and registers the
 * fragment as its listener. onCreateView falls back to inflating the thai_owner_information
 * layout. onViewCreated then fires the notifier, so onViewChanged attaches the next button's click
 * to submit() and calls init(). The content view is held in contentView_ for id lookups and
 * cleared in onDestroyView.
 */
package sg.talbenia.dealers.ui.upload.th.fragment.owner_information;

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

public final class OwnerInformationFragment_
    extends OwnerInformationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Made current only during onCreate, so the listener registered then is the one notified once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;


    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The superclass view takes priority; the layout is inflated only when it returns
            // null, and it is not attached here because the framework adds it to the container.
            contentView_ = super.onCreateView(inflater, container, savedInstanceState);
            if ((contentView_ == null)) {
                contentView_ = inflater.inflate(R.layout.thai_owner_information, container, false);
            }
            return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OwnerInformationFragment_.FragmentBuilder_ builder() {
        return new OwnerInformationFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, so lookups in those windows
        // return null instead of throwing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    /**
     * Per-instance beans keyed by class; a second putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored only after super.onCreate, so the registration in
        // init_ lands on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_btn_apply_next = hasViews.internalFindViewById(R.id.btn_apply_next_to_image);
        // The click listener is attached only when the layout actually contains the button.
        if (view_btn_apply_next!= null) {
            view_btn_apply_next.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    submit();
                }

            });
        }
        // Runs after the listener is wired, and again each time the view is recreated.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OwnerInformationFragment_.FragmentBuilder_, OwnerInformationFragment>
    {


        @Override
        public OwnerInformationFragment build() {
            // Whatever was put into the builder's args bundle becomes the fragment's arguments.
            OwnerInformationFragment_ fragment_ = new OwnerInformationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
