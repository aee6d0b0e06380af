/*
 * Shows an auction's photos in a swipeable pager sized to a 4:3 frame, with a position badge, bid
 * and bidder counts and the auction number. Once the annotation framework binds the views, init
 * sizes the pager and listens for page changes, and loadPhotoData then fills the adapter and
 * labels. Each page change records the current index through setIndexIndicator and rewrites the
 * badge, and the default photo click opens the full-screen viewer at that index. A custom listener
 * passed to setClickListener must be set before loadPhotoData, because the adapter takes whichever
 * listener exists at that moment.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.adapters.PhotoAdapter
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Photo
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerActivity_
import sg.talbenia.dealers.utils.DeviceUtil

@EViewGroup(R.layout.sg_detail_photo_layout)
open class SGDetailPhotosView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @JvmField
    @ViewById
    var viewpager: ViewPager? = null
    @JvmField
    @ViewById
    var detailPagerIndicator: TextView? = null
    @JvmField
    @ViewById
    var circleIndicator: InfiniteCirculatorIndicator? = null
    @JvmField
    @ViewById
    var tag: TextView? = null
    @JvmField
    @ViewById
    var bidCountView: RelativeLayout? = null
    @JvmField
    @ViewById
    var bidCount: TextView? = null
    @JvmField
    @ViewById
    var bidCountText: CustomFont? = null
    @JvmField
    @ViewById
    var bidderCountText: CustomFont? = null

    @JvmField
    @ViewById
    var bidCountLayout: LinearLayout? = null

    @JvmField
    @ViewById
    var auctionId: TextView? = null

    /**
     * Copy of the loaded photos that is handed to the viewer; it is cleared and refilled on each
     * load, so repeated loads don't pile up entries.
     */
    private val photoArrayList = ArrayList<Photo>()
    private var clickListener: OnClickListener? = null
    private var adapter: PhotoAdapter? = null
    /**
     * Index of the selected page, read when the default photo click fires so the viewer opens on
     * the photo being shown.
     */
    private var currPosition: Int = 0
    private var mAuction: BaseThAuction? = null

    @AfterViews
    open fun init() {
        val params = viewpager?.layoutParams
        // Height is the screen width times 3, divided by 4 in integer arithmetic, so a 1080-pixel
        // screen gives 810.
        if (params != null) {
            // 3/4 ratio
            params.height = DeviceUtil.SCREEN_WIDTH * 3 / 4
        }
        val pager = viewpager
        if (pager != null) {
            // Assigning the changed params back makes the pager lay out again at the new height.
            pager.layoutParams = params

            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(position: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    setIndexIndicator(position)
                    // The badge is hidden first; the call below shows it again only when there is
                    // more than one page.
                    detailPagerIndicator?.visibility = View.INVISIBLE
                    val count = pager.adapter?.count ?: 0
                    updatePagerIndicatorWithImageText(position, count)
                }
            })
        }
        bidCountLayout?.visibility = View.VISIBLE
    }

    /**
     * Badge text is the prefix token followed by the one-based position and the total, so position
     * 2 of 5 reads 3/5; with zero or one page the badge is removed from layout.
     */
    open fun updatePagerIndicatorWithImageText(position: Int, count: Int) {
        if (count > 1) {
            val text = ("[img src=ic_picture_white/] " + (position+1)).toString() +"/"+ count.toString()
            detailPagerIndicator?.text = text
            detailPagerIndicator?.visibility = View.VISIBLE
        } else
            detailPagerIndicator?.visibility = View.GONE
    }

    open fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }


    /**
     * The lambda reads currPosition when the click happens, not when the listener is created, so
     * it follows the pager.
     */
    open var photoViewListener: OnClickListener = OnClickListener { PhotoViewerActivity_.intent(context).photoList(photoArrayList).currPosition(currPosition).start() }

    open fun setIndexIndicator(position: Int) {
        currPosition = position
    }

    /**
     * photoList must hold at least one element, because its first photo's url is read; the badge
     * starts at position 0 and is hidden when that url is empty. The adapter gets photoList
     * itself, not the copy.
     */
    open fun loadPhotoData(photoList: List<Photo>, auction: BaseThAuction) {
        mAuction = auction
        photoArrayList.clear()
        photoArrayList.addAll(photoList)

        // A listener set earlier through setClickListener takes precedence over the viewer-opening
        // default.
        adapter = if (clickListener != null) PhotoAdapter(photoList, clickListener!!) else PhotoAdapter(photoList, photoViewListener)

        viewpager?.adapter = adapter

        setIndexIndicator(0)
        if (photoList[0].url.isNotEmpty()) {
            val count = adapter?.count ?: 0
            updatePagerIndicatorWithImageText(0, count)
        } else
            detailPagerIndicator?.visibility = View.GONE
        bidCountText?.text = "${auction.bidCount}"
        bidderCountText?.text = "${auction.biddersCount}"
        auctionId?.let {
            it.visibility = View.VISIBLE
            it.text = "#" + auction.auctionId
        }
    }
}
