/*
 * Subclass of WebFragment that feeds it arguments and views through the AndroidAnnotations
 * runtime. The builder stores url, title, navigation flags and the viewed-report URL in the
 * arguments bundle. onCreate copies them into the WebFragment fields before super.onCreate. After
 * the fragment_web layout is created, onViewChanged binds the WebView, error panel, toolbar, title
 * and refresh layout, wires the retry button and calls init(), which loads the page. onDestroyView
 * destroys the WebView and drops every view reference.
 */
package sg.talbenia.dealers.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sg.talbenia.dealers.R;

public final class WebFragment_
    extends WebFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys; injectFragmentArguments_ reads the same strings as literals, so both must
     * stay in step.
     */
    public final static String HAS_NAV_BAR_ARG = "hasNavBar";
    public final static String M_URL_ARG = "mUrl";
    public final static String M_TITLE_ARG = "mTitle";
    public final static String REMARK_VIEWED_URL_ARG = "remarkViewedUrl";
    public final static String HAS_NAVIGATION_MENU_ARG = "hasNavigationMenu";
    /**
     * Current only during onCreate, so it receives the registration made in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment_web layout is inflated only when the superclass supplies no view.
            contentView_ = super.onCreateView(inflater, container, savedInstanceState);
            if ((contentView_ == null)) {
                contentView_ = inflater.inflate(R.layout.fragment_web, container, false);
            }
            return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebFragment_.FragmentBuilder_ builder() {
        return new WebFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null once contentView_ is cleared, so bindings cannot reach a destroyed view.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs inside onCreate, before any view exists, so init() later sees mUrl, hasNavBar and
        // the other arguments already set.
        injectFragmentArguments_();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The WebView is destroyed with its view, not held until onDestroy; WebFragment.onDestroy
        // then finds it null and skips it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = null;
        mErrorLabel = null;
        errorView = null;
        toolbar = null;
        title = null;
        swipeRefreshLayout = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate so the registration does not leak
        // to other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Casts to the field types; a layout view of another type at these ids would throw
        // ClassCastException here.
        mWebView = ((WebView) hasViews.internalFindViewById(R.id.webview));
        mErrorLabel = ((TextView) hasViews.internalFindViewById(R.id.error_text));
        errorView = ((LinearLayout) hasViews.internalFindViewById(R.id.error_view));
        // The toolbar id is taken from the sg.talbenia.track R class, not this module's.
        toolbar = ((Toolbar) hasViews.internalFindViewById(sg.talbenia.track.R.id.toolbar));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
        View view_btn_retry = hasViews.internalFindViewById(R.id.btn_retry);
        // Without the button the error view offers no retry.
        if (view_btn_retry!= null) {
            view_btn_retry.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRetryClicked();
                }

            });
        }
        // Called last so init() can use every field bound above.
        init();
    }

    private void injectFragmentArguments_() {
        // Missing keys leave fields at their defaults; for example, with no hasNavBar entry the
        // field stays null.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("mUrl")) {
                mUrl = args.getString("mUrl");
            }
            if (args.containsKey("mTitle")) {
                mTitle = args.getString("mTitle");
            }
            if (args.containsKey("hasNavBar")) {
                // Stored as a Serializable Boolean, matching the boxed field and the builder's
                // putSerializable.
                hasNavBar = ((Boolean) args.getSerializable("hasNavBar"));
            }
            if (args.containsKey("hasNavigationMenu")) {
                // Read as a primitive, matching putBoolean in the builder.
                hasNavigationMenu = args.getBoolean("hasNavigationMenu");
            }
            if (args.containsKey("remarkViewedUrl")) {
                remarkViewedUrl = args.getString("remarkViewedUrl");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebFragment_.FragmentBuilder_, WebFragment>
    {


        @Override
        public WebFragment build() {
            // Always builds WebFragment_, so argument injection and view binding take place.
            WebFragment_ fragment_ = new WebFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes to args and returns the builder for chaining, for example
         * builder().mUrl(u).hasNavBar(true).build().
         */
        public WebFragment_.FragmentBuilder_ mUrl(String mUrl) {
            args.putString("mUrl", mUrl);
            return this;
        }

        public WebFragment_.FragmentBuilder_ mTitle(String mTitle) {
            args.putString("mTitle", mTitle);
            return this;
        }

        public WebFragment_.FragmentBuilder_ hasNavBar(Boolean hasNavBar) {
            args.putSerializable(HAS_NAV_BAR_ARG, hasNavBar);
            return this;
        }

        public WebFragment_.FragmentBuilder_ hasNavigationMenu(boolean hasNavigationMenu) {
            args.putBoolean(HAS_NAVIGATION_MENU_ARG, hasNavigationMenu);
            return this;
        }

        public WebFragment_.FragmentBuilder_ remarkViewedUrl(String remarkViewedUrl) {
            args.putString(REMARK_VIEWED_URL_ARG, remarkViewedUrl);
            return this;
        }

    }

}
