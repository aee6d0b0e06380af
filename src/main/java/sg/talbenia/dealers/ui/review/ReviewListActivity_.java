/*
 * Hosts the review list screen: it reads the user string and the positive and negative counts from
 * the launching intent, inflates activity_review_list, binds the inherited view fields, and then
 * calls init(). onCreate installs this instance's notifier, registers the activity as its listener
 * and copies the extras before the superclass runs. Each setContentView overload then fires the
 * notifier, which leads to onViewChanged and view binding. The nested builder creates and starts
 * the intent, writing the same extras that injectExtras_ later reads back.
 */
package sg.talbenia.dealers.ui.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.ui.profile.ProfileSummaryView;
import sg.talbenia.dealers.ui.profile.personal.ProfileReviewView;
import sg.talbenia.dealers.ui.profile.personal.ProfileStatsView;

public final class ReviewListActivity_ extends ReviewListActivity implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * These three keys must match the literal strings used by the builder's userString,
	 * positiveCount and negativeCount methods, or the extras will never be found.
	 */
	public final static String NEGATIVE_COUNT_EXTRA = "negativeCount";
	public final static String POSITIVE_COUNT_EXTRA = "positiveCount";
	public final static String USER_STRING_EXTRA = "userString";
	/**
	 * Each activity has its own notifier, so a view change here reaches only the listeners
	 * registered while this notifier was the current one.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Holds one bean per class key; a second putBean for the same class replaces the first.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// registerOnViewChangedListener attaches to whichever notifier is current, so this
		// notifier is swapped in before init_ and the previous one is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after the old notifier is restored; the overridden setContentView still uses this
		// instance's notifier, so onViewChanged runs and the views are bound.
		setContentView(R.layout.activity_review_list);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		// Registers against the notifier installed in onCreate, which is why init_ must run
		// between the two replaceNotifier calls.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies only after the layout is in place, so the lookups in onViewChanged can find the
		// views.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static ReviewListActivity_.IntentBuilder_ intent(Context context) {
		return new ReviewListActivity_.IntentBuilder_(context);
	}

	public static ReviewListActivity_.IntentBuilder_ intent(Fragment supportFragment) {
		return new ReviewListActivity_.IntentBuilder_(supportFragment);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> query) {
		// Returns null when no bean was stored for the class; the cast is unchecked, so a value
		// stored under the wrong class fails only where it is used.
		return (T) beans_.get(query);
	}

	@Override
	public <T> void putBean(Class<T> klass, T bean) {
		beans_.put(klass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The toolbar id is taken from the sg.talbenia.track R class, while every other id here
		// comes from this app's R.
		toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
		title = (TextView) hasViews.internalFindViewById(R.id.title);
		profileSummaryView = (ProfileSummaryView) hasViews.internalFindViewById(R.id.profile_summary_view);
		statsView = (ProfileStatsView) hasViews.internalFindViewById(R.id.profile_stats_view);
		reviewView = (ProfileReviewView) hasViews.internalFindViewById(R.id.profile_review_view);
		emptyView = (LinearLayout) hasViews.internalFindViewById(R.id.empty_view);
		emptyText = (TextView) hasViews.internalFindViewById(R.id.empty_text);
		btnAction = (TextView) hasViews.internalFindViewById(R.id.btn_action);
		swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout);
		recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
		// Runs only after every field above has been assigned; any id missing from the layout
		// leaves its field null.
		init();
	}

	private void injectExtras_() {
		// With no extras at all, the three fields keep whatever values they already had.
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			// Each key is checked on its own, so a missing count leaves that field unchanged
			// rather than resetting it to 0.
			if (extras_.containsKey(USER_STRING_EXTRA)) {
				userString = extras_.getString(USER_STRING_EXTRA);
			}
			if (extras_.containsKey(POSITIVE_COUNT_EXTRA)) {
				positiveCount = extras_.getInt(POSITIVE_COUNT_EXTRA);
			}
			if (extras_.containsKey(NEGATIVE_COUNT_EXTRA)) {
				negativeCount = extras_.getInt(NEGATIVE_COUNT_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-reading the extras keeps the fields in step with the intent that replaced the old
		// one.
		super.setIntent(newIntent);
		injectExtras_();
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<ReviewListActivity_.IntentBuilder_> {

		private Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, ReviewListActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment's activity is used as the context, and the fragment is kept so that
			// results come back to it.
			super(fragment.getActivity(), ReviewListActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// A fragment builder starts through the fragment; otherwise an Activity context starts
			// with the stored options, and any other context falls back to startActivity, which
			// drops the request code and returns no result.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		public ReviewListActivity_.IntentBuilder_ userString(String userString) {
			return super.extra("userString", userString);
		}

		public ReviewListActivity_.IntentBuilder_ positiveCount(int positiveCount) {
			return super.extra("positiveCount", positiveCount);
		}

		public ReviewListActivity_.IntentBuilder_ negativeCount(int negativeCount) {
			return super.extra("negativeCount", negativeCount);
		}

	}
}
