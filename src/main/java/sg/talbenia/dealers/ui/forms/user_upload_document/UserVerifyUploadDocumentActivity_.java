/*
 * Activity subclass that wires the document upload screen: it reads the userId extra from the
 * launching intent, sets the layout, binds the toolbar, title and list views, attaches the done
 * button's click handler and then calls init(). In onCreate, extras are injected and the view
 * listener is registered before the superclass runs, and setContentView comes last. Each
 * setContentView variant fires the notifier, so onViewChanged, and therefore init(), runs only
 * once views exist. IntentBuilder_ builds the launch intent carrying the userId, and a class-keyed
 * map stores beans for BeanHolder.
 */
package sg.talbenia.dealers.ui.forms.user_upload_document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserVerifyUploadDocumentActivity_ extends UserVerifyUploadDocumentActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public static final String USER_ID_EXTRA = "userId";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in around init_ and super.onCreate so the listener registration in
    // init_ attaches to this activity's notifier; the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last means onViewChanged fires after extras and the superclass's onCreate
    // are done, so init() can rely on userId and on the bound views.
    setContentView(sg.talbenia.dealers.R.layout.activity_verify_user_upload_documents);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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

  public static UserVerifyUploadDocumentActivity_.IntentBuilder_ intent(Context context) {
    return new UserVerifyUploadDocumentActivity_.IntentBuilder_(context);
  }

  public static UserVerifyUploadDocumentActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new UserVerifyUploadDocumentActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Returns null when no bean was stored for that class; putBean replaces any earlier bean
    // stored under the same class.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
    title = hasViews.internalFindViewById(sg.talbenia.dealers.R.id.title);
    recyclerView = hasViews.internalFindViewById(sg.talbenia.dealers.R.id.recycler_view);
    View view_done = hasViews.internalFindViewById(sg.talbenia.dealers.R.id.done_btn);
    // Null when the layout has no done button, in which case the click handler is simply not
    // attached.
    if (view_done!= null) {
      view_done.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          UserVerifyUploadDocumentActivity_.this.doneCLick();
        }

      }
      );
    }
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // If the key is absent, userId keeps its previous value, which matters when setIntent
      // re-runs this with a new intent.
      if (extras_.containsKey(USER_ID_EXTRA)) {
        userId = extras_.getString(USER_ID_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reads extras so userId follows a replacement intent.
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<UserVerifyUploadDocumentActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, UserVerifyUploadDocumentActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), UserVerifyUploadDocumentActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Chooses how to launch: through the fragment when built from one, through the activity with
      // any stored options, or, for a context that is not an activity, with a plain start that
      // ignores requestCode.
      if (fragmentSupport_!= null) {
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

    public UserVerifyUploadDocumentActivity_.IntentBuilder_ userId(String userId) {
      return super.extra(USER_ID_EXTRA, userId);
    }

  }

}
