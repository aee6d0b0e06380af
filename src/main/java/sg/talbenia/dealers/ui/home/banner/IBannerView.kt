/*
 * The contract a banner view implements to receive banner items, which may be null.
 */
package sg.talbenia.dealers.ui.home.banner

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Banner

interface IBannerView : BaseView {
    fun loadBannerContent(bannerData: List<Banner.BannerData>?)
}
