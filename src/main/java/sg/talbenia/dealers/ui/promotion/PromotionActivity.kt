/*
 * Base activity whose init shows the promotions title and, if a toolbar exists, makes it the
 * action bar with an up arrow but no default title.
 */
package sg.talbenia.dealers.ui.promotion

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

open class PromotionActivity : BaseActivity() {

    open fun init() {
        title?.text = getString(R.string.promotions_title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

}
