/*
 * Subclass of FilterMultiselectionView that inflates its layout into itself and binds the title
 * and grid views through an AndroidAnnotations notifier. Each constructor registers the view as a
 * listener on its own notifier. onFinishInflate inflates content_filter_multiselection once and
 * fires the notifier, which fills the fields and calls init(). The static build methods construct
 * an instance and call onFinishInflate on it at once, so instances made in code return with views
 * bound and init() done.
 */
package sg.talbenia.dealers.ui.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class FilterMultiselectionView_
    extends FilterMultiselectionView
    implements HasViews, OnViewChangedListener
{

    /**
     * XML inflation and the build methods both reach onFinishInflate; this flag lets only the
     * first call add the layout and fire the notifier.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterMultiselectionView_(Context context) {
        super(context);
        init_();
    }

    public FilterMultiselectionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FilterMultiselectionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children to this view, which is what lets internalFindViewById
            // find them.
            inflate(getContext(), R.layout.content_filter_multiselection, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static FilterMultiselectionView build(Context context) {
        // Returns the base type; onFinishInflate is called here because no inflater will call it
        // for a view created in code.
        FilterMultiselectionView_ instance = new FilterMultiselectionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterMultiselectionView build(Context context, AttributeSet attrs) {
        FilterMultiselectionView_ instance = new FilterMultiselectionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterMultiselectionView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FilterMultiselectionView_ instance = new FilterMultiselectionView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to the current notifier, so this view's own notifier is made current
        // just for the call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        // init() uses selectionRecyclerView, so it runs only after both lookups.
        selectionRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.selection_recycler_view));
        init();
    }

}
