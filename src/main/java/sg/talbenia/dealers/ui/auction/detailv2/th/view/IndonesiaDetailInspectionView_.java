/*
 * Subclass of IndonesiaDetailInspectionView that fills itself with the inspection content layout.
 * It binds the recycler view, the header and view-more views, the tip layout and the rate, pass,
 * fail and NA text views, and attaches two click handlers. Each constructor registers the view
 * with its own notifier, and the first onFinishInflate inflates the layout, which triggers
 * onViewChanged and then the parent's init(). The build factories call onFinishInflate right after
 * construction, so a view made in code is bound before it is returned.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class IndonesiaDetailInspectionView_ extends IndonesiaDetailInspectionView implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated only once, even when build and the framework both call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IndonesiaDetailInspectionView_(Context context) {
        super(context);
        init_();
    }

    public IndonesiaDetailInspectionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public IndonesiaDetailInspectionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Without the onFinishInflate call, a view created in code would have no children and all its
     * fields would be null.
     */
    public static IndonesiaDetailInspectionView build(Context context) {
        IndonesiaDetailInspectionView_ instance = new IndonesiaDetailInspectionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag is set before inflating, so a call made again while inflation is in progress
        // does not inflate twice.
        if (! alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.content_indonesia_detail_inspection, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap lasts only for registration, so this view is attached to its own notifier and
        // the previously current notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong type fails at the assignment in onViewChanged, and a missing id
        // yields null.
        return (T) findViewById(id);
    }

    public static IndonesiaDetailInspectionView build(Context context, AttributeSet attrs, int defStyleAttr) {
        IndonesiaDetailInspectionView_ instance = new IndonesiaDetailInspectionView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static IndonesiaDetailInspectionView build(Context context, AttributeSet attrs) {
        IndonesiaDetailInspectionView_ instance = new IndonesiaDetailInspectionView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        inspectionRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.inspection_recycler_view);
        viewMoreImg = (ImageView) hasViews.internalFindViewById(R.id.view_more);
        tipView = (RelativeLayout) hasViews.internalFindViewById(R.id.tip);
        viewMoreTitle = (TextView) hasViews.internalFindViewById(R.id.view_more_title);
        rateTv = (TextView) hasViews.internalFindViewById(R.id.rate);
        pass = (TextView) hasViews.internalFindViewById(R.id.pass);
        fail = (TextView) hasViews.internalFindViewById(R.id.fail);
        inspectionHeadView = (View) hasViews.internalFindViewById(R.id.inspection_head_view);
        naTextView = (TextView) hasViews.internalFindViewById(R.id.na);
        // These two views are kept only as locals, because they are used only to attach click
        // handlers.
        View viewBtnShowAll = hasViews.internalFindViewById(R.id.btn_show_all);
        View viewMoreView = hasViews.internalFindViewById(R.id.view_more_view);
        // Each handler is attached only when its view exists; otherwise showAll or
        // onViewMoreClicked is never reached by a click.
        if (viewBtnShowAll!= null) {
            viewBtnShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAll();
                }
            });
        }
        if (viewMoreView!= null) {
            viewMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewMoreClicked();
                }
            });
        }
        // init() runs last, after all fields and listeners are set up.
        init();
    }

}
