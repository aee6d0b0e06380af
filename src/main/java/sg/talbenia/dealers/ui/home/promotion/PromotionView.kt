/*
 * Home-screen strip that shows a capped number of promotions in a horizontal list. After views are
 * bound, init registers a local broadcast receiver and creates the presenter. A refresh broadcast
 * calls refresh, which asks the presenter to fetch; the presenter calls loadPromotions back with
 * the list or null. The isLoading flag, set in refresh and cleared in loadPromotions, stops a
 * second fetch from starting while one runs. The strip stays hidden until a non-empty list has
 * been shown, and item clicks and the show-all button both send analytics events.
 */
package sg.talbenia.dealers.ui.home.promotion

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
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.route.CommonPath
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.models.adapters.PromotionItem
import sg.talbenia.dealers.models.objects.Promotion
import sg.talbenia.dealers.ui.promotion.PromotionActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper

@EViewGroup
open class PromotionView : LinearLayout, IPromotionView {
    @JvmField
    @ViewById(R.id.title)
    var title: TextView? = null

    @JvmField
    @ViewById(R.id.recyclerView)
    var homeRecyclerView: RecyclerView? = null

    @JvmField
    @ViewById(R.id.btn_show_all)
    var btnHomeShowAll: TextView? = null

    var presenter: PromotionPresenter? = null

    private val adapter = FastItemAdapter<PromotionItem>()

    /**
     * Set by refresh and cleared only by loadPromotions, so overlapping refresh broadcasts start
     * at most one fetch.
     */
    private var isLoading: Boolean = false

    /**
     * Upper bound on the items shown; setPromotionsView lowers it in place when a shorter list
     * arrives, and nothing in this class raises it again.
     */
    var showPromotionsCount = 5

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "request_refresh_auctions_main" -> refresh()
            }
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @AfterViews
    fun init() {
        // Hidden until setPromotionsView makes it visible, so the home screen shows no empty
        // promotions block.
        visibility = View.GONE

        val filter = IntentFilter()
        filter.addAction("request_refresh_auctions_main")
        // The receiver is unregistered in onDetachedFromWindow, so it lives from view binding
        // until the view leaves the window.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter)

        // The non-null assertions rely on the layout providing both ids; a missing view throws
        // here.
        title!!.text = context.getString(R.string.promotions_title)
        btnHomeShowAll!!.text = context.getString(R.string.show_all)

        // open the promotion's page on item click
        adapter.onClickListener = { _, _, item, _ ->
            openWebUrl(item)
            false
        }

        // Until this runs, refresh finds a null presenter and the safe call skips the fetch.
        presenter = PromotionPresenter(this)
    }

    @Click(R.id.btn_show_all)
    fun onShowAllClicked() {
        PromotionActivity_.intent(context).start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        trackPromotionShowAll()
    }

    fun trackPromotionShowAll(){
        // useAuctionV2 picks the tracking path: sendRudderTrack with the user's country id, or a
        // plain track call with an event map.
        if (CountryLogic.getInstance().useAuctionV2()){
            // rudderstack
            try{
                val analyticsHelper = AnalyticsHelper.getInstance()
                val userContact: User? = UserHelper.getUserContact()
                // Failures while reading the user or sending the event are caught, so a tracking
                // error cannot escape the click handler.
                analyticsHelper.sendRudderTrack("viewed_promotions_list", "homepage", null, null, null,
                        "show_all", null, userContact?.countryId, null, "home_promotions")
            }catch (e: Exception){
                // ignore
            }
        }else{
            val event = HashMap<String, Any>()
            event["event_source"] = "home_promotions"
            event["button_label"] = "show_all"

            AnalyticsHelper.getInstance().track("viewed_promotions_list", event)
        }
    }

    fun openWebUrl(item: PromotionItem) {
        trackingPromotionDetail()
        // Nothing opens when the promotion has no url; a null title is passed as an empty string.
        item.promotion.url?.let { CommonPath.launchWebPage(it, item.promotion.title ?: "") }
    }

    fun refresh() {
        // Ignored while a fetch is in flight.
        if (!isLoading) {
            isLoading = true
            presenter?.fetchPromotions()
        }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showErrorMessage(errorMessage: String?) {
    }

    override fun loadPromotions(promotions: List<Promotion>?) {
        isLoading = false
        // Null covers both a failed request and no data; showEmptyState does nothing, so the view
        // keeps its current visibility and items.
        if (promotions.isNullOrEmpty()) {
            showEmptyState()
        } else {
            val promotionListShow = promotions
            setPromotionsView(promotionListShow)
        }
    }

    override fun showEmptyState() {
    }

    fun setPromotionsView(promotions: List<Promotion>) {
        adapter.clear()

        // Example: with cap 5 and 3 promotions the cap drops to 3 and subList(0, 3) shows all
        // three, and a later list of 8 also shows only 3; with 8 promotions and cap 5, subList(0,
        // 5) shows the first five.
        if (promotions.size < showPromotionsCount) {
            showPromotionsCount = promotions.size
        }
        for (promotion in promotions.subList(0, showPromotionsCount)) {
            adapter.add(PromotionItem(promotion, false))
        }

        // A new layout manager and the same adapter are attached on each load, with measurement
        // caching and fixed size both turned off.
        val manLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        manLayoutManager.isMeasurementCacheEnabled = false

        homeRecyclerView?.setHasFixedSize(false)
        homeRecyclerView!!.layoutManager = manLayoutManager
        homeRecyclerView?.adapter = adapter

        visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }

    /**
     * Sent on every item click, before openWebUrl checks for a url.
     */
    fun trackingPromotionDetail() {
        val event = HashMap<String, Any>()
        event["event_source"] = "home_promotions"

        AnalyticsHelper.getInstance().track("viewed_promotions_detail", event)
    }
}
