package sg.talbenia.dealers.ui.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import sg.talbenia.base.route.CommonPath

/**
 * The row linking an auction to its page on the partner's site. Hidden until showSgcm gives it a
 * link; a tap opens that page in the web screen.
 */
open class PartnerSgcmView : LinearLayout {

    private var sgcmUrl: String? = null
    private var auctionTitle: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initView() {
        visibility = View.GONE
        setOnClickListener {
            sgcmUrl?.let { CommonPath.launchWebPage(it, auctionTitle ?: "") }
        }
    }

    fun showSgcm(url: String, auctionId: String?, title: String?) {
        sgcmUrl = url
        auctionTitle = title
        visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
    }
}
