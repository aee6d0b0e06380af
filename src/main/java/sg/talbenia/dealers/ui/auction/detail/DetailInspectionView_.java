/*
 * Builds DetailInspectionView with its content inflated from the content_detail_inspection layout,
 * binds its child views and wires two click handlers. Construction registers the instance on a
 * private notifier; onFinishInflate inflates once and fires that notifier, which runs
 * onViewChanged to assign seven fields and attach listeners that call showAll and
 * onViewMoreClicked. The build methods call onFinishInflate themselves so a view created in code
 * is fully bound before use.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DetailInspectionView_
    extends DetailInspectionView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to a single run even if onFinishInflate is called again, which would
     * otherwise add a second copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DetailInspectionView_(Context context) {
        super(context);
        init_();
    }

    public DetailInspectionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DetailInspectionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DetailInspectionView build(Context context) {
        DetailInspectionView_ instance = new DetailInspectionView_(context);
        // Needed because a view created in code gets no inflation callback from the framework.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children go straight under this view, so lookups in internalFindViewById find them.
            inflate(getContext(), R.layout.content_detail_inspection, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the children exist and fields are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through the static current notifier, so it is briefly replaced by this
        // instance's notifier and then put back to leave other views' setup unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's own hierarchy.
        return findViewById(id);
    }

    public static DetailInspectionView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DetailInspectionView_ instance = new DetailInspectionView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DetailInspectionView build(Context context, AttributeSet attrs) {
        DetailInspectionView_ instance = new DetailInspectionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field assignments all finish before any click listener is attached, so handlers never
        // see an unbound field.
        inspectionRecyclerView = hasViews.internalFindViewById(R.id.inspection_recycler_view);
        viewMoreImg = hasViews.internalFindViewById(R.id.view_more);
        tipView = hasViews.internalFindViewById(R.id.tip);
        viewMoreTitle = hasViews.internalFindViewById(R.id.view_more_title);
        rateTv = hasViews.internalFindViewById(R.id.rate);
        inspectionHeadView = hasViews.internalFindViewById(R.id.inspection_head_view);
        naTextView = hasViews.internalFindViewById(R.id.na);
        // These two views are used only to hang click listeners on and are not stored as fields.
        View view_btn_show_all = hasViews.internalFindViewById(R.id.btn_show_all);
        View view_more_view = hasViews.internalFindViewById(R.id.view_more_view);
        {
            View view = view_btn_show_all;
            // Null check lets the layout omit the button; the listener is then simply not set.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Routes the tap to the parent class method through the enclosing
                        // instance.
                        DetailInspectionView_.this.showAll();
                    }

                }
                );
            }
        }
        {
            View view = view_more_view;
            // Same optional handling for the view-more area.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Each tap on the view-more area calls the parent's onViewMoreClicked with
                        // no argument; the clicked view is ignored.
                        DetailInspectionView_.this.onViewMoreClicked();
                    }

                }
                );
            }
        }
    }
}
