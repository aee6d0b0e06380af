/*
 * Shows the transfer section of the purchase request form: content_pr_transfer_information is
 * inflated into this view, its parent group, recycler view and add-button container are bound into
 * inherited fields, and clicks on btn_add go to onTransferInfoAdd. Constructors register the view
 * on its own notifier. The first onFinishInflate inflates and notifies, which runs onViewChanged
 * and then init(). The build methods create it in code and run onFinishInflate themselves.
 */
package sg.talbenia.dealers.ui.upload.purchase_request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class TransferInformationView_
  extends TransferInformationView
  implements HasViews, OnViewChangedListener
{

    /**
     * Stops a repeated onFinishInflate from inflating the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TransferInformationView_(Context context) {
        super(context);
        init_();
    }

    public TransferInformationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TransferInformationView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static TransferInformationView build(Context context) {
        // A view built in code gets no onFinishInflate from an inflater, so it is called here to
        // inflate children, bind fields and wire the click.
        TransferInformationView_ instance = new TransferInformationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children are added to this view; the notify below binds them and sets
            // the click listener.
            inflate(getContext(), R.layout.content_pr_transfer_information, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current static notifier is swapped only for the registration and then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * A convenience way of building the view.
     */
    public static TransferInformationView build(Context context, AttributeSet attrs, int defStyle) {
        TransferInformationView_ instance = new TransferInformationView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * A convenience way of building the view.
     */
    public static TransferInformationView build(Context context, AttributeSet attrs) {
        TransferInformationView_ instance = new TransferInformationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives a null field; a different view type under the id throws
        // ClassCastException.
        parentGroupView = ((LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view));
        transferRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.transfer_recycler_view));
        btnAddView = ((RelativeLayout) hasViews.internalFindViewById(R.id.btn_add_view));
        {
            // The listener goes on btn_add, a separate id from btn_add_view bound above; if
            // btn_add is absent, no listener is set and onTransferInfoAdd cannot be reached from
            // it.
            View view = hasViews.internalFindViewById(R.id.btn_add);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onTransferInfoAdd();
                    }

                }
                );
            }
        }
        // Called after the fields and the listener are set, so init can use them.
        init();
    }

}
