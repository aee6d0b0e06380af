/*
 * Hosts the rewards screen: it inflates activity_rewards, binds the toolbar and title, connects
 * the claim-rewards button to onCallButton, and then calls init(). onCreate installs this
 * activity's notifier so that init_ registers the activity as its listener, and restores the
 * previous notifier before the layout is set. The setContentView overrides fire the notifier,
 * which runs onViewChanged. The nested builder starts the screen with no extras.
 */
package sg.talbenia.dealers.ui.rewards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class RewardsActivity_ extends RewardsActivity implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Only this activity registers on its own notifier, so notifications from its content views
	 * reach onViewChanged.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration goes to whichever notifier is current, so init_ must run while this one is
		// swapped in.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after the previous notifier is back; the override still uses this
		// activity's own notifier.
		setContentView(R.layout.activity_rewards);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		// Unlike the review screens, no extras are read, because this screen takes none.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies after the view tree exists, so the lookups in onViewChanged can find the views.
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static RewardsActivity_.IntentBuilder_ intent(Context context) {
		return new RewardsActivity_.IntentBuilder_(context);
	}

	public static RewardsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
		return new RewardsActivity_.IntentBuilder_(supportFragment);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> query) {
		// Returns null for any class that was never stored with putBean.
		return (T) beans_.get(query);
	}

	@Override
	public <T> void putBean(Class<T> klass, T bean) {
		beans_.put(klass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The toolbar id is taken from the sg.talbenia.track R class.
		toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
		title = (TextView) hasViews.internalFindViewById(R.id.title);
		View view_btn_claim_rewards = hasViews.internalFindViewById(R.id.btn_claim_rewards);
		// The listener is attached only when the button is found in the layout.
		if (view_btn_claim_rewards!= null) {
			view_btn_claim_rewards.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view_) {
					onCallButton();
				}
			});
		}
		// Runs once the toolbar and title are assigned; either one is null if its id is missing.
		init();
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<RewardsActivity_.IntentBuilder_> {

		private Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, RewardsActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment's activity becomes the context, and the fragment is kept for routing
			// results.
			super(fragment.getActivity(), RewardsActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// A fragment start returns the result to the fragment; an Activity context uses
			// ActivityCompat with the stored options; a plain context ignores the request code.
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

	}
}
