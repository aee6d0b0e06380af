/*
 * Shows an auction's photos in a swipeable full-screen pager and, under it, a live bidding bar
 * with a countdown to the auction's end. init() reads the public fields, so they must be set
 * before it runs; it registers with EventBus, builds the pager and starts the countdown. EventBus
 * live-bid events merge non-null values into the shared auction object and redraw the bar. Ticks
 * from CustomCountDownTimer update the countdown display. onDestroy cancels the timer and
 * unregisters from EventBus.
 */
package sg.talbenia.dealers.ui.photo_viewer

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.LocaleHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator
import sg.talbenia.dealers.custom.HackyViewPager
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Photo
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.network.v2.event.SnapItStateEvent
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer

open class PhotoViewerBiddingButtonActivity : AppCompatActivity(),
    CustomCountDownTimer.TimeInterface {

    /**
     * All bidding UI is driven through this layout; every call on it is null-safe, so nothing is
     * drawn if it is never set.
     */
    @JvmField var bottomFloatingLayout: THCommonBottomFloatingLayout? = null
    /**
     * The timer receives this activity as its callback target; the reference is replaced in
     * countDown() after the previous timer is cancelled.
     */
    private var countDownTimer: WeakReference<CustomCountDownTimer>? = null

    /**
     * Set in onTickUntilFinished once fewer than 41 seconds remain and never cleared here; while
     * true, every LiveBidsEvent reruns countDown() so a new end time is picked up.
     */
    private var isFortysec: Boolean = false
    @JvmField var auction: BaseThAuction? = null
    /**
     * Kept apart from auction.statusName: it is compared with "auctions-preview" in refreshUI, and
     * when it is null setupBottomLayout is skipped.
     */
    @JvmField var auctionStatus: String? = null
    @JvmField var photoList: ArrayList<Photo>? = null
    @JvmField var viewPager: HackyViewPager? = null

    @JvmField var txtPosition: CustomFont? = null
    /**
     * Zero-based index of the shown page, kept in step by onPageSelected and the arrow methods.
     */
    @JvmField var currPosition: Int = 0

    /**
     * When true, the bidding bar is hidden and no countdown is started.
     */
    @JvmField var isOffline = false

    @JvmField var leftArrow: ImageView? = null
    @JvmField var rightArrow: ImageView? = null

    @JvmField var circleIndicator: InfiniteCirculatorIndicator? = null

    /**
     * Runs on the main thread. For each entry whose auctionId matches, non-null values are copied
     * onto auction. activeMaxBid and snapItBids are copied only when the event's flags ask for it,
     * and then even if they are null. refreshUI runs once per match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLivesBids(event: LiveBidsEvent) {
        if (event.liveBids.data != null) {
            for (s in event.liveBids.data!!) {
                if (s.auctionId == auction?.auctionId) {

                    auction?.apply {
                        s.statusName?.let {
                            statusName = it
                            // An ended status marks the auction ended and stops the timer, so no
                            // further ticks arrive.
                            if (statusName == "auctions-ended") {
                                isEnd = true
                                countDownTimer?.get()?.cancelCountDownTimer()
                            }
                        }
                        s.snapItState?.let {
                            snapItState = it
                        }
                        s.currentAmount?.let {
                            currentAmount = it
                        }
                        s.highestBid?.let {
                            highestBid = it
                        }
                        s.bids?.let {
                            bids = it
                        }
                        s.bidCount?.let {
                            bidCount = it.toInt()
                        }
                        s.extendedTimeEnd?.let {
                            extendedTimeEnd = it
                        }
                        s.biddersCount?.let {
                            biddersCount = it.toInt()
                        }
                        s.acceptedSnapItBid?.let {
                            acceptedSnapItBid = it
                        }
                        if (event.isUpdateActiveMaxBid) {
                            activeMaxBid = s.activeMaxBid
                        }
                        if (event.isUpdateSnapItBid) {
                            snapItBids = s.snapItBids
                        }
                    }
                    refreshUI()
                }
            }
            // Checked after the loop, even when no entry matched. Inside the last 40 seconds, a
            // bid may have moved extendedTimeEnd, so the timer is rebuilt.
            if (isFortysec && auction?.statusName != "auctions-ended") {
                countDown()
            }
        }
    }

    /**
     * Merges the same fields as getLivesBids, except snapItBids is copied whenever it is non-null.
     * It does not handle an ended status and does not restart the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSnapItState(event: SnapItStateEvent) {
        if (event.liveBids.data != null) {
            for (s in event.liveBids.data!!) {
                if (s.auctionId == auction?.auctionId) {

                    auction?.apply {
                        s.snapItState?.let {
                            snapItState = it
                        }
                        s.snapItBids?.let {
                            snapItBids = it
                        }
                        s.currentAmount?.let {
                            currentAmount = it
                        }
                        s.highestBid?.let {
                            highestBid = it
                        }
                        s.bids?.let {
                            bids = it
                        }
                        s.bidCount?.let {
                            bidCount = it.toInt()
                        }
                        s.extendedTimeEnd?.let {
                            extendedTimeEnd = it
                        }
                        s.biddersCount?.let {
                            biddersCount = it.toInt()
                        }
                        s.acceptedSnapItBid?.let {
                            acceptedSnapItBid = it
                        }

                    }
                    refreshUI()
                }
            }
        }
    }


    /**
     * Decrements before paging and does not wrap; handleArrow hides this arrow on the first page.
     */
    fun leftArrow() {
        viewPager?.setCurrentItem(--currPosition)
    }

    fun btnFinish() {
        finish()
    }

    /**
     * Wraps from the last page to the first: with 5 photos at index 4, the pager goes to 0.
     */
    fun rightArrow() {
        if (photoList != null && currPosition == photoList!!.size - 1) {
            viewPager?.currentItem = 0
            currPosition = 0
        } else {
            viewPager?.setCurrentItem(++currPosition)
        }
    }

    /**
     * EventBus registration comes before the empty-list check, so a viewer that closes at once is
     * still registered; onDestroy unregisters it either way.
     */
    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A null or empty list closes the viewer. PhotoAdapter's non-null assertions depend on
        // this check.
        if (photoList == null || photoList!!.size == 0) {
            finish()
            return
        }

        // The label is one-based: currPosition 0 with 3 photos shows "1 / 3".
        txtPosition?.text = "${(currPosition + 1)} / ${photoList?.size}"

        viewPager?.adapter = PhotoAdapter()
        // The start page is set after the adapter is attached, so that page exists.
        viewPager?.currentItem = currPosition
        handleArrow(currPosition)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currPosition = position
                handleArrow(position)
                txtPosition?.text = "${(position + 1)} / ${photoList?.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The bar is shown only when online with a non-null auction. countDown() runs before
        // refreshUI so isStart and isEnd are set before the layout reads them.
        if (isOffline) {
            bottomFloatingLayout?.visibility = View.GONE
        } else auction?.let {
            bottomFloatingLayout?.visibility = View.VISIBLE

            countDown()
            refreshUI()
        } ?: run {
            bottomFloatingLayout?.visibility = View.GONE
        }
    }

    /**
     * Loads the auction into the bidding view and computes a suggested bid. It hides the bid
     * button once isAuctionEndDetail is true. It shows a purchase result when a viewer opened in
     * preview finds the live status ended.
     */
    private fun refreshUI() {
        auction?.let {
            bottomFloatingLayout?.biddingView?.loadData(it)

            bottomFloatingLayout?.biddingView?.let { biddingView ->
                biddingView.getSuggestedBidAmount(it)
                auctionStatus?.let { auctionStatus ->
                    bottomFloatingLayout?.setupBottomLayout(
                        it, auctionStatus, type = "auction_listing_detail_cover_photo_detail"
                    )
                }
            }
            if (it.isAuctionEndDetail(auctionStatus)) {
                bottomFloatingLayout?.hideBiddingBottomButton()

            }
            if (auctionStatus == "auctions-preview" && it.statusName == "auctions-ended") {
                bottomFloatingLayout?.showPurchaseSuccess()
            }
        }

    }

    /**
     * Uses server time when DateUtil provides it, otherwise the device clock. It sets isStart and
     * isEnd from that time, and starts a timer only while the auction is not ended.
     */
    private fun countDown() {
        var timeNow = DateUtil.getServerNowTime()?.time ?: System.currentTimeMillis()
        if (auction?.hasAuctionStarted(timeNow) == false) {
            auction?.isStart = false
        } else {
            auction?.apply {
                isStart = true
                // The end check uses extendedTimeEnd, so bid-driven extensions move the end.
                isEnd = auction?.hasAuctionEnd(timeNow, auction?.extendedTimeEnd)
            }
        }

        auctionStatus?.let {
            bottomFloatingLayout?.hasServerTime(it)
        }

        // A null auction, or an isEnd that is not exactly false, starts no timer.
        if(auction?.isEnd == false) {
            val end8Date = DateUtil.convertUTCToLocalDate(
                DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, auction?.extendedTimeEnd
            )
            // The old timer is cancelled first so two timers never both deliver ticks. If
            // extendedTimeEnd cannot be converted, none is started.
            countDownTimer?.get()?.cancelCountDownTimer()
            end8Date?.let {
                countDownTimer = WeakReference(
                    CustomCountDownTimer(end8Date, this)
                )
                countDownTimer?.get()?.start()
            }
        }
    }

    /**
     * Both arrows are hidden for a single photo, the left one on the first page, and the right one
     * on the last page. With 3 photos, position 1 shows both.
     */
    fun handleArrow(position: Int) {
        photoList?.let {
            val size = it.size
            if (size == 1) {
                leftArrow?.visibility = View.GONE
                rightArrow?.visibility = View.GONE
            } else if (position == 0) {
                leftArrow?.visibility = View.GONE
                rightArrow?.visibility = View.VISIBLE
            } else if (position == size - 1) {
                leftArrow?.visibility = View.VISIBLE
                rightArrow?.visibility = View.GONE
            } else {
                leftArrow?.visibility = View.VISIBLE
                rightArrow?.visibility = View.VISIBLE
            }
        }
    }



    /**
     * One page per photo. getCount asserts photoList is non-null, which init's check guarantees.
     */
    private inner class PhotoAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        override fun getCount(): Int {
            return photoList!!.size
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photo: Photo = photoList!![position]
            if (layoutInflater == null) layoutInflater = LayoutInflater.from(container.context)
            // Inflated without a parent; the view is attached by the addView call at the end.
            val itemView: View = layoutInflater!!.inflate(R.layout.view_photo_viewer, null)
            itemView.findViewById<RelativeLayout>(R.id.layout_photo).setBackgroundResource(R.color.white)
            val photoImg: PhotoView = itemView.findViewById(R.id.photo_img)
            val txtDesc: TextView = itemView.findViewById(R.id.photo_desc)
            val txtTitle: TextView = itemView.findViewById(R.id.photo_title)
            val txtPosition: TextView = itemView.findViewById(R.id.photo_position)
            txtPosition.text = "${(position + 1)}/${photoList?.size}"

            // Tapping the image closes the viewer.
            photoImg.setOnClickListener { finish() }
            txtDesc.setTextColor(
                ContextCompat.getColor(container.context, R.color.bidding_countdown_black)
            )
            txtTitle.setTextColor(
                ContextCompat.getColor(container.context, R.color.bidding_countdown_black)
            )
            // Text is assigned whenever the value is non-null, including an empty string; null
            // leaves the layout's default.
            if (photo.desc != null || !TextUtils.isEmpty(photo.desc)) {
                txtDesc.text = photo.desc
            }
            if (photo.title != null || !TextUtils.isEmpty(photo.title)) {
                txtTitle.text = photo.title
            }

            // The drawable is applied only in onResourceReady; the image is scaled to fit inside
            // the view.
            Glide.with(container.context).load(photoList!![position].url)
                .apply(RequestOptions().fitCenter())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        photoImg.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            container.addView(itemView)
            return itemView
        }

        /**
         * Removes exactly the view that instantiateItem returned as the key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * On each tick, the bar is rebuilt and its countdown updated. The bottom sheet's own timer is
     * updated only while the sheet is expanded.
     */
    override fun onTickUntilFinished(
        secDay: Long,
        secHour: Long,
        secMinute: Long,
        secSecond: Long
    ) {
        auction?.let {
            auctionStatus?.let { auctionStatus ->
                bottomFloatingLayout?.setupBottomLayout(
                    it, auctionStatus, type = "auction_listing_detail_cover_photo_detail"
                )
            }
        }

        bottomFloatingLayout?.startCountDown(secDay, secHour, secMinute, secSecond)

        if(bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED){
            bottomFloatingLayout?.biddingView?.timer?.startCommonTime(secDay, secHour, secMinute, secSecond)
        }

        // Example: 0 days, 0 hours, 0 minutes and 40 seconds sets the flag; 41 seconds does not.
        if (secDay <= 0 && secHour <= 0 && secMinute <= 0 && secSecond < 41) {
            isFortysec = true
        }
    }

    /**
     * Marks the auction ended before rebuilding the bar so the layout shows the ended state, then
     * stops both countdown displays.
     */
    override fun onTickFinish() {
        auction?.let {
            it.isEnd = true
            auctionStatus?.let { auctionStatus ->
                bottomFloatingLayout?.setupBottomLayout(
                    it, auctionStatus, type = "auction_listing_detail_cover_photo_detail"
                )
            }
        }
        bottomFloatingLayout?.endCountDown()

        if(bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED){
            bottomFloatingLayout?.biddingView?.timer?.finishTime()
        }
    }

    /**
     * Stops the timer so it no longer calls back into this activity, and removes it as an EventBus
     * subscriber.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.get()?.cancelCountDownTimer()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Wraps the base context through LocaleHelper so resources load in the chosen locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
}
