/*
 * Builds the FragmentUploadImage screen: it supplies its content view, binds the child views and
 * the submit click once the view exists, and keeps a per-class bean map. onCreate registers the
 * fragment on its own notifier. onCreateView keeps the root in contentView_, falling back to
 * fragment_upload_image when the superclass returns null. onViewCreated fires the notifier, whose
 * onViewChanged looks views up by id and runs init(). onDestroyView clears the root and every
 * field bound there, so no views outlive the hierarchy. FragmentBuilder_ creates instances
 * carrying its arguments bundle.
 */
package sg.talbenia.dealers.ui.upload.image;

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

public final class FragmentUploadImage_
    extends FragmentUploadImage
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around both init_ and super.onCreate, so any listener
        // registered during either lands on this fragment's notifier. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Only searches under the root stored by onCreateView. Before that, or after
        // onDestroyView, every lookup returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may supply its own root. Only when it returns null is the default layout
        // inflated, with attachToRoot false because the fragment manager adds the view to
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_upload_image, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        auctionPhotoView = null;
        documentPhotoView = null;
        defectsView = null;
        btnSubmit = null;
        submitView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, when contentView_ is set, so the lookups in
        // onViewChanged can find their views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentUploadImage_.FragmentBuilder_ builder() {
        return new FragmentUploadImage_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds because putBean stores each bean under its own class. A class
        // never put yields null.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        auctionPhotoView = hasViews.internalFindViewById(R.id.auction_photo_view);
        documentPhotoView = hasViews.internalFindViewById(R.id.document_photo_view);
        defectsView = hasViews.internalFindViewById(R.id.defects_view);
        btnSubmit = hasViews.internalFindViewById(R.id.btnSubmit);
        submitView = hasViews.internalFindViewById(R.id.submit_view);
        // If the layout has no btnSubmit, the lookup returns null and no listener is attached.
        // Otherwise clicks go to onSubmitClicked.
        if (btnSubmit!= null) {
            btnSubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FragmentUploadImage_.this.onSubmitClicked();
                }

            }
            );
        }
        init();
    }

    /**
     * build creates this subclass, not the plain FragmentUploadImage, so the binding above runs,
     * and hands it the builder's args bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentUploadImage_.FragmentBuilder_, FragmentUploadImage>
    {

        @Override
        public FragmentUploadImage build() {
            FragmentUploadImage_ fragment_ = new FragmentUploadImage_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
