/*
 * Builds a priority-purchase dialog body by inflating dialog_priority_purchase into itself and
 * binding its close control, price, confirm button, title, priority layout, no-priority view and
 * explanation view to superclass fields. Each constructor registers the object on a private
 * notifier. The first onFinishInflate, from a build() factory or an XML inflater, inflates the
 * layout and fires that notifier. That in turn calls onViewChanged, and the callback ends once the
 * fields are assigned.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PriorityPurchaseView_ extends PriorityPurchaseView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is reached more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PriorityPurchaseView_(Context context) {
        super(context);
        init_();
    }

    public PriorityPurchaseView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PriorityPurchaseView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Forces inflation and binding because a view constructed in code gets no onFinishInflate from
     * an inflater.
     */
    public static PriorityPurchaseView build(Context context) {
        PriorityPurchaseView_ view = new PriorityPurchaseView_(context);
        view.onFinishInflate();
        return view;
    }

    public static PriorityPurchaseView build(Context context, AttributeSet attrs) {
        PriorityPurchaseView_ view = new PriorityPurchaseView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static PriorityPurchaseView build(Context context, AttributeSet attrs, int defStyle) {
        PriorityPurchaseView_ view = new PriorityPurchaseView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; super.onFinishInflate runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_priority_purchase, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier current so the static registration lands on
        // it, then restores whichever was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches the children just attached by inflation; an id not in the layout
        // gives a null field.
        priorityPurchaseClose = hasViews.internalFindViewById(R.id.priority_purchase_close);
        price = hasViews.internalFindViewById(R.id.price);
        confirmBtn = hasViews.internalFindViewById(R.id.confirm_button);
        title = hasViews.internalFindViewById(R.id.title);
        priorityLayout = hasViews.internalFindViewById(R.id.priority_layout);
        noPriority = hasViews.internalFindViewById(R.id.no_priority);
        purchaseExplain = hasViews.internalFindViewById(R.id.purchase_explain);
    }

}
