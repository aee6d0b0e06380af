/*
 * Home-screen section that lists the first few top-read blogs vertically and stays hidden until a
 * non-empty result arrives. init() must run before refresh(), since it registers a local broadcast
 * receiver, sets the texts and click handling, and creates the presenter. Each refresh, whether
 * called directly or from the refresh broadcast, asks TopBlogPresenter for blogs. The isLoading
 * flag ignores further refreshes until loadTopReads() clears it. Tapping an item or the show-all
 * button sends an analytics event before opening the blog page or the blog list.
 */
package sg.talbenia.dealers.ui.home.blog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import org.androidannotations.annotations.Click
import sg.talbenia.base.route.CommonPath
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.models.adapters.BlogItem
import sg.talbenia.dealers.models.objects.Blog
import sg.talbenia.dealers.ui.blog.BlogActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper

open class TopBlogView : LinearLayout, ITopBlogView {

    @JvmField var btnHomeShowAll: TextView? = null
    @JvmField var homeRecyclerView: RecyclerView? = null
    @JvmField var title: TextView? = null

    var presenter: TopBlogPresenter? = null
    /**
     * Set by refresh() and cleared only in loadTopReads(), which the presenter calls on both
     * success and error.
     */
    private var isLoading: Boolean = false

    private val adapter: FastItemAdapter<BlogItem> =
        FastItemAdapter<BlogItem>()
    /**
     * This is the maximum number of blogs shown. setTopBlogView lowers it to fit a shorter result
     * and never raises it again, so a 1-blog result followed by a 3-blog result still shows 1.
     */
    var showTopReadsSize = 2

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun init() {
        visibility = View.GONE

        val intentFilter = IntentFilter().apply {
            addAction("request_refresh_auctions_main")
        }
        // This is paired with the unregister in onDetachedFromWindow().
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter)
        title!!.text = context.getString(R.string.top_read_title)
        btnHomeShowAll!!.text = context.getString(R.string.show_all)

        // Each item tap first logs a detail event and then opens that blog's URL.
        adapter.onClickListener = { _, _, item, _ ->
            trackingTopReadDetail()
            openWebUrl(item)
            false
        }
        presenter = TopBlogPresenter(this)
    }

    @Click(R.id.btnHomeShowAll)
    fun onShowAllClicked() {
        trackingTopReadList()
        BlogActivity_.intent(context).start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    fun openWebUrl(item: BlogItem) {
        // A blog without a URL does nothing on tap. A missing title is passed as an empty string.
        item.blog.url?.let {
            CommonPath.launchWebPage(it, item.blog.title ?: "")
        }
    }

    fun trackingTopReadList() {
        // When the country config enables auction V2, the Rudder call is used and any exception it
        // throws is swallowed. Otherwise a plain track event is sent with the source and button
        // label.
        if (CountryLogic.getInstance().useAuctionV2()) {
            try {
                AnalyticsHelper.getInstance().sendRudderTrack(
                    "viewed_top_reads_list", "homepage", null, null, null,
                    "show_all", null, UserHelper.getUserContact()?.countryId, null, "home_top_reads"
                )
            } catch (e: java.lang.Exception) {
            }
        } else {
            val map = HashMap<String, Any?>()
            map["event_source"] = "home_top_reads"
            map["button_label"] = "show_all"
            AnalyticsHelper.getInstance().track("viewed_top_reads_list", map)
        }
    }

    fun trackingTopReadDetail() {
        val map = HashMap<String, Any?>()
        map["event_source"] = "home_top_reads"
        AnalyticsHelper.getInstance().track("view_top_reads_detail", map)
    }

    fun refresh() {
        if (!isLoading) {
            isLoading = true
            presenter?.fetchTopReads()
        }
    }

    override fun loadTopReads(blogs: List<Blog>?) {
        isLoading = false
        // Null or empty results go to showEmptyState(), which does nothing here. The view
        // therefore keeps its current visibility and items.
        if (blogs.isNullOrEmpty()) {
            showEmptyState()
        } else {
            setTopBlogView(blogs)
        }
    }

    fun setTopBlogView(blogs: List<Blog>) {
        adapter.clear()
        if (blogs.size < showTopReadsSize) {
            showTopReadsSize = blogs.size
        }
        // With the limit at 2, a list of 5 blogs shows the first 2. A 1-blog list first lowers the
        // limit to 1, so subList stays in range.
        val topBlogs = blogs.subList(0, showTopReadsSize)
        topBlogs.forEach { blog ->
            adapter.add(BlogItem(blog))
        }
        // A new layout manager and the same adapter are set on every load.
        val layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        homeRecyclerView!!.layoutManager = layoutManager
        homeRecyclerView?.adapter = adapter
        visibility = View.VISIBLE
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the refresh action is registered, so any other action falls through unhandled.
            when (intent.action) {
                "request_refresh_auctions_main" -> refresh()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {

    }

    override fun showEmptyState() {

    }

    override fun showErrorMessage(errorMessage: String?) {

    }
}
