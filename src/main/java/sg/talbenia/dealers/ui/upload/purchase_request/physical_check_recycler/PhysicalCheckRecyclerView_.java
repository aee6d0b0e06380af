/*
 * Builds the physical check list view and binds its child views. Each constructor registers this
 * view as the listener on its own notifier. The first onFinishInflate call inflates
 * content_pr_physical_check_recycler into this view and fires that notifier, whose callback binds
 * parentGroupView and recyclerView and then calls init(). The static build methods construct an
 * instance and call onFinishInflate themselves, so a view created in code is bound the same way as
 * one inflated from XML.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class PhysicalCheckRecyclerView_ extends PhysicalCheckRecyclerView
    implements HasViews, OnViewChangedListener {

  /**
   * Makes inflation and the view-changed callback happen at most once per instance; any later
   * onFinishInflate call only reaches the superclass.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PhysicalCheckRecyclerView_(Context context) {
    super(context);
    init_();
  }

  public PhysicalCheckRecyclerView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PhysicalCheckRecyclerView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public static PhysicalCheckRecyclerView build(Context context) {
    PhysicalCheckRecyclerView_ instance = new PhysicalCheckRecyclerView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.content_pr_physical_check_recycler, this);
      // Firing the notifier here, after the layout is attached, means onViewChanged can find the
      // child views by id.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // The static register call attaches to whichever notifier is current, so this view's notifier
    // is swapped in first and the previous one is restored afterwards, leaving any enclosing
    // notifier as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public static PhysicalCheckRecyclerView build(Context context, AttributeSet attrs, int defStyleAttrs) {
    PhysicalCheckRecyclerView_ instance = new PhysicalCheckRecyclerView_(context, attrs, defStyleAttrs);
    instance.onFinishInflate();
    return instance;
  }

  public static PhysicalCheckRecyclerView build(Context context, AttributeSet attrs) {
    PhysicalCheckRecyclerView_ instance = new PhysicalCheckRecyclerView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both fields are assigned before init() runs, so init can rely on them; if the layout lacks
    // either id, findViewById gives null.
    parentGroupView = (LinearLayout) hasViews.internalFindViewById(R.id.parent_group_view);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.physical_recyclerview);
    init();
  }
}
