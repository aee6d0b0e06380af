/*
 * Adds layout inflation and binding to THPriorityPurchaseExplainView. The constructors register
 * the view on a private notifier. The first onFinishInflate, from a build factory or from XML
 * inflation, inflates view_priority_purchase_explain and then fires the notifier. onViewChanged
 * then assigns five fields: the explanation text, the close image, the RelativeLayout frame, the
 * LinearLayout container and the inverted-triangle image. It calls the parent's init() once all
 * five are set.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class THPriorityPurchaseExplainView_ extends THPriorityPurchaseExplainView implements HasViews, OnViewChangedListener {

    /**
     * Records that the layout is in place, so a repeated onFinishInflate from build() or the
     * framework does not inflate it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THPriorityPurchaseExplainView_(Context context) {
        super(context);
        init_();
    }

    public THPriorityPurchaseExplainView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THPriorityPurchaseExplainView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THPriorityPurchaseExplainView build(Context context) {
        // No framework onFinishInflate reaches a view created in code, so the factory calls it to
        // inflate and bind.
        THPriorityPurchaseExplainView_ instance = new THPriorityPurchaseExplainView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must precede the notification, otherwise the five lookups would return
            // null.
            inflate(getContext(), R.layout.view_priority_purchase_explain, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers the listener on this view's own notifier and then restores the notifier that
        // was current before, leaving outer components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; an unknown id yields null and a mismatched type fails at the caller's
        // cast.
        return (T) findViewById(id);
    }

    public static THPriorityPurchaseExplainView build(Context context, AttributeSet attrs) {
        THPriorityPurchaseExplainView_ instance = new THPriorityPurchaseExplainView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static THPriorityPurchaseExplainView build(Context context, AttributeSet attrs, int defStyle) {
        THPriorityPurchaseExplainView_ instance = new THPriorityPurchaseExplainView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each result is cast to its field's type, so the layout must declare matching widget
        // classes for these ids.
        explaintxt = (TextView) hasViews.internalFindViewById(R.id.explain_txt);
        imgClose = (ImageView) hasViews.internalFindViewById(R.id.img_close);
        rlFrame = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_frame);
        frameLayout = (LinearLayout) hasViews.internalFindViewById(R.id.frame_layout);
        imgInvertedTriangle = (ImageView) hasViews.internalFindViewById(R.id.img_inverted_triangle);
        // Called after all five fields are assigned, so init() can use the close image and frames.
        init();
    }
}
