/*
 * Supplies THDetailAwardMessageView with its children by inflating view_award_message into it on
 * the first onFinishInflate, then binding awardImg, awardText and awardLayout. Binding happens in
 * onViewChanged, which is fired through the private OnViewChangedNotifier registered at
 * construction. It ends with init(), so the banner starts hidden. Code that creates the view
 * directly should use a build method, since only onFinishInflate inflates the layout and loadData
 * needs the bound fields.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class THDetailAwardMessageView_ extends THDetailAwardMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and the fields bound at most once per instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailAwardMessageView_(Context context) {
        super(context);
        init_();
    }

    public static THDetailAwardMessageView build(Context context) {
        THDetailAwardMessageView_ instance = new THDetailAwardMessageView_(context);
        // Forces inflation and binding for a view created in code, where the framework will not
        // call onFinishInflate.
        instance.onFinishInflate();
        return instance;
    }

    public THDetailAwardMessageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailAwardMessageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailAwardMessageView build(Context context, AttributeSet attrs) {
        THDetailAwardMessageView_ instance = new THDetailAwardMessageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailAwardMessageView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailAwardMessageView_ instance = new THDetailAwardMessageView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached under this view so the award ids can be found in its own tree.
            inflate(getContext(), R.layout.view_award_message, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers with this instance's notifier and then restores the static current notifier,
        // so other views being built are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // An id not found in the tree comes back as null, and the caller's cast decides the type.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The casts must match the layout: award_text has to be a CustomFont and award_layout a
        // RelativeLayout, or binding throws ClassCastException.
        awardImg = ((ImageView) hasViews.internalFindViewById(R.id.award_img));
        awardText = ((CustomFont) hasViews.internalFindViewById(R.id.award_text));
        awardLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.award_layout));
        // Called only after all three fields are set, so the view is hidden with its children in
        // place and ready for loadData.
        init();
    }

}
