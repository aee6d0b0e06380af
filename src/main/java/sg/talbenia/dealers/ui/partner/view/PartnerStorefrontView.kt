package sg.talbenia.dealers.ui.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.control.CircleImageView
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.StoreFrontsPermissionDialog
import sg.talbenia.dealers.utils.IntentUtil

/**
 * A partner storefront: its banner on the partner listing, or its logo, name and description on an
 * auction detail, where "view detail" opens the storefront's auctions.
 */
open class PartnerStorefrontView : LinearLayout {

    @JvmField
    var imagePartnerBanners: ImageView? = null
    @JvmField
    var layoutTitle: RelativeLayout? = null
    @JvmField
    var sellerLogo: CircleImageView? = null
    @JvmField
    var sellerName: CustomFont? = null
    @JvmField
    var sellerDescription: CustomFont? = null
    @JvmField
    var viewDetail: View? = null

    private var storeFronts: PartnerStoreFronts.StoreFrontsData? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initView() {
        visibility = View.GONE
        viewDetail?.setOnClickListener {
            // A dealer with no storefronts of their own gets the storefront-permission notice instead.
            if (FilterHelper.hasStoreFrontsAccess()) IntentUtil.toPartnerAuctions(context, storeFronts)
            else StoreFrontsPermissionDialog().showDialog(context)
        }
    }

    /**
     * Without storefront data the view stays hidden. showTitle shows the logo, name and
     * description; "view detail" is offered only when not already on that storefront's listing;
     * the banner is left out on a detail page.
     */
    fun loadData(
        data: PartnerStoreFronts.StoreFrontsData?,
        showTitle: Boolean = false,
        fromPartnerAuctions: Boolean = false,
        isDetail: Boolean = false
    ) {
        storeFronts = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val logoUrl = data.logo?.get("url")
        imagePartnerBanners?.visibility = if (isDetail) View.GONE else View.VISIBLE
        if (!isDetail && logoUrl != null) {
            ImageService.loadImageCache(context, logoUrl, ImageService.getBannerOptions(), imagePartnerBanners)
        }
        layoutTitle?.visibility = if (showTitle) View.VISIBLE else View.GONE
        if (showTitle) {
            sellerName?.text = data.name
            sellerDescription?.text = data.description?.let { description ->
                listOfNotNull(description["line_1"], description["line_2"], description["line_3"]).joinToString("\n")
            }
            if (logoUrl != null) {
                ImageService.loadImage(context, logoUrl, ImageService.getCirclePictureOptions(), sellerLogo)
            }
        }
        viewDetail?.visibility = if (fromPartnerAuctions) View.GONE else View.VISIBLE
    }
}
