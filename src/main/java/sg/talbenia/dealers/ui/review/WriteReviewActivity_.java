/*
 * Hosts the write-review screen for the auction passed in as an extra: it inflates
 * activity_write_review, binds the text field, the two mood buttons and the counter, wires up
 * click handlers, and then calls init(). onCreate swaps in this activity's notifier just long
 * enough to register the activity and copy the extra before the superclass runs. The layout is set
 * after the swap, and the overridden setContentView fires onViewChanged. The nested builder writes
 * the same auctionString key that injectExtras_ reads.
 */
package sg.talbenia.dealers.ui.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class WriteReviewActivity_ extends WriteReviewActivity implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Must equal the literal key used by the builder's auctionString method.
	 */
	public final static String AUCTION_STRING_EXTRA = "auctionString";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in so that init_ registers this activity on its own notifier;
		// the previous one is restored before the layout is set.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The setContentView override notifies this instance's notifier, which binds the views and
		// runs init().
		setContentView(R.layout.activity_write_review);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The extra is copied here, before super.onCreate, so the superclass can already use
		// auctionString.
		injectExtras_();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each content-view overload notifies after the layout exists; views set any other way
		// would stay unbound.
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

	public static WriteReviewActivity_.IntentBuilder_ intent(Context context) {
		return new WriteReviewActivity_.IntentBuilder_(context);
	}

	public static WriteReviewActivity_.IntentBuilder_ intent(Fragment supportFragment) {
		return new WriteReviewActivity_.IntentBuilder_(supportFragment);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> query) {
		// Gives null for a class that was never stored.
		return (T) beans_.get(query);
	}

	@Override
	public <T> void putBean(Class<T> klass, T bean) {
		beans_.put(klass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The toolbar id comes from the sg.talbenia.track R class, unlike the other ids.
		toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
		title = (TextView) hasViews.internalFindViewById(R.id.title);
		editReview = (EditText) hasViews.internalFindViewById(R.id.edit_review);
		happyBtn = (RelativeLayout) hasViews.internalFindViewById(R.id.happy_btn);
		happyIcon = (ImageView) hasViews.internalFindViewById(R.id.happy_icon);
		sadBtn = (RelativeLayout) hasViews.internalFindViewById(R.id.sad_btn);
		sadIcon = (ImageView) hasViews.internalFindViewById(R.id.sad_icon);
		textLength = (TextView) hasViews.internalFindViewById(R.id.text_length);
		// The submit button needs no field; it is looked up only to attach a listener.
		View view_submit = hasViews.internalFindViewById(R.id.submit_btn);
		// A listener is attached only when the id exists in the layout, so a missing button is
		// skipped rather than failing.
		if (sadBtn!= null) {
			sadBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Both the sad and the happy button call the same onChangeStateClicked, so
					// that handler must work out the new state itself.
					onChangeStateClicked();
				}
			});
		}
		if (happyBtn!= null) {
			happyBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onChangeStateClicked();
				}
			});
		}
		if (view_submit!= null) {
			view_submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onSubmitClicked();
				}
			});
		}
		// init() runs after the fields are bound and the listeners attached.
		init();
	}

	private void injectExtras_() {
		// When the intent has no extras or lacks the key, auctionString keeps its current value.
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey(AUCTION_STRING_EXTRA)) {
				auctionString = extras_.getString(AUCTION_STRING_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A replacement intent is read again so that auctionString follows it.
		injectExtras_();
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<WriteReviewActivity_.IntentBuilder_> {

		private Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, WriteReviewActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), WriteReviewActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// A fragment start sends the result to the fragment; an Activity context uses
			// ActivityCompat with the stored options; any other context can only call
			// startActivity, with no result.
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

		public WriteReviewActivity_.IntentBuilder_ auctionString(String auctionString) {
			return super.extra("auctionString", auctionString);
		}

	}
}
