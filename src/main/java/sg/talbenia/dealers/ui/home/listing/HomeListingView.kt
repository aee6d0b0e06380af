/*
 * Shows a paged list of live auctions in a LinearLayout whose child views are assigned by the host
 * before init() runs. refresh() asks AuctionService for page 1, and each result is posted to the
 * UI thread. showAuctions then replaces or extends the rows and records currentPage and
 * totalPages, which onShowMoreClicked uses to request the next page. Rows report taps and follow
 * changes back through the item interface. The follow path stores the item, calls the follow or
 * unfollow API, copies the outcome into the stored user contact and posts an EventBus event.
 * Subclasses may override init, showEmptyState and hideEmptyState.
 */
package sg.talbenia.dealers.ui.home.listing

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.models.events.HomeListFavouriteEvent
import sg.talbenia.dealers.models.objects.ThFavorites
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.listingv2.auctions.th.AuctionListItemThailand
import sg.talbenia.dealers.ui.upload.auction.UploadActivity_
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.isSingaporeCode

/**
 * The home tab's list of live auctions, a page at a time: "show more" adds the next page, "show
 * all" switches to the auctions tab. Following an auction from the list posts a
 * HomeListFavouriteEvent, whose toast can revoke it through homePageFollow / homePageUnfollow.
 */
open class HomeListingView : LinearLayout, AuctionListItemThailand.ItemInterface {

    /**
     * Every view stays null until the host assigns it. All uses are null-safe, so an unassigned
     * view simply skips its part.
     */
    @JvmField var title: TextView? = null
    @JvmField var titleView: RelativeLayout? = null
    @JvmField var btnHomeShowAll: TextView? = null
    @JvmField var homeRecyclerView: RecyclerView? = null
    @JvmField var showMoreBtn: TextView? = null
    @JvmField var emptyText: TextView? = null
    @JvmField var emptyImg: ImageView? = null
    @JvmField var welcomeMessageText: TextView? = null
    @JvmField var emptyView: View? = null
    @JvmField var line: View? = null
    @JvmField var btnAction: TextView? = null

    /**
     * listingAdapter holds the rows and fastAdapter wraps it for the RecyclerView. Subclasses use
     * both to change rows and redraw them.
     */
    protected val listingAdapter = ItemAdapter.items<AuctionListItemThailand>()
    protected val fastAdapter = FastAdapter.with(listingAdapter)

    /**
     * Both start at 1, so "show more" does nothing until a page arrives whose totalPages is larger
     * than its page number.
     */
    private var currentPage = 1
    private var totalPages = 1

    /**
     * The item whose follow was last asked for; the toast's revoke acts on it.
     */
    private var favouriteItem: AuctionListItemThailand? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    open fun init() {
        // Nested scrolling is turned off so that the list does not scroll on its own inside a
        // scrolling parent.
        homeRecyclerView?.layoutManager = LinearLayoutManager(context)
        homeRecyclerView?.isNestedScrollingEnabled = false
        homeRecyclerView?.adapter = fastAdapter

        btnAction?.setOnClickListener {
            UploadActivity_.intent(context).start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        // When the country shows a welcome message, the empty view becomes a welcome text and the
        // upload button is hidden. Otherwise the button appears only for users allowed to create
        // auctions.
        if (CountryLogic.getInstance().showHomeScreenWelcomeMessage()) {
            emptyText?.text = context.getString(R.string.welcome_message_title)
            welcomeMessageText?.text = context.getString(R.string.welcome_message_content)
            welcomeMessageText?.visibility = View.VISIBLE
            btnAction?.visibility = View.GONE
        } else {
            emptyText?.setText(R.string.no_auctions_home)
            welcomeMessageText?.visibility = View.GONE
            btnAction?.visibility = if (Permissions.allowedToCreateAuctions()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reloads the first page; a user who may not load auctions gets the empty state.
     */
    fun refresh() {
        if (!Permissions.allowedToLoadAuctions()) {
            showEmptyState()
            return
        }
        fetchPage(1)
    }

    private fun fetchPage(page: Int) {
        // Only the page number is passed; every other filter is null. post moves the update onto
        // the view's UI thread, whatever thread the callback arrives on.
        AuctionService.getInstance().getLiveAuctions(page, null, null, null, null, null, null, null, null, null,
            null, null, null, object : AuctionService.PagedDataCallback {
                override fun onPagedAuctionList(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
                    post { showAuctions(auctions, page, totalPages) }
                }
            })
    }

    /**
     * Page 1 replaces the rows, later pages are appended. "Show more" stays while pages remain.
     */
    private fun showAuctions(auctions: List<LiveAuctionData>, page: Int, totalPages: Int) {
        currentPage = page
        this.totalPages = totalPages
        val items = auctions.map { createAuctionListItem(it) }
        // For example, with 3 pages, page 2 appends its rows and keeps "show more" visible, while
        // page 3 appends its rows and hides it.
        if (page == 1) listingAdapter.set(items) else listingAdapter.add(items)
        showMoreBtn?.visibility = if (page < totalPages) View.VISIBLE else View.GONE
        // The empty state is judged on all the rows held, so an empty later page does not hide the
        // rows of earlier pages.
        if (listingAdapter.adapterItemCount == 0) showEmptyState() else hideEmptyState()
    }

    private fun createAuctionListItem(auction: LiveAuctionData): AuctionListItemThailand {
        val item = AuctionListItemThailand()
        item.liveAuction = auction
        item.priceLabel = context.getString(R.string.auction_item_current_price_label)
        item.startingPriceLabel = context.getString(R.string.auction_item_starting_price_label)
        item.showCurrentPrice = true
        item.showTap = false
        // The ended flag is written onto the auction data itself, and toDetail reads it later to
        // refuse to open ended auctions.
        auction.auctionEnd = auction.isEndedStatus()
        item.dateDisplay = if (auction.isEndedStatus()) AuctionListItemThailand.DateDisplay.TIME_END
            else AuctionListItemThailand.DateDisplay.COUNTDOWN_TO_END
        item.auctionTimeStatusTitle = context.getString(
            if (auction.isEndedStatus()) R.string.my_cars_auction_ended_time_status_message
            else R.string.my_cars_auction_ending_time_status_message)
        item.itemInterface = this
        return item
    }

    open fun showEmptyState() {
        // The rows are cleared so that the empty view never sits over rows from an earlier load.
        listingAdapter.clear()
        showMoreBtn?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    protected open fun hideEmptyState() {
        emptyView?.visibility = View.GONE
    }

    fun onShowMoreClicked() {
        // This check stops requests past the last page: with currentPage 2 and totalPages 2,
        // nothing is fetched.
        if (currentPage < totalPages) fetchPage(currentPage + 1)
    }

    /**
     * Switches to the auctions list: inner tab 0 of the my-cars tab for Singapore, 1 elsewhere.
     */
    fun onShowAllClicked() {
        // The action and the extras are keys that a local broadcast receiver must match. The inner
        // tab value is 1000 for a Singapore country code and 1001 otherwise.
        val intent = Intent("switch_tab")
        intent.putExtra("switch_tab", R.id.action_tab_my_cars)
        intent.putExtra("inner_tab_position",
            if (isSingaporeCode(UserHelper.getUserContact()?.countryCode)) 1000 else 1001)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun toDetail(item: AuctionListItemThailand) {
        // The detail opens only for auctions not marked as ended; an item without data does
        // nothing.
        item.liveAuction?.let { if (!it.auctionEnd) IntentUtil.toV2Detail(context, it.auctionId, null, false) }
    }

    /**
     * Live auctions on the home list carry no related auctions to show.
     */
    override fun onMorePressed(item: AuctionListItemThailand) {}

    override fun toFavouriteStatus(auction: AuctionListItemThailand, value: Boolean) {
        // The item is saved first because homePageFollow and homePageUnfollow, which can also be
        // called from outside, act on favouriteItem.
        favouriteItem = auction
        if (value) homePageFollow() else homePageUnfollow()
    }

    fun homePageFollow() {
        updateFollow(true)
    }

    fun homePageUnfollow() {
        updateFollow(false)
    }

    /**
     * Follows or unfollows the last asked-for auction, keeps the stored followed ids in step with
     * the server's answer, redraws the list and posts the event for the follow toast.
     */
    private fun updateFollow(follow: Boolean) {
        // If no item is saved, or the item has no auction data, no request is sent.
        val liveAuction = favouriteItem?.liveAuction ?: return
        val auctionId = liveAuction.auctionId
        val callback = object : Callback<List<ThFavorites>?> {
            override fun onSuccess(result: List<ThFavorites>?) {
                // A null result changes nothing; a failure in onFail is ignored in the same way.
                result ?: return
                val userContact = UserHelper.getUserContact()
                val ids = userContact?.followedAuctionsIds.orEmpty().toMutableList()
                // Removing before adding keeps each id at most once. Following 42 while 42 is
                // stored leaves a single 42, and unfollowing removes it.
                ids.remove(auctionId.toInt())
                if (follow) ids.add(auctionId.toInt())
                userContact?.followedAuctionsIds = ids
                userContact?.let { UserHelper.saveUserContact(it) }
                // Every row is redrawn, not just the row that was tapped.
                fastAdapter.notifyAdapterDataSetChanged()
                // A missing title is sent as an empty string in the event.
                EventBus.getDefault().post(HomeListFavouriteEvent(liveAuction.title ?: "", follow))
            }

            override fun onFail(exception: Throwable) {}
        }
        if (follow) AuctionApiService.getInstance().follow(auctionId, callback)
        else AuctionApiService.getInstance().unFollow(auctionId, callback)
    }
}
