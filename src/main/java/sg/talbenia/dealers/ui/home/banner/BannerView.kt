/*
 * Home-screen banner carousel that gets banners through BannerPresenter and shows them in an
 * auto-scrolling pager with a dot indicator. It hides itself when there is nothing to show. The
 * viewpager and circleIndicator fields must be set before init() is called, because init() resizes
 * the pager and then starts the first load. Later refresh() calls only fetch again while no
 * banners are loaded.
 */
package sg.talbenia.dealers.ui.home.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import sg.talbenia.dealers.control.InfiniteCirculatorIndicator
import sg.talbenia.dealers.control.viewpager.AutoScrollViewPager
import sg.talbenia.dealers.models.adapters.BannerAdapter
import sg.talbenia.dealers.models.objects.Banner
import sg.talbenia.dealers.utils.DeviceUtil

open class BannerView : RelativeLayout, IBannerView {

    private var presenter: BannerPresenter? = null

    @JvmField var viewpager: AutoScrollViewPager? = null
    @JvmField var circleIndicator: InfiniteCirculatorIndicator? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyl: Int) : super(context, attrs, defStyl)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var adapter: BannerAdapter? = null

    fun init() {
        presenter = BannerPresenter(this)
        val layoutParams: ViewGroup.LayoutParams = viewpager!!.layoutParams
        // The height is 55% of the screen width, so a 1080 px wide screen gives a 594 px tall
        // pager.
        layoutParams.height = (DeviceUtil.SCREEN_WIDTH * 0.55).toInt()
        viewpager!!.layoutParams = layoutParams
        refresh()
    }

    fun refresh() {
        // Once an adapter holds at least one banner, the request is skipped, so repeated refreshes
        // don't reload a filled carousel.
        if (adapter == null || adapter!!.count == 0) presenter!!.getBannerList()
    }

    override fun loadBannerContent(bannerData: List<Banner.BannerData>?) {
        // A null list leaves the view unchanged. An empty list makes it visible but sets no
        // adapter.
        bannerData ?: return
        visibility = View.VISIBLE
        if (bannerData.isNotEmpty()) {
            adapter = BannerAdapter(bannerData)
            viewpager?.adapter = adapter
            // Auto-scroll every 5 seconds and a visible indicator are used only with two or more
            // banners.
            if (bannerData.size > 1) {
                circleIndicator?.visibility = View.VISIBLE
                viewpager?.interval = 5000
                viewpager?.startAutoScroll()
                // Start in the middle so the pager can scroll endlessly in both directions
                viewpager?.currentItem = 1073741823
            } else {
                circleIndicator?.visibility = View.GONE
            }
            circleIndicator?.setViewPager(viewpager, bannerData.size)

        }
    }

    override fun showEmptyState() {
        // Hides the whole carousel. The presenter calls this on empty data and on errors.
        visibility = View.GONE
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {

    }

    override fun showErrorMessage(errorMessage: String?) {

    }
}
