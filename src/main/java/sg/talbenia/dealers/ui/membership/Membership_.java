package sg.talbenia.dealers.ui.membership;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * Sets R.layout.activity_membership, binds its views, then calls init().
 */
public final class Membership_
    extends Membership
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_membership);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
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

    public static Membership_.IntentBuilder_ intent(Context context) {
        return new Membership_.IntentBuilder_(context);
    }

    public static Membership_.IntentBuilder_ intent(Fragment supportFragment) {
        return new Membership_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        earnPoints = ((CustomFont) hasViews.internalFindViewById(R.id.earn_points));
        pointValue = ((CustomFont) hasViews.internalFindViewById(R.id.point_value));
        progress = ((LinearLayout) hasViews.internalFindViewById(R.id.progress));
        progressBarSilver = ((RoundCornerProgressBar) hasViews.internalFindViewById(R.id.progress_bar_silver));
        progressBarGold = ((RoundCornerProgressBar) hasViews.internalFindViewById(R.id.progress_bar_gold));
        progressBarPlatinum = ((RoundCornerProgressBar) hasViews.internalFindViewById(R.id.progress_bar_platinum));
        topTier = ((LinearLayout) hasViews.internalFindViewById(R.id.top_tier));
        errorView = ((LinearLayout) hasViews.internalFindViewById(R.id.error_view));
        errorText = ((CustomFont) hasViews.internalFindViewById(R.id.error_text));
        btnRetry = ((CustomFont) hasViews.internalFindViewById(R.id.btn_retry));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<Membership_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Membership_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Membership_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

    }

}
