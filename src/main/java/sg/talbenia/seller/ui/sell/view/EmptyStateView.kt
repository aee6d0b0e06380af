/*
 * Shows a placeholder image, title and message for an empty seller car list. It is hidden from
 * construction until setupEmptyView picks the content and makes it visible. For Malaysian accounts
 * the content depends only on whether the user is verified and allowed to sell cars. For other
 * accounts it depends on the state string, matched against the companion constants. hideView and
 * showView only toggle visibility, and updateTextFront changes the title's font weight.
 */
package sg.talbenia.seller.ui.sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.store.isMalaysiaCode
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ViewEmptyStateSellerBinding

class EmptyStateView : RelativeLayout {
    private var emptyStateBinding: ViewEmptyStateSellerBinding? = null
    /**
     * These are the status keys compared in setupEmptyView. PENDING_OFFER_STATE holds the same
     * string as PENDING_STATE, so either one selects the pending branch.
     */
    companion object {
        const val COMPLETED_STATE = "completed"
        const val ACCEPT_OFFER_STATE = "accept_offer"
        const val PENDING_STATE = "pending"
        const val REJECTED_STATE = "rejected"
        const val HANDOVER_STATE = "handover"
        const val APPOINTMENT_STATE = "appointment"
        const val CAR_IN_STATE = "processing"
        const val PENDING_OFFER_STATE = "pending"
    }

    constructor(context: Context?) : super(context, null) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        this.emptyStateBinding = ViewEmptyStateSellerBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_empty_state_seller, this))
        // Starts hidden, so nothing shows before setupEmptyView runs.
        hideView()
    }

    fun hideView() {
        visibility = View.GONE
    }

    fun showView() {
        visibility = View.VISIBLE
    }

    /**
     * Only the title text's font changes; the message keeps its style.
     */
    fun updateTextFront(customFont: CustomFont.FontWeight) {
        emptyStateBinding?.emptyText?.updateFont(context, customFont)
    }

    fun setupEmptyView(state: String?) {
        // With a null binding nothing happens, and the view keeps its current visibility.
        emptyStateBinding?.let {
            showView()
            // In this branch the state argument is ignored. Both sub-cases share the same subtitle
            // and differ only in image and title.
            if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
                // For example, a verified user without permission to sell fails this check and
                // sees the pending-verification title with the loading image.
                if (UserHelper.isVerified() && Permissions.allowedToSellCars()) {
                    it.emptyImg.setImageResource(R.drawable.ic_car_in_state)
                    it.emptyText.text = context.getString(R.string.sell_car_listing_empty_title)
                    it.emptyMessageText.text = context.getString(R.string.sell_car_listing_empty_subtitle)
                } else {
                    it.emptyImg.setImageResource(R.drawable.ic_pending_loading)
                    it.emptyText.text = context.getString(R.string.title_account_pending_verification)
                    it.emptyMessageText.text = context.getString(R.string.sell_car_listing_empty_subtitle)
                }
            } else {
                // when compares the strings by equality, so any difference in case or spacing
                // falls through to else.
                when (state) {
                    PENDING_STATE -> {
                        it.emptyImg.setImageResource(R.drawable.ic_pending_completed_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_pending_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_pending_empty_message)
                    }
                    ACCEPT_OFFER_STATE -> {
                        it.emptyImg.setImageResource(R.drawable.ic_accept_offer_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_accept_offer_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_accept_offer_empty_message)
                    }
                    REJECTED_STATE -> {
                        it.emptyImg.setImageResource(R.drawable.ic_rejected_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_rejected_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_rejected_empty_message)
                    }
                    HANDOVER_STATE -> {
                        it.emptyImg.setImageResource(R.drawable.ic_handover_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_handover_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_handover_empty_message)
                    }
                    APPOINTMENT_STATE -> {
                        it.emptyImg.setImageResource(R.drawable.ic_appointment_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_appoinment_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_appoinment_empty_message)
                    }
                    // CAR_IN_STATE matches the string "processing".
                    CAR_IN_STATE -> {
                        it.emptyImg.setImageResource(R.drawable.ic_car_in_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_car_in_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_car_in_empty_message)
                    }
                    // The completed branch reuses the pending image but has its own texts.
                    COMPLETED_STATE -> {
                        it.emptyImg.setImageResource(R.drawable.ic_pending_completed_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_completed_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_completed_empty_message)
                    }
                    else -> {
                        it.emptyImg.setImageResource(R.drawable.ic_pending_completed_state)
                        it.emptyText.text = context.getString(R.string.sell_car_state_pending_empty_title)
                        it.emptyMessageText.text = context.getString(R.string.sell_car_state_pending_empty_message)
                    }
                }
            }
        }
    }
}
