/*
 * Inflates the content_home_list layout into a PromotionView once, binds the title, the show-all
 * button and the RecyclerView to the inherited fields, wires the button to onShowAllClicked and
 * then calls init(). The constructors register the view on its own notifier. onFinishInflate
 * inflates the layout and notifies, which runs onViewChanged. The build factories call
 * onFinishInflate directly so that views created in code come back ready to use.
 */
package sg.talbenia.dealers.ui.home.promotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PromotionView_ extends PromotionView implements HasViews, OnViewChangedListener {

    /**
     * Owned per instance; init_ registers this view on it so that onFinishInflate's notification
     * reaches onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps inflation and binding to a single run per instance.
     */
    private boolean alreadyInflated_ = false;

    public PromotionView_(Context context) {
        super(context);
        init_();
    }

    public PromotionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PromotionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view made in code gets no framework onFinishInflate call, so it is called here before the
     * view is returned.
     */
    public static PromotionView build(Context context) {
        PromotionView_ view = new PromotionView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children are attached under this view, where internalFindViewById looks
            // them up.
            inflate(getContext(), R.layout.content_home_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration and then restores the previous
        // one, since registration targets the current notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static PromotionView build(Context context, AttributeSet attrs, int defStyle) {
        PromotionView_ view = new PromotionView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    public static PromotionView build(Context context, AttributeSet attrs) {
        PromotionView_ view = new PromotionView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The id lookups and casts require a TextView for the title and button and a RecyclerView
        // for the list; any missing id leaves its field null.
        title = (TextView) hasViews.internalFindViewById(R.id.home_title);
        btnHomeShowAll = (TextView) hasViews.internalFindViewById(R.id.btn_home_show_all);
        homeRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.home_recyclerview);

        // The click handler is attached only when the layout actually contains the show-all
        // button.
        if (btnHomeShowAll != null) {
            btnHomeShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromotionView_.this.onShowAllClicked();
                }
            });
        }
        // Runs after binding, so init() sees the assigned fields and the button's click handler.
        init();
    }

}
