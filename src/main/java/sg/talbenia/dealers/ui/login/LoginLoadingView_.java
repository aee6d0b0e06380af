/*
 * Builds the login loading view by inflating R.layout.content_login_loading into itself, binding
 * six child views to inherited fields and then running the inherited init(). Each constructor
 * registers the instance as a listener on its own OnViewChangedNotifier. The first onFinishInflate
 * inflates the layout and fires that notifier, which calls back onViewChanged to look up the
 * children. The static build methods are for creating the view in code and call onFinishInflate
 * themselves. When the view is inflated from XML the framework makes that call, and the
 * alreadyInflated_ flag stops a second call from inflating twice.
 */
package sg.talbenia.dealers.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class LoginLoadingView_ extends LoginLoadingView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so any later call skips inflation and notification and only
     * reaches super.onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LoginLoadingView_(Context context) {
        super(context);
        init_();
    }

    public LoginLoadingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LoginLoadingView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static LoginLoadingView build(Context context) {
        LoginLoadingView_ instance = new LoginLoadingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_login_loading, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one for a moment so the registration below lands
        // on it. It then restores the previous notifier, so an enclosing component's notifier is
        // left as it was and gets no listener from here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static LoginLoadingView build(Context context, AttributeSet attrs, int defStyle) {
        LoginLoadingView_ instance = new LoginLoadingView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static LoginLoadingView build(Context context, AttributeSet attrs) {
        LoginLoadingView_ instance = new LoginLoadingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = ((ImageView) hasViews.internalFindViewById(R.id.verification_icon));
        loading = ((ProgressBar) hasViews.internalFindViewById(R.id.loading));
        loadingTitle = ((TextView) hasViews.internalFindViewById(R.id.loading_title));
        loadingDesc = ((TextView) hasViews.internalFindViewById(R.id.loading_desc));
        phoneNumber = ((TextView) hasViews.internalFindViewById(R.id.phone_number));
        version = ((TextView) hasViews.internalFindViewById(R.id.version));
        init();
    }

}
