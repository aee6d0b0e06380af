/*
 * Shows a web page screen. On create it copies the title and URLs from the launching intent into
 * fields, shows the title in the toolbar, and on first creation adds a WebFragment_ built from
 * those values to the fragment container. A non-empty page title reported through onTitleChanged
 * replaces the toolbar text only when no webTitle came in.
 */
package sg.talbenia.dealers.ui.web

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

open class WebActivity : BaseActivity(), OnTitleChangeListener {

    @JvmField
    var webTitle: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var remarkViewedUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // Fills webTitle, url and remarkViewedUrl from the intent extras
        ARouter.getInstance().inject(this)
        title = findViewById(R.id.title)
        // This toolbar id comes from the sg.talbenia.track R class, not this package's R.
        toolbar = findViewById(sg.talbenia.track.R.id.toolbar)
        this.title?.setText(webTitle)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        // A recreated activity gets its WebFragment back from the fragment manager, so adding here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(url)
        }
    }

    override fun onTitleChanged(title: String?) {
        // A caller-supplied title wins. With webTitle "Terms", a page title reported later is
        // ignored.
        if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(webTitle)) {
            this.title!!.text = title
        }
    }

    private fun addFragment(mUrl: String?) {
        val webFragment = WebFragment_.builder()
            .mUrl(mUrl)
            .mTitle(webTitle)
            .hasNavBar(false)
            .remarkViewedUrl(remarkViewedUrl)
            .build()
        // This commit does not throw if the activity state is already saved, but in that case the
        // add can be lost.
        supportFragmentManager.beginTransaction().add(R.id.fragment, webFragment)
            .commitAllowingStateLoss()
    }

}
