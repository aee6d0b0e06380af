/*
 * Subclasses FileDownloaderActivity to wire its views, its auctionId and urlList intent extras and
 * a bean map through AndroidAnnotations helpers. onCreate makes this activity's notifier current
 * and registers the activity. It copies both extras into fields before the superclass onCreate
 * runs, then restores the previous notifier. onCreate itself sets no layout, so toolbar and title
 * are filled only when a setContentView overload runs and fires the notifier into onViewChanged.
 * The nested IntentBuilder_ builds the starting intent carrying both extras.
 */
package sg.talbenia.dealers.ui.downloader;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.track.R;

public final class FileDownloaderActivity_
    extends FileDownloaderActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys; the builder's auctionId and urlList methods write the same literals that
     * injectExtras_ reads.
     */
    public final static String URL_LIST_EXTRA = "urlList";
    public final static String AUCTION_ID_EXTRA = "auctionId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the current notifier, so this activity's notifier is made
        // current before it and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after the extras are injected, so the superclass onCreate already sees auctionId
        // and urlList.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing here is what fills toolbar and title; a layout set from the superclass reaches
        // onViewChanged through this override.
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

    public static FileDownloaderActivity_.IntentBuilder_ intent(Context context) {
        return new FileDownloaderActivity_.IntentBuilder_(context);
    }

    public static FileDownloaderActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new FileDownloaderActivity_.IntentBuilder_(supportFragment);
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
        // Only looks up the two views and runs no further setup; either field is null if the
        // current layout lacks its id.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(sg.talbenia.dealers.R.id.title));
    }

    private void injectExtras_() {
        // Each extra is read on its own: a missing key leaves its field at the earlier value, and
        // no extras at all leaves both unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(AUCTION_ID_EXTRA)) {
                auctionId = ((String) extras_.getString(AUCTION_ID_EXTRA));
            }
            if (extras_.containsKey(URL_LIST_EXTRA)) {
                // Reads the list stored by the builder's urlList method; the cast only restates
                // the return type.
                urlList = ((ArrayList<String> ) extras_.getStringArrayList(URL_LIST_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects so auctionId and urlList follow the replacement intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FileDownloaderActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when it is non-null, startForResult sends the
         * request through the fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FileDownloaderActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FileDownloaderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first; otherwise an Activity context starts for a result with lastOptions,
            // and any other context uses plain startActivity, where the request code is not used.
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

        public FileDownloaderActivity_.IntentBuilder_ auctionId(String auctionId) {
            // Both builder methods write under the keys that injectExtras_ reads, so the target
            // activity finds them on creation.
            return super.extra("auctionId", auctionId);
        }

        public FileDownloaderActivity_.IntentBuilder_ urlList(ArrayList<String> urlList) {
            return super.extra("urlList", urlList);
        }

    }

}
