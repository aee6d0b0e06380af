/*
 * Provides a two-way toggle between the bid types "whole_car" and "body_only". Each selection
 * stores the type in bidType, swaps the selected and unselected drawables and colours on the two
 * buttons, and posts a PartnerBidingSelectOptionEvent on the default EventBus. loadData restores
 * the choice from the auction's existing user bid, or from a default when there is none.
 */
package sg.talbenia.dealers.ui.partner.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.events.PartnerBidingSelectOptionEvent
import sg.talbenia.dealers.models.objects.BaseThAuction

open class PartnerBidingSelectOption : LinearLayout {
    @JvmField
    var btnBodyOnly: CustomFont? = null
    @JvmField
    var btnWholeCar: CustomFont? = null
    /**
     * This is read by other code after the option event arrives, because the event itself carries
     * no data.
     */
    var bidType = "whole_car"
    private var mAuction: BaseThAuction? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    fun initView(){
        btnBodyOnly?.setOnClickListener {
            selectBodyOnly()
        }
        btnWholeCar?.setOnClickListener {
            selectWholeCar()
        }
    }

    fun loadData(auction: BaseThAuction) {
        mAuction = auction
        // With no saved type, the view selects "body_only", even though the field itself starts as
        // "whole_car".
        if(auction.userBid?.type.isNullOrEmpty()){
            selectBodyOnly()
        }else{
            // A type other than the two known strings changes nothing, so bidType keeps its
            // previous value.
            mAuction?.userBid?.type?.apply {
                if(this == "whole_car")
                    selectWholeCar()
                else if(this == "body_only")
                    selectBodyOnly()
            }
        }
        // Together with the post inside the select method, this sends two events for a known or
        // empty type and one event for an unrecognised type.
        sendOptionEvent()
    }

    fun selectWholeCar(){
        bidType = "whole_car"
        btnWholeCar?.apply {
            setBackgroundResource(R.drawable.button_partner_biding_option_select)
            setTextColor(ContextCompat.getColor(context, R.color.partner_biding_option_select))
        }
        btnBodyOnly?.apply {
            setBackgroundResource(R.drawable.button_partner_biding_option_unselect)
            setTextColor(ContextCompat.getColor(context, R.color.partner_biding_option_unselect))
        }
        sendOptionEvent()
    }
    fun selectBodyOnly(){
        bidType = "body_only"
        btnWholeCar?.apply {
            setBackgroundResource(R.drawable.button_partner_biding_option_unselect)
            setTextColor(ContextCompat.getColor(context, R.color.partner_biding_option_unselect))
        }
        btnBodyOnly?.apply {
            setBackgroundResource(R.drawable.button_partner_biding_option_select)
            setTextColor(ContextCompat.getColor(context, R.color.partner_biding_option_select))
        }
        sendOptionEvent()
    }
    /**
     * A new, empty event is posted each time, so subscribers cannot tell which option changed
     * without reading bidType.
     */
    private fun sendOptionEvent(){
        EventBus.getDefault().post(PartnerBidingSelectOptionEvent())
    }
}
