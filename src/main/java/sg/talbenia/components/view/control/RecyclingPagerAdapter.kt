package sg.talbenia.components.view.control

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A PagerAdapter that builds its pages as a list adapter does: a page that leaves the pager is
 * kept and handed back to getView as convertView for a later page.
 */
abstract class RecyclingPagerAdapter : PagerAdapter() {
    private val scrapViews = ArrayList<View>()

    abstract fun getView(position: Int, convertView: View?, container: ViewGroup): View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val convertView = if (scrapViews.isEmpty()) null else scrapViews.removeAt(scrapViews.size - 1)
        val view = getView(position, convertView, container)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
        scrapViews.add(view)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
