/*
 * Shows a page in a WebView, with an optional toolbar, a pull-to-refresh spinner and an error
 * panel with retry. init, called once the view fields are bound, sets up the toolbar from
 * hasNavBar, enables JavaScript and DOM storage, and installs a client that tracks each load
 * through the isStartLoading and isFailedLoading flags. A successful main-frame load reports the
 * page as viewed to remarkViewedUrl and forwards the page title to the host activity. A failed one
 * shows the error view until onRetryClicked reloads the page.
 */
package sg.talbenia.dealers.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sg.talbenia.dealers.R;
import sg.talbenia.lib_network.lead.HttpUtil;

public class WebFragment extends Fragment {

    protected WebView mWebView;

    /**
     * Loaded once by init; later navigation stays inside the WebView.
     */
    String mUrl;

    String mTitle;

    protected TextView mErrorLabel;

    protected LinearLayout errorView;

    /**
     * A boxed Boolean; init unboxes it.
     */
    Boolean hasNavBar;

    /**
     * Target of the viewed report; null or empty turns reporting off.
     */
    String remarkViewedUrl;

    /**
     * Only consulted when the toolbar is shown.
     */
    boolean hasNavigationMenu;

    //region TOOLBAR

    protected Toolbar toolbar;

    protected TextView title;

    //endregion

    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Set by a main-frame error and cleared when the next page starts, so within one load it
     * suppresses the viewed report and keeps the error view visible.
     */
    private boolean isFailedLoading = false;

    /**
     * Pairs onPageStarted with onPageFinished.
     */
    boolean isStartLoading = false;

    /**
     * Needs the view fields and the argument fields already assigned, since it uses toolbar,
     * title, mWebView and swipeRefreshLayout and unboxes hasNavBar.
     */
    void init() {
        if (hasNavBar) {
            toolbar.setVisibility(View.VISIBLE);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            title.setText(mTitle);
            if (hasNavigationMenu) {
                toolbar.setNavigationIcon(R.mipmap.ic_home_burger);
            }
        } else {
            toolbar.setVisibility(View.GONE);
        }

        // JavaScript may run but cannot open windows by itself; wide viewport with overview mode
        // fits the page width to the screen.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new load clears any earlier failure, so a retry that succeeds can hide the
                // error view.
                isStartLoading = true;
                isFailedLoading = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Finished without a matching start: reload the page instead
                if (!isStartLoading) {

                    try {
                        view.reload();
                        return;
                    } catch (NullPointerException e) {

                    }

                } else {
                    // Consumed here, so a later finish with no new start takes the reload branch
                    // above.
                    isStartLoading = false;
                }

                // When the main page failed to load, isFailedLoading is true until the next load
                // starts, so the view is not reported for that load.
                if (!isFailedLoading)
                    remarkViewed();

                // Stops the spinner started at the end of init.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                setActivityTitle(view.getTitle());
                // Hidden only on success; after a failure the view shown by onReceivedError stays
                // visible.
                if (errorView != null && !isFailedLoading) errorView.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // failed loading
                if (!request.isForMainFrame()) return;
                // Subresource failures such as images or scripts returned above; only main-frame
                // failures mark the load failed.
                isFailedLoading = true;
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                if (errorView != null)
                    errorView.setVisibility(View.VISIBLE);
                if (mErrorLabel != null)
                    mErrorLabel.setText(R.string.error_cannot_load);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView follow every link itself instead of handing it
                // to another app.
                return false;
            }
        });

        // Downloads go to an external ACTION_VIEW activity; with no app to handle the URL the
        // exception is caught and nothing happens.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
            }
        });

        mWebView.loadUrl(mUrl);

        // The pull gesture is disabled; the spinner is only shown by code, from here until the
        // page finishes or fails.
        swipeRefreshLayout.setEnabled(false);
        if(swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Sent asynchronously and fire-and-forget: both callbacks ignore the result, and a null call
     * skips the request.
     */
    private void remarkViewed(){
        if(remarkViewedUrl != null && !remarkViewedUrl.isEmpty()){
            Call<String> call = HttpUtil.Companion.getInstance().onDocumentViewed(remarkViewedUrl);
            if(call != null){
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
            }
        }
    }

    /**
     * Assumes the view exists; the reload's onPageStarted resets isFailedLoading.
     */
    void onRetryClicked() {
        errorView.setVisibility(View.GONE);
        if (mWebView != null)
            mWebView.reload();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The null check covers the case where onDestroyView in WebFragment_ already destroyed the
        // WebView.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void setActivityTitle(String title) {
        // Guards requireActivity, which throws once the fragment is detached.
        if (!isAdded()) return;
        FragmentActivity fragmentActivity = requireActivity();
        if (fragmentActivity instanceof OnTitleChangeListener) {
            ((OnTitleChangeListener) fragmentActivity).onTitleChanged(title);
        }
    }
}
