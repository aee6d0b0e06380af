/*
 * Subclass of FragmentUploadFields that wires in its views and its auctionString argument through
 * an OnViewChangedNotifier. onCreate makes this fragment's notifier the current one, registers the
 * fragment with it, copies the argument into the field, runs the parent onCreate and then restores
 * the previous notifier. onCreateView keeps the parent's view or inflates fragment_upload_fields.
 * onViewCreated then fires the notifier, so onViewChanged binds the child views, hooks the submit
 * button and calls init(). onDestroyView clears every bound reference, and they stay null until a
 * new view is created.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg;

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

public final class FragmentUploadFields_ extends FragmentUploadFields implements BeanHolder, HasViews, OnViewChangedListener {
    public static final String AUCTION_STRING_ARG = "auctionString";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class. putBean overwrites any earlier instance for the same class, and
     * getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    @Override
    public void onCreate(Bundle bundle) {
        // Making this notifier current before init_ sends the registration in init_, and any made
        // during the parent onCreate, to this fragment's notifier. Restoring it afterwards hands
        // back whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups in those
        // windows return null instead of throwing.
        if (this.contentView_ == null) {
            return null;
        }
        return (T) this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewOnCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.contentView_ = viewOnCreateView;
        // A view supplied by the parent wins, and the layout is inflated only when the parent
        // returns null. attachToRoot is false because the fragment manager adds the returned view
        // to the container itself.
        if (viewOnCreateView == null) {
            this.contentView_ = layoutInflater.inflate(R.layout.fragment_upload_fields, viewGroup, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view tree be collected. onViewChanged
        // assigns them again for the next view.
        this.contentView_ = null;
        this.ltaView = null;
        this.carView = null;
        this.additionalView = null;
        this.auctionView = null;
        this.scrollView = null;
        this.btnSubmit = null;
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This runs before super.onCreate, so auctionString is already set when the parent's
        // onCreate body executes.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This triggers onViewChanged with this fragment as the view source. It must come after
        // onCreateView, because lookups go through contentView_.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> cls) {
        return (T) this.beans_.get(cls);
    }

    @Override
    public <T> void putBean(Class<T> cls, T instance) {
        this.beans_.put(cls, instance);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.ltaView = (UploadLTAView) hasViews.internalFindViewById(R.id.lta_view);
        this.carView = (UploadCarView) hasViews.internalFindViewById(R.id.car_view);
        this.additionalView = (UploadAdditionalView) hasViews.internalFindViewById(R.id.additional_view);
        this.auctionView = (UploadAuctionView) hasViews.internalFindViewById(R.id.auction_view);
        this.scrollView = (NestedScrollView) hasViews.internalFindViewById(R.id.scrollview);
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.btn_submit);
        this.btnSubmit = textView;
        // The listener is attached only when the layout contains btn_submit. Otherwise btnSubmit
        // stays null and no submit click is handled.
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentUploadFields_.this.onSubmitClicked();
                }
            });
        }
        // init() is called last, after every field above is assigned (possibly to null), so the
        // parent's init() sees the bindings.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle arguments = getArguments();
        // A missing bundle or a missing key leaves auctionString at whatever value the parent gave
        // it, instead of overwriting it with null.
        if (arguments != null && arguments.containsKey(AUCTION_STRING_ARG)) {
            this.auctionString = arguments.getString(AUCTION_STRING_ARG);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FragmentUploadFields> {
        @Override
        public FragmentUploadFields build() {
            FragmentUploadFields_ fragmentUploadFields_ = new FragmentUploadFields_();
            fragmentUploadFields_.setArguments(this.args);
            return fragmentUploadFields_;
        }

        public FragmentBuilder_ auctionString(String auctionString) {
            // The value is stored under the key that injectFragmentArguments_ reads. For example,
            // auctionString("x") followed by build() gives a fragment whose auctionString is "x"
            // once onCreate runs.
            this.args.putString(FragmentUploadFields_.AUCTION_STRING_ARG, auctionString);
            return this;
        }
    }
}
