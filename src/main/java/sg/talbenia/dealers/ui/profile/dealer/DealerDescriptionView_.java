/*
 * Inflates the dealer description layout into this view and binds its children. Each constructor
 * registers the view with its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, which calls onViewChanged to bind the text field, wire the edit button and run
 * init. The build methods call onFinishInflate themselves, since views created in code get no such
 * callback from the framework.
 */
package sg.talbenia.dealers.ui.profile.dealer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class DealerDescriptionView_
    extends DealerDescriptionView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DealerDescriptionView_(Context context) {
        super(context);
        init_();
    }

    public DealerDescriptionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DealerDescriptionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DealerDescriptionView build(Context context) {
        DealerDescriptionView_ instance = new DealerDescriptionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            // Set before inflating so that any repeat call skips inflation and rebinding.
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_profile_dealer_description, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only while registering, then restores the previous
        // one so views constructed later don't register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast is erased, so a wrong view type only fails at the caller's own cast,
        // and an unknown id returns null.
        return ((T) findViewById(id));
    }

    public static DealerDescriptionView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DealerDescriptionView_ instance = new DealerDescriptionView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DealerDescriptionView build(Context context, AttributeSet attrs) {
        DealerDescriptionView_ instance = new DealerDescriptionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        View view_btn_edit_description = hasViews.internalFindViewById(R.id.btn_edit_description);
        // Only the button is null-checked, so a layout without it leaves editing unwired instead
        // of throwing.
        if (view_btn_edit_description!= null) {
            view_btn_edit_description.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DealerDescriptionView_.this.onEditDescClicked();
                }

            });
        }
        init();
    }

}
