/*
 * Subclass of FragmentIdUploadFields that wires its layout, child views, submit click and the
 * auctionString argument into the fragment lifecycle. onCreate registers the fragment with its own
 * notifier and copies the argument. onCreateView inflates fragment_upload_fields unless the
 * superclass already returned a view. onViewCreated then fires the notifier, which calls
 * onViewChanged to look up the children, attach the click listener and run init(). onDestroyView
 * drops the root and all six child references, and instances come from builder(), which puts the
 * argument in the fragment's Bundle.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class FragmentIdUploadFields_
    extends FragmentIdUploadFields
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key written by FragmentBuilder_.auctionString and read by injectFragmentArguments_,
     * so both sides must keep the same string.
     */
    public final static String AUCTION_STRING_ARG = "auctionString";
    /**
     * Root view from onCreateView; null before creation and after onDestroyView, and
     * internalFindViewById returns null during those periods.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage behind getBean/putBean, keyed by class, so a second putBean for the same class
     * replaces the first bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration inside init_ lands on it; the
        // previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so auctionString is already filled when the superclass's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView would have no root to search, so they
        // yield null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; the fixed layout is only a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_upload_fields, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view lets the old view tree be released while the
        // fragment instance lives on, for example on the back stack.
        contentView_ = null;
        idCarView = null;
        idDocView = null;
        idAuctionView = null;
        idSellerView = null;
        btnSubmit = null;
        scrollView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so contentView_ is set and onViewChanged(this) can
        // resolve ids through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout gives null, and a view of another type makes the cast
        // throw ClassCastException.
        idCarView = ((UploadIdCarView) hasViews.internalFindViewById(R.id.id_car_view));
        idDocView = ((UploadIdDocumentView) hasViews.internalFindViewById(R.id.id_document_view));
        idAuctionView = ((UploadIdAuctionView) hasViews.internalFindViewById(R.id.id_auction_view));
        idSellerView = ((UploadIdSellerView) hasViews.internalFindViewById(R.id.id_seller_view));
        btnSubmit = ((TextView) hasViews.internalFindViewById(R.id.btn_submit));
        scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.scrollview));
        // The listener is attached only when the layout contains btn_submit; otherwise clicks are
        // never wired.
        if (btnSubmit!= null) {
            btnSubmit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSubmitClicked();
                }
            });
        }
        // init() runs last, so every view field above is already assigned when it starts.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Missing arguments or a missing key leave auctionString at its current value rather than
        // setting it to null.
        if (args!= null) {
            if (args.containsKey(AUCTION_STRING_ARG)) {
                auctionString = args.getString(AUCTION_STRING_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FragmentIdUploadFields>
    {


        @Override
        public FragmentIdUploadFields build() {
            // Always creates the subclass so the lifecycle wiring above applies, even though the
            // declared return type is the base fragment.
            FragmentIdUploadFields_ fragment_ = new FragmentIdUploadFields_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ auctionString(String auctionString) {
            // Stored under AUCTION_STRING_ARG in the builder's Bundle, which build() hands to
            // setArguments.
            args.putString(AUCTION_STRING_ARG, auctionString);
            return this;
        }

    }

}
