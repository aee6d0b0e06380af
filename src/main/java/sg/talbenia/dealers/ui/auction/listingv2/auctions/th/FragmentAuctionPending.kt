package sg.talbenia.dealers.ui.auction.listingv2.auctions.th

import org.androidannotations.annotations.EFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.models.events.FilterApplyEventLive
import sg.talbenia.dealers.models.events.FilterApplyEventPreview
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.filter.update.FilterCacheObject

/**
 * The pending (preview) tab of the TH/ID auctions page: auctions not started yet, counting down to
 * their start, narrowed by the stored preview filter.
 */
@EFragment(R.layout.common_auction_list_fragment)
open class FragmentAuctionPending : FragmentAuctionLive() {

    override val listType = AuctionService.ListType.PENDING

    override fun showEmptyTexts() =
        showEmptyTexts(R.string.auction_pending_empty_list_message, R.string.auction_pending_empty_message, R.drawable.no_car_in_pending)

    override fun storedFilter(): FilterCacheObject? = FilterHelper.getPreviewFilter()

    override fun createAuctionListItem(liveAuction: LiveAuctionData) = super.createAuctionListItem(liveAuction).apply {
        auctionTimeStatusTitle = getString(R.string.my_cars_auction_go_live_time_status_message_my)
        priceLabel = getString(R.string.auction_item_starting_price_label)
        dateDisplay = AuctionListItemThailand.DateDisplay.COUNTDOWN_TO_START
    }

    // The live filter belongs to the marketplace tab.
    override fun filterApplied(event: FilterApplyEventLive) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun previewFilterApplied(event: FilterApplyEventPreview) {
        refresh()
    }
}
