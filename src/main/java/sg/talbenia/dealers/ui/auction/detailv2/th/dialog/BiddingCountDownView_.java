/*
 * Builds a countdown view that inflates view_bidding_countdown into itself and then copies the
 * day, hour, minutes and seconds text views and their card containers into superclass fields
 * before calling the superclass init(). Each constructor registers this object on its own
 * AndroidAnnotations notifier. onFinishInflate is reached either through a build() factory or
 * through the framework's inflater; it inflates once and fires that notifier, which calls back
 * onViewChanged to do the binding.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class BiddingCountDownView_ extends BiddingCountDownView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a second call, for example from build() and then
     * again from an XML inflater, does not inflate the layout twice and duplicate the children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BiddingCountDownView_(Context context) {
        super(context);
        init_();
    }

    public BiddingCountDownView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BiddingCountDownView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from an inflater, so each factory calls it
     * directly to inflate and bind before returning.
     */
    public static BiddingCountDownView build(Context context) {
        BiddingCountDownView_ view = new BiddingCountDownView_(context);
        view.onFinishInflate();
        return view;
    }

    public static BiddingCountDownView build(Context context, AttributeSet attrs) {
        BiddingCountDownView_ view = new BiddingCountDownView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static BiddingCountDownView build(Context context, AttributeSet attrs, int defStyle) {
        BiddingCountDownView_ view = new BiddingCountDownView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_bidding_countdown, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration goes to whichever notifier is current, so this instance's
        // notifier is swapped in just for that call and the previous one is put back, leaving any
        // enclosing registration untouched.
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
        hour = hasViews.internalFindViewById(R.id.hour);
        minutes = hasViews.internalFindViewById(R.id.minutes);
        seconds = hasViews.internalFindViewById(R.id.seconds);
        day = hasViews.internalFindViewById(R.id.day);
        dayPoint = hasViews.internalFindViewById(R.id.day_point);
        dayCard = hasViews.internalFindViewById(R.id.day_card);
        hourCard = hasViews.internalFindViewById(R.id.hour_card);
        minutesCard = hasViews.internalFindViewById(R.id.minutes_card);
        secondsCard = hasViews.internalFindViewById(R.id.seconds_card);
        // Runs only after all nine fields are assigned, so init() can use them; an id absent from
        // the layout leaves its field null.
        init();
    }

}
