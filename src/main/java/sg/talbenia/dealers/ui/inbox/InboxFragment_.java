/*
 * Binds an inbox fragment to its layout through the AndroidAnnotations view-change protocol.
 * onCreate registers the fragment on its own notifier, and onCreateView keeps the root view.
 * onViewCreated then fires the notifier, so onViewChanged looks up the inbox view through
 * internalFindViewById and calls init(). onDestroyView drops the held views, a class-keyed map
 * serves as the bean store, and builder() creates instances carrying the builder's argument
 * bundle.
 */
package sg.talbenia.dealers.ui.inbox;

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

public final class InboxFragment_
    extends InboxFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own before init_ registers
        // the listener, so the registration lands on onViewChangedNotifier_. Restoring the
        // previous notifier afterwards keeps later registrations made elsewhere from reaching this
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView has run or after onDestroyView, so lookups in either window
        // yield null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass supplies no view; attachToRoot is false because the
            // fragment host adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_inbox, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the destroyed hierarchy be released while the fragment
        // instance lives on.
        contentView_ = null;
        inboxView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InboxFragment_.FragmentBuilder_ builder() {
        return new InboxFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        inboxView = (InboxView) hasViews.internalFindViewById(R.id.inbox_view);
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InboxFragment_.FragmentBuilder_, InboxFragment>
    {


        @Override
        public InboxFragment build() {
            InboxFragment_ fragment_ = new InboxFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
