/*
 * Hosts the offline auctions screen. It sets the toolbar as the action bar with an up arrow, puts
 * the offline auctions title in the title view, and adds the tabbed auctions fragment to
 * frameLayout. When the activity is made again, the fragment manager restores that fragment, and
 * the check before the add keeps a second copy out.
 */
package sg.talbenia.dealers.ui.offline.listing

import android.widget.TextView

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

@EActivity(R.layout.activity_offline_listing)
open class OfflineListingActivity : BaseActivity() {
    @AfterViews
    fun init() {
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                this.setDisplayHomeAsUpEnabled(true)
                // The bar's own title is hidden, so the only title text shown is the one set in
                // the title view below.
                this.setDisplayShowTitleEnabled(false)
            }
        }
        (title as? TextView)?.text = getString(R.string.offline_auctions_title)
        // Adds the tabbed auctions screen into frameLayout unless one is already there.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, OfflineAuctionsFragment_.builder().build())
                .commit()
        }
    }
}
