/*
 * Shows an insurance web page in a WebView once the user's staff code is known. onCreate binds the
 * views, configures the WebView, then asks InsurancePresenter for the staff code. The presenter's
 * callback builds the page URL and loads it. The swipe-refresh layout serves only as a spinner: it
 * starts when the load begins and stops when a page finishes or fails. Links are intercepted so
 * phone, mail and WhatsApp links open outside, documents open through a viewer, and back walks the
 * web history before closing.
 */
package sg.talbenia.dealers.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sg.talbenia.base.extensions.callPhone
import sg.talbenia.base.extensions.openEmail
import sg.talbenia.base.extensions.openWhatsAppChat
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.lib_network.ApiUrlConfig

open class InsuranceWebActivity : BaseActivity(), IInsuranceView {

    private var webView: WebView? = null
    private var ivClose: ImageView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var presenter: InsurancePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_web)
        setUI()
        setWebView()
        presenter = InsurancePresenter(this)
        // The fetch comes after setWebView because its success callback loads the URL into the
        // configured webView.
        presenter.fetchStaffCode()
    }

    private fun setUI() {
        title = findViewById(R.id.title)
        // The toolbar id comes from sg.talbenia.track.R, not from this module's R.
        toolbar = findViewById(sg.talbenia.track.R.id.toolbar)
        webView = findViewById(R.id.insurance_web)
        ivClose = findViewById(R.id.iv_close)
        title?.text = getString(R.string.my_sell_flow_home_to_insurance)
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        // Pull-to-refresh is switched off, but code still sets isRefreshing to use the layout as a
        // loading indicator.
        swipeRefreshLayout?.isEnabled = false
        ivClose?.setOnClickListener { finish() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        webView?.let {
            it.settings?.javaScriptEnabled = true
            it.settings?.domStorageEnabled = true
            // MIXED_CONTENT_NEVER_ALLOW stops an HTTPS page from loading HTTP subresources.
            it.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // The whole user agent is replaced by the same "AgentApp" label sent with the
            // staff-code request.
            it.settings?.userAgentString = "AgentApp"
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                swipeRefreshLayout?.isRefreshing = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                swipeRefreshLayout?.isRefreshing = false
            }

            // Returns true for every request, so the WebView never navigates on its own. The else
            // branch loads ordinary links itself through loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                when {
                    // Scheme checks are prefix matches on the whole URL string, tried in order, so
                    // the first match wins.
                    request?.url.toString().startsWith("tel") -> {
                        callPhone(this@InsuranceWebActivity, request?.url.toString())
                    }
                    request?.url.toString().startsWith("mailto") -> {
                        openEmail(this@InsuranceWebActivity, request?.url.toString())
                    }
                    request?.url.toString().startsWith("whatsapp") -> {
                        openWhatsAppChat(this@InsuranceWebActivity, request?.url.toString())
                    }
                    // These are substring matches anywhere in the URL, query included. ".doc"
                    // already covers ".docx". The encoded URL becomes the url parameter of the Google
                    // Docs viewer.
                    request?.url.toString().contains(".pdf") || request?.url.toString().contains(".docx") || request?.url.toString().contains(".doc") -> {
                        view?.loadUrl("https://docs.google.com/gview?embedded=true&url=". plus(android.net.Uri.encode(request?.url.toString())))
                    }
                    else -> view?.loadUrl(request?.url.toString())
                }
                return true
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the WebView when the activity's window detaches.
        webView?.destroy()
    }

    override fun onStaffCodeFetched(staffCode: StaffCode?) {
        // A null staff code, or null data from the presenter, becomes "-1" in the insurance URL.
        val url = ApiUrlConfig.getInsuranceWebUrl(staffCode?.staffCode ?: "-1")
        swipeRefreshLayout?.isRefreshing = true
        webView?.loadUrl(url)
    }

    override fun onFetchStaffCodeError(e: Throwable) {
        Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both the toolbar home button and system back arrive here. For example, after following two
     * links from the first page, two presses step back through the pages and a third closes the
     * activity.
     */
    override fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val LINK = "link"
    }
}
