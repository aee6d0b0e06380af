/*
 * Adds view binding and an intent builder to SelectPersonaActivity through AndroidAnnotations. In
 * onCreate the activity registers itself with its own OnViewChangedNotifier and then sets its
 * layout, which fires that notifier. The notifier calls onViewChanged, which looks up the toolbar
 * and title, sends agent and dealer button clicks to toAgent and toDealer, and then calls init.
 * Beans are kept in a map keyed by class, and a static builder starts the activity from a Context
 * or a support Fragment.
 */
package sg.talbenia.dealers.ui.onboarding.register.persona;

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

public final class SelectPersonaActivity_ extends SelectPersonaActivity implements
    BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Holds the listener registered in init_. Each setContentView overload fires it, so a later
   * content change binds the views again and runs init again.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Keeps one bean per class. A second putBean for the same class replaces the first, and getBean
   * returns null for a class that was never put.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this activity's notifier the current one so that the registration in init_ goes to it.
    // The earlier notifier is put back after super.onCreate, so later registrations go elsewhere.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the notifier is restored. In the usual path this binds the
    // views and calls init after the superclass onCreate has run.
    setContentView(R.layout.activity_select_persona);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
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

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar);
    title = (TextView) hasViews.internalFindViewById(R.id.title);
    View view_btn_agent = hasViews.internalFindViewById(R.id.btn_agent);
    View view_btn_dealer = hasViews.internalFindViewById(R.id.btn_dealer);
    // Both buttons are optional. If an id is missing from the layout, findViewById returns null
    // and that button gets no click handler.
    if (view_btn_agent != null) {
      view_btn_agent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SelectPersonaActivity_.this.toAgent();
        }
      });
    }
    if (view_btn_dealer != null) {
      view_btn_dealer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SelectPersonaActivity_.this.toDealer();
        }
      });
    }
    // Runs only after every field above has been assigned.
    init();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SelectPersonaActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SelectPersonaActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * A builder made from a fragment starts through the fragment, so the result goes back to it.
     * An Activity context goes through ActivityCompat with the stored options. Any other context
     * cannot receive a result, so it gets a plain start and the request code is ignored.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
