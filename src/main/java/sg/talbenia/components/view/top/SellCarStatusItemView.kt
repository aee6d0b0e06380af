/*
 * Renders one sell-car status tab: a name label and a badge bubble showing a count. The label's
 * colours and background depend on selection state, the user's country code and the tab's display
 * name. The model arrives through setHiTabInfo, which draws the unselected look.
 * onTabSelectedChange later redraws only the tab being left and the tab being reached, and
 * updateView swaps the model but refreshes only the badge.
 */
package sg.talbenia.components.view.top

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.store.isMalaysiaCode
import sg.talbenia.base.store.isSingaporeCode
import sg.talbenia.base.store.UserHelper
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentItemSellCarStateBinding
import sg.talbenia.components.model.SellCarStatusModel
import sg.talbenia.components.util.CustomGradientFontUtil
import sg.talbenia.components.view.font.CustomFont

class SellCarStatusItemView : RelativeLayout,
    ISellCarStatusTab<SellCarStatusModel> {

    private var name: CustomFont? = null
    private var tips: CustomFont? = null
    /**
     * Model this tab draws from; it is also the value compared against prevInfo and nextInfo when
     * the selection moves.
     */
    private var sellCarStatusInfo: SellCarStatusModel? = null
    private var componentItemSellCarStateBinding: ComponentItemSellCarStateBinding? = null
    var layoutMaterialCardView: MaterialCardView? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Inflates the item layout with this view as parent, so its views attach here directly, then
     * caches the label, badge and card; every constructor calls it.
     */
    private fun init() {
        componentItemSellCarStateBinding =
            ComponentItemSellCarStateBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.component_item_sell_car_state, this)
            )
        name = componentItemSellCarStateBinding?.txtName
        tips = componentItemSellCarStateBinding?.tips
        layoutMaterialCardView = componentItemSellCarStateBinding?.layoutMaterialCardView
    }

    /**
     * Redraws label and badge from sellCarStatusInfo, with isChecked picking the selected or
     * unselected style. The country code is read from UserHelper on each call.
     */
    private fun loadData(isChecked: Boolean) {
        name?.run {
            text = sellCarStatusInfo?.displayName
            if (isChecked) {
                // Selected styling: Malaysia and Singapore share the tab text colour but use
                // different backgrounds; any other or missing country code gets colorPrimary with
                // the Malaysian background.
                if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.component_my_sell_list_top_tab_text
                        )
                    )
                    setBackgroundResource(R.drawable.bg_sell_flow_nav_tab_carro)
                } else if (isSingaporeCode(UserHelper.getUserContact()?.countryCode)){
                    setTextColor(ContextCompat.getColor(context, R.color.component_my_sell_list_top_tab_text))
                    setBackgroundResource(R.drawable.ic_sell_tab_selected)
                }else {
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    setBackgroundResource(R.drawable.bg_sell_flow_nav_tab_carro)
                }

            } else {
                if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
                    // Only in Malaysia, a tab named exactly "Agent Rewards" gets its text replaced
                    // by a span with a clamped gradient between the two agent-rewards colours,
                    // plus its own background; other names get plain black text.
                    if (sellCarStatusInfo?.displayName == "Agent Rewards") {
                        text = CustomGradientFontUtil.getGradientFontSpan(
                            sellCarStatusInfo?.displayName,
                            getResourceColor(
                                context,
                                R.color.component_agent_rewards_text_start
                            ),
                            getResourceColor(context, R.color.component_agent_rewards_text_end),
                            Shader.TileMode.CLAMP
                        )
                    } else
                        setTextColor(getResourceColor(context, R.color.component_black))
                    setBackgroundResource(if (sellCarStatusInfo?.displayName == "Agent Rewards") R.drawable.bg_sell_flow_nav_tab_agent_rewards else R.drawable.bg_sell_flow_nav_tab_uncheck)
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.component_black))
                    setBackgroundResource(R.drawable.bg_sell_flow_nav_tab_uncheck)
                }

            }
        }
        tips?.run {
            // The badge is hidden only when the count is exactly zero.
            visibility = if (sellCarStatusInfo?.badgeCount == 0) GONE else VISIBLE
            sellCarStatusInfo?.run {
                // Counts below 10 use the single bubble and 10 or more the wider one; e.g. 9 gives
                // ic_notification_bubble and 12 the double-digit drawable.
                setBackgroundResource(
                    if (badgeCount < 10) R.drawable.ic_notification_bubble
                    else R.drawable.ic_notification_bubble_double_digits
                )
                text = badgeCount.toString()
            }
            text = sellCarStatusInfo?.badgeCount.toString()
        }
    }

    /**
     * 改变时，需要重新加载tab状态
     */
    override fun onTabSelectedChange(
        index: Int,
        prevInfo: SellCarStatusModel?,
        nextInfo: SellCarStatusModel
    ) {
        // Ignore changes that neither leave nor reach this tab; models are compared with ==, that
        // is equals.
        if (prevInfo != sellCarStatusInfo && nextInfo != sellCarStatusInfo) {
            return
        }
        // Reselecting the same tab changes nothing. Otherwise the tab left is drawn unselected and
        // the one reached selected; e.g. moving from A to B, A's view runs loadData(false) and B's
        // loadData(true).
        if (prevInfo != nextInfo) {
            if (prevInfo == sellCarStatusInfo) {
                loadData(false)
            } else {
                loadData(true)
            }
        }
    }

    /**
     * 首次初始化时不显示选中状态，所以这里直接加载unCheck状态
     */
    override fun setHiTabInfo(info: SellCarStatusModel?) {
        sellCarStatusInfo = info
        loadData(false)
    }

    /**
     * 从新加载数据
     */
    fun updateView(data: SellCarStatusModel?) {
        // Unlike setHiTabInfo, keeps the current label styling and redraws only the badge.
        sellCarStatusInfo = data
        refreshView()
    }

    /*
     * 仅更新消息
     */
    private fun refreshView() {
        tips?.run {
            visibility = if (sellCarStatusInfo?.badgeCount == 0) GONE else VISIBLE
            text = sellCarStatusInfo?.badgeCount.toString()
        }
    }

    /**
     * Returns the model last set by setHiTabInfo or updateView, possibly null.
     */
    fun getHiTabInfo(): SellCarStatusModel? {
        return sellCarStatusInfo
    }
}
