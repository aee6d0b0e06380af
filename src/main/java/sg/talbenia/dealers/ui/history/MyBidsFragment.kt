/*
 * Shows the dealer's bid history on a single pager page and lets the user switch between active
 * and ended bids through a context menu opened from the options menu. changeTag stores the chosen
 * tag in currentTagMyBidsFragment and calls refreshData, which broadcasts that tag locally so the
 * history page can reload. The menu puts a checkmark on the option whose title is stored in
 * indexTag.
 */
package sg.talbenia.dealers.ui.history

import android.content.Intent
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.models.events.HistoryTagEvent
import sg.talbenia.dealers.ui.history.normal.HistoryView_
import sg.talbenia.dealers.utils.AnalyticsHelper

@EFragment
open class MyBidsFragment : BaseFragment() {
    @JvmField
    @ViewById(R.id.viewpager)
    var viewpager: ViewPager? = null

    private val TAG_ACTIVE = "active"
    private val TAG_ENDED = "ended"
    /**
     * Starts empty so that the first changeTag call, whatever its tag, differs from it and
     * triggers a refresh.
     */
    var currentTagMyBidsFragment = ""
    /**
     * Holds the display title of the chosen option, which is compared against menu titles to
     * decide where the checkmark goes.
     */
    var indexTag = ""
    var isFirstLoad = true

    /**
     * Each page is a freshly built HistoryView_ added straight to the container. The view itself
     * is returned as the page key, which is why isViewFromObject compares by equality.
     */
    inner class SectionsViewPagerAdapter(var pageCount: Int) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = HistoryView_.build(context).apply {
                container.addView(this)
            }
            return view
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount(): Int {
            return pageCount
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

    }

    @AfterViews
    fun init() {
        // Set Adapter
        viewpager!!.adapter = SectionsViewPagerAdapter(1)
        viewpager!!.offscreenPageLimit = 1

        // Coming from the empty starting tag, this always refreshes, so the screen opens on ended
        // bids.
        changeTag(HistoryTagEvent(TAG_ENDED, resources.getString(R.string.history_ended)))
    }

    override fun refreshData() {
        AnalyticsHelper.getInstance().screen("screen_history")
        // Receivers get the current tag under the "tag" extra; with no attached activity, nothing
        // is sent.
        val intent = Intent(REQUEST_REFRESH_HISTORY)
        intent.putExtra("tag", currentTagMyBidsFragment)
        mActivity?.let { context -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent) }
    }

    companion object {
        const val REQUEST_REFRESH_HISTORY = "request_refresh_history"
    }

    @AfterInject
    fun afterInject() {
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_history -> {
                // Registering just before opening ties the context menu to the pager; returning
                // true marks the item as handled.
                registerForContextMenu(viewpager!!)
                mActivity?.openContextMenu(viewpager)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.setHeaderTitle(R.string.sort_option_title)
        val optionsList = ArrayList<String>()
        optionsList.run {
            add(resources.getString(R.string.history_active))
            add(resources.getString(R.string.history_ended))
        }
        val count = optionsList.size
        run declareMenu@{
            repeat(count) { index ->
                val option = optionsList[index]
                menu.add(option).also { menuItem ->
                    menuItem.setOnMenuItemClickListener { item ->
                        if (item?.title?.contains(resources.getString(R.string.history_active)) == true) {
                            changeTag(HistoryTagEvent(TAG_ACTIVE, item.title.toString()))
                        } else {
                            changeTag(HistoryTagEvent(TAG_ENDED, item.title.toString()))
                        }

                        // Returning false leaves the click to normal menu handling after the tag
                        // has changed.
                        return@setOnMenuItemClickListener false
                    }
                    addCheckMarktoMenu(option, menuItem)
                }
            }
        }
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    fun changeTag(historyTagEvent: HistoryTagEvent) {
        isFirstLoad = false
        // Picking the option that is already selected does nothing, so no duplicate broadcast is
        // sent.
        if (currentTagMyBidsFragment != historyTagEvent.tag) {
            currentTagMyBidsFragment = historyTagEvent.tag
            indexTag = historyTagEvent.indexTag
            refreshData()
        }
    }

    private fun addCheckMarktoMenu(optionIndex: String, menuItem: MenuItem) {
        // Matches only when the option text equals the stored title exactly, such as the ended
        // title after init, so only that item gets the checkmark appended.
        if (optionIndex == indexTag) {
            menuItem.title = "${menuItem.title}${getString(R.string.checkmark)}"
        }
    }
}
