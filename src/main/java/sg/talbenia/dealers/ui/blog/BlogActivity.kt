/*
 * Blog screen base that sets the blog title and, when a toolbar exists, a back-arrow action bar
 * without its own title.
 */
package sg.talbenia.dealers.ui.blog

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity

open class BlogActivity : BaseActivity() {
    open fun init() {
        title?.text = getString(R.string.blog_title)
        // Without a toolbar, only the title text is set.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }
}
