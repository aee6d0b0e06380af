/*
 * Wraps SellerAndCalculateView so that it fills itself with the view_sg_home_seller layout, binds
 * the seller recycler view and the calculate layout, and then calls init(). Registration on this
 * view's own notifier happens in each constructor, and the first onFinishInflate call inflates the
 * layout and notifies it, which runs onViewChanged. The build methods make that call immediately
 * for views created in code.
 */
package sg.talbenia.dealers.ui.home.seller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SellerAndCalculateView_
    extends SellerAndCalculateView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps repeated onFinishInflate calls from inflating the layout a second time and adding
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SellerAndCalculateView_(Context context) {
        super(context);
        init_();
    }

    public SellerAndCalculateView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SellerAndCalculateView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SellerAndCalculateView build(Context context) {
        SellerAndCalculateView_ instance = new SellerAndCalculateView_(context);
        // The immediate onFinishInflate call is what inflates and binds a view that was made in
        // code.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_sg_home_seller, this);
            // The notification comes after inflation so that the lookups in onViewChanged succeed.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, whether or not inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, then puts the previous one
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the declared type must match the view in the layout.
        return ((T) findViewById(id));
    }

    public static SellerAndCalculateView build(Context context, AttributeSet attrs, int defStyle) {
        SellerAndCalculateView_ instance = new SellerAndCalculateView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static SellerAndCalculateView build(Context context, AttributeSet attrs) {
        SellerAndCalculateView_ instance = new SellerAndCalculateView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either field stays null if its id is absent from the inflated layout, and neither is
        // checked here.
        sellerRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.seller_recyclerview));
        layoutCalculate = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_calculate));
        // Called after both fields are bound, so init() can configure them.
        init();
    }

}
