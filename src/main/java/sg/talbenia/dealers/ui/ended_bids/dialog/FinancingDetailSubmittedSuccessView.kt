/*
 * Custom layout for the success state after a financing application, hidden until loadData shows
 * it. The activated flag decides which message set is visible. Activated accounts get the
 * old-dealer title and message. Other accounts get the new-dealer block. The two sets are toggled
 * together, so exactly one of them shows.
 */
package sg.talbenia.dealers.ui.ended_bids.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import sg.talbenia.dealers.R
import sg.talbenia.dealers.databinding.ViewFinancingDetailSubmittedSuccessBinding

class FinancingDetailSubmittedSuccessView : LinearLayout {
    private var financingDetailSubmittedSuccessView: ViewFinancingDetailSubmittedSuccessBinding? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        // Inflating into this attaches the layout to this view; it starts hidden so it does not
        // appear beside the info view.
        financingDetailSubmittedSuccessView = ViewFinancingDetailSubmittedSuccessBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_financing_detail_submitted_success, this))
        visibility = View.GONE
    }


    /**
     * Calling this again with a different flag flips the visible set, because both branches set
     * all three views.
     */
    fun loadData(accountActivated: Boolean) {
        visibility = View.VISIBLE
        financingDetailSubmittedSuccessView?.let { view ->
            if (accountActivated) {
                view.financingOldDealer.visibility = View.VISIBLE
                view.financingOldDealerMessage.visibility = View.VISIBLE
                view.financingNewDealer.visibility = View.GONE
            } else {
                view.financingOldDealer.visibility = View.GONE
                view.financingOldDealerMessage.visibility = View.GONE
                view.financingNewDealer.visibility = View.VISIBLE
            }
        }

    }

}
