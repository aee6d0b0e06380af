/*
 * Makes SGBiddingCountDownView fill itself from the view_bidding_countdown layout and bind its
 * day, hour, minute and second views before its own init() runs. Each constructor registers the
 * instance with its own OnViewChangedNotifier. onFinishInflate then inflates the layout once and
 * fires that notifier, which calls onViewChanged to find each view by id, store it in the
 * inherited fields and finally call init(). The static build methods construct an instance and
 * call onFinishInflate at once, because a view made in code is not finished by a layout inflater.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class SGBiddingCountDownView_
    extends SGBiddingCountDownView
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so any later onFinishInflate call skips inflating and notifying
     * and only runs super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SGBiddingCountDownView_(Context context) {
        super(context);
        init_();
    }

    public SGBiddingCountDownView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SGBiddingCountDownView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Use these build methods when creating the view in code, so the layout and fields are ready
     * on return.
     */
    public static SGBiddingCountDownView build(Context context) {
        SGBiddingCountDownView_ instance = new SGBiddingCountDownView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_bidding_countdown, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super.onFinishInflate runs only after the views are bound and init() has run.
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is static: it is swapped to this instance's, this view is
        // registered on it, and the previous one is restored so it stays current for other
        // registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static SGBiddingCountDownView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SGBiddingCountDownView_ instance = new SGBiddingCountDownView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SGBiddingCountDownView build(Context context, AttributeSet attrs) {
        SGBiddingCountDownView_ instance = new SGBiddingCountDownView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hour = hasViews.internalFindViewById(R.id.hour);
        minutes = hasViews.internalFindViewById(R.id.minutes);
        seconds = hasViews.internalFindViewById(R.id.seconds);
        day = hasViews.internalFindViewById(R.id.day);
        dayPoint = hasViews.internalFindViewById(R.id.day_point);
        dayCard = hasViews.internalFindViewById(R.id.day_card);
        hourCard = hasViews.internalFindViewById(R.id.hour_card);
        minutesCard = hasViews.internalFindViewById(R.id.minutes_card);
        secondsCard = hasViews.internalFindViewById(R.id.seconds_card);
        // init() comes last so it sees every field set. An id missing from the layout leaves its
        // field null.
        init();
    }

}
