/*
 * Shows a horizontally paged banner strip built from a list of BannerModel items, with a circle
 * indicator below it. Each constructor runs initView, which inflates the layout into this view and
 * caches the pager and the indicator. loadData must be called afterwards to supply the content and
 * decide whether pages turn automatically.
 */
package sg.talbenia.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentContentBannerBinding
import sg.talbenia.components.model.BannerModel
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.components.view.adapter.BannerAdapter
import sg.talbenia.components.view.control.AutoScrollViewPager
import sg.talbenia.components.view.control.InfiniteCirculatorIndicator

class BannerView : RelativeLayout {
    private var componentContentBannerBinding: ComponentContentBannerBinding? = null
    private var adapter: BannerAdapter? = null
    private var viewpager: AutoScrollViewPager? = null
    private var circleIndicator: InfiniteCirculatorIndicator? = null
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView(){
        // Passing this as the root attaches the inflated layout directly to this RelativeLayout,
        // and bind then looks up its child views.
        componentContentBannerBinding = ComponentContentBannerBinding.bind(LayoutInflater.from(context).inflate(R.layout.component_content_banner, this))
        viewpager = componentContentBannerBinding?.viewpager
        // The pager height follows the screen width so the banner keeps one aspect ratio, e.g. a
        // 1080 px wide display gives 0.55 × 1080 = 594 px.
        val layoutParams = viewpager?.layoutParams
        //Set specified height for ViewPager
        layoutParams?.height = ((DeviceUtil.getDisplayWidthInPx(context) * 0.55).toInt())
        viewpager!!.layoutParams = layoutParams
        circleIndicator = componentContentBannerBinding?.circleIndicatorHome
    }

    fun loadData(banners: List<BannerModel>?) {
        // A null or empty list returns with nothing changed, so any earlier adapter and scroll
        // state stay in place.
        banners?: kotlin.run { return }
        if (banners.isNotEmpty()) {
            adapter = BannerAdapter(banners)
            viewpager?.adapter = adapter
            //Only when there are more than 1 banner, we start to take countdown
            if (banners.size > 1) {
                circleIndicator?.visibility = View.VISIBLE
                // Five seconds pass between automatic page turns.
                viewpager?.setInterval(5000)
                viewpager?.startAutoScroll()
                // Starts at item 1073741823 (Integer.MAX_VALUE / 2) rather than 0.
                viewpager?.setCurrentItem(Integer.MAX_VALUE / 2)
            }else{
                circleIndicator?.visibility = View.GONE
            }
            // The indicator is given the real banner count even for a single banner, where it
            // stays hidden.
            circleIndicator?.setViewPager(viewpager, banners.size)
        }
    }

}
