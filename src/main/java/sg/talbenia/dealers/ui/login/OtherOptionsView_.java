/*
 * Inflates R.layout.content_login_other_options into an OtherOptionsView, binds its phone text,
 * two selection images and continue control to inherited fields, and then calls init(). Each
 * constructor ties the instance to its own notifier. onFinishInflate inflates once and fires that
 * notifier, and onViewChanged does the binding. The build overloads run onFinishInflate straight
 * after construction.
 */
package sg.talbenia.dealers.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class OtherOptionsView_ extends OtherOptionsView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OtherOptionsView_(Context context) {
        super(context);
        init_();
    }

    public OtherOptionsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OtherOptionsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static OtherOptionsView build(Context context) {
        OtherOptionsView_ instance = new OtherOptionsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view, which
            // is what lets findViewById on this view reach them.
            inflate(getContext(), R.layout.content_login_other_options, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static OtherOptionsView build(Context context, AttributeSet attrs, int defStyle) {
        OtherOptionsView_ instance = new OtherOptionsView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static OtherOptionsView build(Context context, AttributeSet attrs) {
        OtherOptionsView_ instance = new OtherOptionsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvPhone = ((TextView) hasViews.internalFindViewById(R.id.tv_phone));
        ivSelectWhatsapp = ((ImageView) hasViews.internalFindViewById(R.id.iv_select_whatsapp));
        ivSelectSms = ((ImageView) hasViews.internalFindViewById(R.id.iv_select_sms));
        // No cast is written here, so the generic return type is inferred from the btnContinue
        // field. A view of a mismatched type fails at this assignment.
        btnContinue = hasViews.internalFindViewById(R.id.btn_continue);
        init();
    }

}
