/*
 * Gives a THDetailDefectsView its children by inflating content_thailand_detail_cacat into it on
 * the first onFinishInflate. It then binds title, imageNum, rlImage and cacatRecyclerView before
 * calling the parent's init(). Construction registers the instance with a private
 * OnViewChangedNotifier, and inflation fires it to reach onViewChanged. A build method should be
 * used when creating the view in code, since the constructors never inflate on their own.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class THDetailDefectsView_ extends THDetailDefectsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set once the layout has been inflated so repeat calls skip straight to super.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailDefectsView_(Context context) {
        super(context);
        init_();
    }

    public static THDetailDefectsView build(Context context) {
        THDetailDefectsView_ instance = new THDetailDefectsView_(context);
        // Triggers inflation and binding that the framework would otherwise do only for views
        // created from XML.
        instance.onFinishInflate();
        return instance;
    }

    public THDetailDefectsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailDefectsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailDefectsView build(Context context, AttributeSet attrs) {
        THDetailDefectsView_ instance = new THDetailDefectsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailDefectsView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailDefectsView_ instance = new THDetailDefectsView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaching the inflated children to this view lets the lookups in onViewChanged find
            // the defect section's ids.
            inflate(getContext(), R.layout.content_thailand_detail_cacat, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this listener on the instance's own notifier and restores the previous static
        // one, in that order.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null for an id the inflated tree does not contain; callers cast the result.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each cast must match the layout, for example cacat_recyclerview must be a RecyclerView.
        // An absent id leaves its field null.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        imageNum = ((TextView) hasViews.internalFindViewById(R.id.image_num));
        rlImage = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_image));
        cacatRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.cacat_recyclerview));
        // init() comes after every field is bound, so it can set up the recycler view and labels
        // without meeting unset fields.
        init();
    }

}
