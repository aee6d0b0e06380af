/*
 * Inflates content_detail_starting_soon into THDetailStartingSoonView the first time
 * onFinishInflate runs, whether a build factory or XML inflation makes that call. Unlike the other
 * views in this package it implements HasViews only, binds no fields and calls no init(). As a
 * result, the view-changed notification it fires reaches no listener.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class THDetailStartingSoonView_ extends THDetailStartingSoonView implements HasViews {

    /**
     * Turns true on first inflation, so repeated onFinishInflate calls add the layout only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public THDetailStartingSoonView_(Context context) {
        super(context);
        init_();
    }

    public THDetailStartingSoonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public THDetailStartingSoonView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static THDetailStartingSoonView build(Context context) {
        THDetailStartingSoonView_ instance = new THDetailStartingSoonView_(context);
        // Code-created instances get no framework onFinishInflate, so the factory calls it to
        // inflate the layout.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_detail_starting_soon, this);
            // Nothing was registered on onViewChangedNotifier_, so this call notifies no listener.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the current notifier in and straight back out without registering anything, so the
        // process-wide notifier ends as it started.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast from findViewById; an unknown id yields null.
        return (T) findViewById(id);
    }

    public static THDetailStartingSoonView build(Context context, AttributeSet attrs, int defStyle) {
        THDetailStartingSoonView_ instance = new THDetailStartingSoonView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static THDetailStartingSoonView build(Context context, AttributeSet attrs) {
        THDetailStartingSoonView_ instance = new THDetailStartingSoonView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }
}
