/*
 * Hosts the bid history screen. Once the layout is inflated, init makes the toolbar the action bar
 * with an up arrow and no default title, and sets the bids title text. It then places a
 * MyBidsFragment into the frame.
 */
package sg.talbenia.dealers.ui.history

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

@EActivity(R.layout.activity_mybids)
open class MyBidsActivity : BaseActivity() {

    @AfterViews
    public fun init() {
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        title?.setText(getString(R.string.icon_title_mybids))
        // A restored activity already holds its fragment, so none is added again.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction().add(R.id.frameLayout, MyBidsFragment_.builder().build()).commit()
        }
    }
}
