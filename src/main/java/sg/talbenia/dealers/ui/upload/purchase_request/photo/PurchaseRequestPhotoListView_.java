/*
 * Fills a PurchaseRequestPhotoListView with the content_pr_photo_list layout and binds its
 * children. Each constructor registers the view with its own OnViewChangedNotifier. The first
 * onFinishInflate inflates the layout into this view and notifies, which runs onViewChanged to
 * look up the parent group and the three PRPhotoView children before calling init(). Code that
 * creates the view should use a build method, because build calls onFinishInflate itself.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PurchaseRequestPhotoListView_
    extends PurchaseRequestPhotoListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a repeated onFinishInflate only reaches the superclass and never
     * adds the layout twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PurchaseRequestPhotoListView_(Context context) {
        super(context);
        init_();
    }

    public PurchaseRequestPhotoListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PurchaseRequestPhotoListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view made in code is never inflated from XML, so onFinishInflate is called here to attach
     * the layout and bind the fields.
     */
    public static PurchaseRequestPhotoListView build(Context context) {
        PurchaseRequestPhotoListView_ instance = new PurchaseRequestPhotoListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_pr_photo_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register the view as its listener,
        // then restores whatever notifier was current, so other views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a child of another type fails with ClassCastException at the caller's
        // cast, and a missing id gives null.
        return ((T) findViewById(id));
    }

    public static PurchaseRequestPhotoListView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PurchaseRequestPhotoListView_ instance = new PurchaseRequestPhotoListView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static PurchaseRequestPhotoListView build(Context context, AttributeSet attrs) {
        PurchaseRequestPhotoListView_ instance = new PurchaseRequestPhotoListView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
        carPhoto = ((PRPhotoView) hasViews.internalFindViewById(R.id.car_photo_view));
        documentPhoto = ((PRPhotoView) hasViews.internalFindViewById(R.id.document_photo_view));
        defectsPhoto = ((PRPhotoView) hasViews.internalFindViewById(R.id.defects_view));
        init();
    }

}
