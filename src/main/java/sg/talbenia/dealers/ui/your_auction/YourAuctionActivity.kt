/*
 * Holds the auction list screen. After views are bound it shows an up arrow, hides the built-in
 * toolbar title, puts the inventories label in the custom title view, and places a
 * YourAuctionFragment_ in the frame layout.
 */
package sg.talbenia.dealers.ui.your_auction

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

@EActivity(R.layout.activity_your_auction)
open class YourAuctionActivity : BaseActivity() {

    @AfterViews
    fun init() {
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        title?.text = getString(R.string.icon_title_inventories)
        // Skips the add when the fragment was restored after recreation, so only one list fragment
        // exists.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frameLayout,
                    YourAuctionFragment_.builder().build()
                )
                .commit()
        }
    }
}
