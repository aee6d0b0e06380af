/*
 * A clickable financing row that stays hidden until displayFinancingPrice receives an auction with
 * a positive financingAmount, then shows that amount with the auction's currency. initView must
 * run first to hide the row and attach the click handler. The handler opens the financing dialog
 * only after an auction has been stored.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.math.BigDecimal
import sg.talbenia.components.dialog.CommonFinancingDialog
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

open class SGDetailFinancingView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Replaced on every displayFinancingPrice call, even with null, so a click always reflects the
     * latest auction.
     */
    private var mAuction: BaseThAuction? = null

    fun initView() {
        visibility = View.GONE
        setOnClickListener {
            mAuction?.let {
                val tagName = "Sam Lee"
                val emailTo = "contact@finance.example"

                // Opens the dialog with fixed contact values, whatever auction is stored.
                CommonFinancingDialog().showFinancingDialog(context, tagName, emailTo)
            }
        }
    }

    fun displayFinancingPrice(auction: BaseThAuction?) {
        mAuction = auction
        val price = auction?.financingAmount
        // A missing, zero or negative amount leaves visibility unchanged. A row shown for an
        // earlier auction therefore stays visible with its old price.
        if (auction != null && price != null && price > BigDecimal.ZERO) {
            visibility = View.VISIBLE
            // Requires a financing_price child in this view's layout.
            findViewById<CustomFont>(R.id.financing_price).text =
                FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, price)
        }
    }
}
