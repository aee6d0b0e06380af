package sg.talbenia.dealers.ui.auction.detailv2.sg

import android.view.ViewGroup
import android.widget.LinearLayout
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailMetaDataView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailMetaDataView_

/**
 * The full metadata list of an auction, opened from the detail page's metadata section with the
 * auction as the "auction" extra. Without an auction the page stays empty.
 */
open class SGMetaDetailActivity : BaseActivity() {

    @JvmField
    var auction: BaseThAuction? = null

    var metadataView: SGDetailMetaDataView? = null

    fun init() {
        title?.setText(R.string.detail_metadata_title)

        val metaData = SGDetailMetaDataView_.build(this)
        metadataView = metaData
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? LinearLayout)?.addView(metaData)
        auction?.let {
            metaData.loadData(it)
            metaData.generateMetaItemsInside()
        }
    }
}
