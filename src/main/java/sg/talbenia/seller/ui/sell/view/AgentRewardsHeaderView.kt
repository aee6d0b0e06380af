/*
 * A header strip that stays hidden until a caller passes true to displayView. When it is built, it
 * inflates its layout into itself and sets up the campaign history row so that a tap logs a click
 * event and then opens the campaign history page.
 */
package sg.talbenia.seller.ui.sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ViewAgentRewardsHeaderBinding

class AgentRewardsHeaderView : LinearLayout {
    private var viewAgentRewardsHeaderBinding: ViewAgentRewardsHeaderBinding? = null

    constructor(context: Context?) : super(context, null) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView()
    }

    private fun initView() {
        // Passing this as the inflate root adds the layout's views as children of this
        // LinearLayout, and bind then finds them under the returned root.
        viewAgentRewardsHeaderBinding = ViewAgentRewardsHeaderBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_agent_rewards_header, this)
        )

        visibility = GONE

        viewAgentRewardsHeaderBinding?.layoutMyVoucher?.setOnClickListener {

        }

        viewAgentRewardsHeaderBinding?.layoutCampaignHistory?.setOnClickListener {
            MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_CAMPAIGN_HISTORY)
            SellerRouterPath.launchCampaignHistoryPage()
        }

    }

    fun displayView(display: Boolean) {
        // GONE rather than INVISIBLE, so a hidden header takes no space in its parent.
        visibility = if (display) VISIBLE else GONE
    }
}
