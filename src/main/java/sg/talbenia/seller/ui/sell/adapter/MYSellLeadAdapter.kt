/*
 * Renders a seller's car-sale leads as cards in a RecyclerView, choosing each card's badges,
 * prices, dates, action buttons and handover details from the lead's status name. The adapter is
 * given a fixed list plus a statusName for the list as a whole, and onBindViewHolder reads one
 * LeadEntity per row. It sets views through the ViewHolder's binding and wires click listeners
 * that open other screens through the router helpers, post EventBus events or open a rejection
 * dialog. Most clicks also send tracking events. The private helpers toggle the handover rows and
 * open the first payment document.
 */
package sg.talbenia.seller.ui.sell.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.extensions.getResourceDrawable
import sg.talbenia.base.route.CommonPath
import sg.talbenia.base.route.FormType
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.lib_network.lead.LeadApiUrl
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.Voucher
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemSellCarListBinding
import sg.talbenia.seller.dialog.MYRejectCounterOfferDialog
import sg.talbenia.seller.entity.event.InspectionBookingEvent
import sg.talbenia.seller.entity.event.OfferRejectEvent

/**
 * Adapter over a list of leads. statusName describes the whole list, not one lead: "pending" turns
 * the accept button into an inspection-booking action, and the value is passed on to the reject
 * dialog and to OfferRejectEvent.
 */
class MYSellLeadAdapter(var context: Context, var data: List<LeadEntity>, var statusName: String) :
    androidx.recyclerview.widget.RecyclerView.Adapter<MYSellLeadAdapter.SellCarViewHolder>() {

    /**
     * Each row inflates its own binding without attaching it to the parent, so the RecyclerView
     * can add and recycle the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellCarViewHolder {
        return SellCarViewHolder(
            ItemSellCarListBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
       return data.size
    }

    /**
     * Rows are recycled, so most views here get an explicit visibility or text on every bind.
     * Several status names are checked in more than one place below, and a later check can
     * override an earlier one for the same view.
     */
    override fun onBindViewHolder(holder: SellCarViewHolder, position: Int) {
        // mItemView is nullable, so the whole bind is skipped if the holder has no binding.
        holder.mItemView?.let {
            val item = data[position]
            it.carPlate.text = item.car_plate ?: "-"
            it.carTitle.text = item.title
            it.carMileage.visibility = View.GONE
            it.contentNote.visibility = View.VISIBLE
           // Vouchers and discounts are merged into one list for voucherView. For example, two
           // vouchers and one discount give three entries, and the view stays visible.
           val vouchers = ArrayList<Voucher>()
           item.vouchers?.map {
               vouchers.add(it)
           }
            // Each discount is tagged with type "discount" before it is added. This writes to the
            // lead's own objects, not to copies.
            item.discounts?.map {
                it.type = "discount"
                vouchers.add(it)
            }
            it.voucherView.setupView(false,vouchers,item.id, item.ticket_id)
            it.voucherView.visibility = if (vouchers.isEmpty()) View.GONE else View.VISIBLE
            if (item.interchange_car_plate == "yes") {
                with(it.changeCarPlate) {
                    visibility = View.VISIBLE
                    text =
                        context.getString(R.string.lead_list_interchange_carplate)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_list
                        )
                    )
                    setBackgroundResource(R.drawable.bg_list_change_carplate)
                }
            } else {
                it.changeCarPlate.visibility = View.GONE
            }

            // A rejected counter offer hides the top divider. Of the other statuses, only
            // "lead-sell-form-completed" sets it back to visible.
            if (item.status.name == "lead-sell-form-counter-offer-rejected") {
                it.dividerTop.visibility = View.GONE
            }
            // When interchange_car_plate is "yes", the tag row is always shown because it holds
            // the interchange badge. Otherwise the row depends only on whether a status label
            // exists.
            if (item.interchange_car_plate != "yes") {
                if (item.statusDisplayName.isNullOrEmpty())
                    it.tagLayout.visibility = View.GONE else it.tagLayout.visibility = View.VISIBLE
            } else {
                it.tagLayout.visibility = View.VISIBLE
            }
            it.secondDivider.visibility =
                if (item.status.name == "lead-sell-form-counter-offer-rejected") View.GONE else View.VISIBLE

            // Badge colors group the status names into confirmed, unsuccessful, expired and a
            // default inspection style. An unknown status name falls through to the default.
            with(it.checkState) {
                visibility = if (item.statusDisplayName.isNullOrEmpty())
                    View.GONE else View.VISIBLE
                text = item.statusDisplayName
                when (item.status.name) {
                    "lead-sell-form-pending-inspection", "lead-sell-form-accepted",
                    "lead-sell-form-inspection-completed", "lead-sell-form-inspection-start",
                    "lead-sell-form-auction-accepted" -> {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.sell_car_schedule_confirmed
                            )
                        )
                        setBackgroundResource(R.drawable.bg_list_schedule_confirmed)
                    }
                    "lead-sell-form-rejected", "lead-sell-form-counter-offer-rejected",
                    "lead-sell-form-appointment-unsuccessful" -> {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.sell_car_schedule_unsuccess
                            )
                        )
                        setBackgroundResource(R.drawable.bg_list_schedule_unsuccessful)
                    }
                    "lead-sell-form-expired" -> {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_list
                            )
                        )
                        setBackgroundResource(R.drawable.bg_offer_expired_my)

                    }
                    else -> {
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_list_inspection
                            )
                        )
                        setBackgroundResource(R.drawable.bg_list_inspection)
                    }
                }
            }

            // This second check on the status name overrides the badge set above for completed
            // leads and viewed receipts. It forces the badge visible whether or not
            // statusDisplayName is empty, and it decides whether the payment button appears.
            when (item.status.name) {
                "lead-sell-form-completed" -> {
                    with(it.checkState) {
                        visibility = View.VISIBLE
                        text =
                            item.statusDisplayName
                        setTextColor(
                            context.getResourceColor(R.color.sell_car_schedule_confirmed))
                        setBackgroundResource(R.drawable.bg_list_schedule_confirmed)
                    }
                    // A completed lead shows the note, the vouchers and the divider even if an
                    // earlier step hid them, for example when the voucher list was empty.
                    it.btnViewPayment.visibility = View.VISIBLE
                    it.contentNote.visibility = View.VISIBLE
                    it.voucherView.visibility = View.VISIBLE
                    it.dividerTop.visibility = View.VISIBLE
                    // Prefer the app's own drawable when it exists, otherwise the component default
                    var drawableId = context.resources.getIdentifier("bg_get_quick_offer", "drawable",
                        context.packageName)
                    if (drawableId == 0) {
                        drawableId = R.drawable.component_bg_get_quick_offer
                    }
                    it.txtViewPayment.background = ContextCompat.getDrawable(context,drawableId)
                    it.txtViewPayment.setTextColor(Color.WHITE )
                    // The receipt is opened with viewed = false, so viewPaymentReceipt also passes
                    // the URL that reports the receipt as viewed.
                    it.btnViewPayment.setOnClickListener { view->
                        viewPaymentReceipt(item)
                    }
                }
                "lead-sell-form-payment-document-viewed" -> {
                    // Once the payment document has been viewed, the card shrinks: the vouchers,
                    // note and divider are hidden, and the button is restyled as a grey outline.
                    it.btnViewPayment.visibility = View.VISIBLE
                    with(it.checkState) {
                        visibility = View.VISIBLE
                        text =
                            item.statusDisplayName
                        setTextColor(context.getResourceColor( R.color.sell_car_schedule_confirmed))
                        setBackgroundResource(R.drawable.bg_list_schedule_confirmed)
                    }
                    it.voucherView.visibility = View.GONE
                    it.contentNote.visibility = View.GONE
                    it.dividerTop.visibility = View.GONE
                    it.txtViewPayment.background = context.getResourceDrawable(R.drawable.seller_bg_gray_outlined)
                    it.txtViewPayment.setTextColor(context.getResourceColor( R.color.gray_ba))
                    // viewed = true makes viewPaymentReceipt open the document without the report
                    // URL.
                    it.btnViewPayment.setOnClickListener { view->
                        viewPaymentReceipt(item,true)
                    }
                }
                else -> {
                    it.btnViewPayment.visibility = View.GONE
                }
            }

            // The price and date label block is hidden only for rejected counter offers and viewed
            // receipts.
            it.labelLayout.visibility =
                if (item.status.name != "lead-sell-form-counter-offer-rejected" &&
                        item.status.name != "lead-sell-form-payment-document-viewed"
                ) View.VISIBLE else View.GONE
            // The key label is chosen in this order: price_label, then offer_label, then the
            // inspection-location string when a location exists, then the default offer-price
            // string. Only the first three get a trailing colon added here.
            it.offerPriceKey.text = if (item.price_label != null) {
                "${item.price_label.getContentOfCountry()}:"
            } else if (item.offer_label != null) {
                "${item.offer_label.getContentOfCountry()}:"
            } else if (item.location != null) {
                "${context.getString(R.string.inspection_location)}:"
            } else {
                context.getString(R.string.sell_car_offer_price)
            }
            // The value is chosen in this order: price_value, offer_value, estimated_value,
            // location, then "-". This chain checks estimated_value, which the label chain above
            // does not, so the two can be picked from different fields.
            val value = when {
                item.price_value != null -> {
                    item.price_value
                }
                item.offer_value != null -> {
                    item.offer_value
                }
                item.estimated_value != null -> {
                    item.estimated_value
                }
                item.location != null -> {
                    item.location
                }

                else -> {
                    "-"
                }
            }
            // Numeric values are formatted as currency using the logged-in user's country code,
            // which may be null. Anything else, such as a location or "-", is shown unchanged. The
            // formatted text is reused later as the offer total passed to the payment and accept
            // screens.
            it.offerPrice.text =  if (FormatUtil.isNumeric(value)) {
                FormatUtil.getTextWithCurrencyFillInSellFlow(UserHelper.getUserContact()?.countryCode, value.toBigDecimal())
            }  else {
                value
            }
        it.offerPrice.setTextColor(ContextCompat.getColor(it.offerPrice.context,R.color.text_color_date))
            it.offerPrice.textSize = 14f

            // The estimated row exists only when estimated_label is present. If the label is there
            // but the value is null, it shows "-". The value is formatted the same way as the main
            // price.
            if (item.estimated_label == null) {
                it.estimatedPriceKey.visibility = View.GONE
                it.estimatedPrice.visibility = View.GONE
            } else {
                it.estimatedPriceKey.visibility = View.VISIBLE
                it.estimatedPrice.visibility = View.VISIBLE
                it.estimatedPriceKey.text =
                    "${item.estimated_label.getContentOfCountry()}:"
                if (item.estimated_value != null) {
                    it.estimatedPrice.text =   if (FormatUtil.isNumeric(item.estimated_value)) {
                        FormatUtil.getTextWithCurrencyFillInSellFlow(UserHelper.getUserContact()?.countryCode, item.estimated_value.toBigDecimal())
                    }  else {
                        item.estimated_value
                    }

                } else {
                    it.estimatedPrice.text = "-"
                }
            }
            it.requestedDateKey.text = "${item.date_label.getContentOfCountry()}:"
            // For the listed inspection and appointment statuses, date_value is shown exactly as
            // received. Every other status passes it through DateUtil.convertDateToDDMMMYYYY.
            it.requestedDate.text =
                if (item.status.name == "lead-sell-form-inspection-start" ||
                    item.status.name == "lead-sell-form-pending-inspection" ||
                    item.status.name =="lead-sell-form-pending-appointment" ||
                    item.status.name == "lead-sell-form-inspection-completed" ||
                    item.status.name == "lead-sell-form-appointment-unsuccessful"
                ) item.date_value else DateUtil.convertDateToDDMMMYYYY(
                    item.date_value
                )
        it.requestedDate.setTextColor(ContextCompat.getColor(it.requestedDate.context, R.color.text_color_date))
            it.contentNote.text = item.tip.description.getContentOfCountry()
            // Color.parseColor throws IllegalArgumentException when text_color is not a color
            // string it can parse, and that exception escapes this bind.
            it.contentNote.setTextColor(Color.parseColor(item.tip.text_color))
            // Tapping the card body opens the lead detail, keyed by both id and lead_id, and logs
            // the click.
            it.layoutToDetail.setOnClickListener {
                SellerRouterPath.launchLeadDetail(item.id, item.lead_id)
                MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_CAR_DETAILS)
            }

            // The accept and reject buttons appear only for a first offer or a counter offer that
            // is waiting for acceptance.
            it.layoutBtn.visibility =
                if (item.status.name == "lead-sell-form-pending-acceptance" || item.status.name =="lead-sell-form-counter-offer-pending-acceptance")
                    View.VISIBLE else View.GONE
            // The accept label depends on the list's statusName, not on the lead, so every row in
            // a "pending" list reads as scheduling an inspection.
            it.btnAcceptTv.text = if (statusName == "pending") {
                context.getString(R.string.sell_car_schedule_inspection)
            } else {
                context.getString(R.string.sell_car_accept)
            }
            // Inside this block, `it` still refers to the row binding, because with() provides the
            // button as `this`.
            with(it.btnRejectTv) {
            setTextColor(ContextCompat.getColor(context,R.color.text_color_list))
            setBackgroundResource(R.drawable.bg_not_interested_my)
                setOnClickListener {childview->
                    if (it.layoutBtn.visibility == View.VISIBLE) {

                        val hashmap = hashMapOf("carplate" to item.car_plate, "tab" to "offers")
                        MYEventTrackHelper.sendTrackEvent(
                            MyEventTrack.CLICKED_NOT_INTERESTED,
                            hashmap
                        )
                        // A counter offer is rejected through its own confirmation; any other offer
                        // is handled by whoever subscribes to OfferRejectEvent.
                        if (item.status.name == "lead-sell-form-counter-offer-pending-acceptance") {
                            MYRejectCounterOfferDialog(context).showReject(item.id, statusName)
                        } else EventBus.getDefault()
                            .post(
                                OfferRejectEvent(
                                    item.id.toInt(),
                                    statusName,
                                    item.car_plate,
                                    item.target_price
                                )
                            )
                    }
                }
            }

            // The payment and handover buttons belong only to accepted, auction-accepted and
            // handover leads. Every other status hides both the buttons and the handover details.
            if (item.status.name == "lead-sell-form-accepted" ||
                item.status.name == "lead-sell-form-auction-accepted" ||
                item.status.name == "lead-sell-form-handover"
            ) {
                it.handoverBtnLayout.visibility = View.VISIBLE
                it.btnPaymentDetails.setOnClickListener { _ ->
                    val buttonText = "tab" to "offers"
                    val params = hashMapOf(buttonText)
                    // The event name is chosen by comparing the button text with the literal that
                    // the when block below sets for a lead without payment details. Because the
                    // click always comes after bind, the text matches the lead's current state.
                    if (it.btnPaymentDetailsTv.text == "Enter Payment Information") {
                        MYEventTrackHelper.sendTrackEvent(
                            MyEventTrack.CLICKED_ENTER_PAYMENT_INFORMATION,
                            params
                        )
                    } else {
                        MYEventTrackHelper.sendTrackEvent(
                            MyEventTrack.CLICKED_PAYMENT_DETAILS,
                            params
                        )
                    }
                    // The payment screen receives the formatted price text from offerPrice, not
                    // the raw value.
                    SellerRouterPath.launchPaymentDetails(
                        item.id,
                        item.car_plate,
                        it.offerPrice.text.toString(),
                        item.owner_name,
                        item.owner_phone_no,
                        item.processing_fee,
                        item.total_voucher_incentives,
                        item.ticket_id,
                        item.has_handover_appointment
                    )
                }

                it.btnHandover.setOnClickListener { _ ->
                    val buttonText = "tab" to "offers"
                    val params = hashMapOf(buttonText)
                    if (it.btnHandoverTv.text == "Schedule Handover") {
                        MYEventTrackHelper.sendTrackEvent(
                            MyEventTrack.CLICKED_SCHEDULE_HANDOVER,
                            params
                        )
                    } else {
                        MYEventTrackHelper.sendTrackEvent(
                            MyEventTrack.CLICKED_HANDOVER,
                            params
                        )
                    }
                    // The handover screen gets has_payment_detail so it knows whether payment
                    // information already exists.
                    SellerRouterPath.launchHandOverPage(
                        item.id,
                        item.car_plate,
                        item.interchange_car_plate_number,
                        item.has_payment_detail
                    )
                }

                when {
                    // With both payment detail and appointment, the button row is hidden. With
                    // payment only, just "Schedule Handover" shows. With an appointment only, just
                    // "Enter Payment Information" shows. With neither, both buttons show with
                    // their resource labels and the spacer between them.
                    item.has_payment_detail && item.has_handover_appointment -> {
                        it.handoverBtnLayout.visibility = View.GONE
                    }
                    item.has_payment_detail && !item.has_handover_appointment -> {
                        it.btnHandover.visibility = View.VISIBLE
                        it.handoverLayoutSpace.visibility = View.GONE
                        it.btnHandoverTv.text = "Schedule Handover"
                        it.btnPaymentDetails.visibility = View.GONE
                    }
                    !item.has_payment_detail && item.has_handover_appointment -> {
                        it.btnPaymentDetails.visibility = View.VISIBLE
                        it.handoverLayoutSpace.visibility = View.GONE
                        it.btnPaymentDetailsTv.text = "Enter Payment Information"
                        it.btnHandover.visibility = View.GONE
                    }
                    else -> {
                        it.handoverLayoutSpace.visibility = View.VISIBLE
                        it.btnPaymentDetails.visibility = View.VISIBLE
                        it.btnHandoverTv.setText(R.string.sell_car_hand_over)
                        it.btnPaymentDetailsTv.setText(R.string.sell_car_payment_details)
                        it.btnHandover.visibility = View.VISIBLE
                    }
                }

                // Location and date rows appear only after a handover appointment exists. Their
                // labels and values are copied as received, with no formatting.
                if (item.has_handover_appointment) {
                    toggleHandoverLayout(binding = it, shouldShow = true)
                    it.handoverLocationKey.text = item.handover_location_label
                    it.handoverLocation.text = item.handover_location_value
                    it.handoverDateKey.text = item.handover_date_label
                    it.handoverDate.text = item.handover_date_value
                } else {
                    toggleHandoverLayout(binding = it, shouldShow = false)
                }
            } else {
                toggleHandoverLayout(binding = it, shouldShow = false)
                it.handoverBtnLayout.visibility = View.GONE
            }

            // Like reject, accept acts only while the button row is visible.
            it.btnAccept.setOnClickListener { _ ->
                if (it.layoutBtn.visibility == View.VISIBLE) {
                    // In a "pending" list, accepting means booking an inspection. A subscriber to
                    // InspectionBookingEvent handles the booking, and the analytics call is
                    // wrapped so any exception it throws is ignored and the booking still goes
                    // ahead.
                    if (statusName == "pending") {
                        EventBus.getDefault().post(InspectionBookingEvent(item.id))
                        try {
                            AnalyticsHelper.getInstance().sendRudderTrack(
                                "sell_schedule_inspection_appointment",
                                "sell list",
                                "accept",
                                "pending offer",
                                UserHelper.getUserContact()?.countryId,
                                JSONObject().apply {
                                    put("carplate", item.car_plate)
                                })
                        } catch (_: Exception) {
                        }
                    } else {
                            // In any other list, the accept form opens with a counter-offer or
                            // first-offer form type that matches the lead's status. It also gets
                            // the displayed price text, and needRefresh is set to true.
                            SellerRouterPath.launchAcceptOfferForm(
                                leadId = item.id,
                                carPlate = item.car_plate,
                                totalOfferValue = it.offerPrice.text.toString(),
                                startPageSource = context.getString(R.string.accept_offer_title),
                                formType = if (item.status.name == "lead-sell-form-counter-offer-pending-acceptance") FormType.ACCEPT_COUNTER_OFFER_TYPE.type else FormType.ACCEPT_OFFER_TYPE.type,
                                processingFee = item.processing_fee,
                                ticketId = item.ticket_id,
                                needRefresh = true
                            )
                            MYEventTrackHelper.sendTrackEvent(
                                MyEventTrack.CLICKED_ACCEPT,
                                hashMapOf(
                                    "tab" to "offers",
                                    "status" to if (item.status.name == "lead-sell-form-counter-offer-pending-acceptance") "counter offer" else "first offer",
                                )
                            )
                        }
                    }
            }
            // A target price is shown only for rejected leads whose target_price is not blank. It
            // is formatted with the same currency helper as the other prices.
            if (!item.target_price.isNullOrBlank() && item.status.name == "lead-sell-form-rejected") {
                it.targetPriceKey.visibility = View.VISIBLE
                it.targetPrice.visibility = View.VISIBLE
                it.targetPrice.text =
                    FormatUtil.getTextWithCurrencyFillInSellFlow(
                        UserHelper.getUserContact()?.countryCode,
                        item.target_price.toBigDecimal()
                    )
            } else {
                it.targetPriceKey.visibility = View.GONE
                it.targetPrice.visibility = View.GONE
            }

        }
    }

    /**
     * Holds the row binding in a nullable field, which onBindViewHolder checks before any view is
     * touched.
     */
    class SellCarViewHolder(itemView: ItemSellCarListBinding) : RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemSellCarListBinding? = itemView
    }

    /**
     * Shows or hides the four handover label and value views and their divider together, so they
     * never show partly.
     */
    private fun toggleHandoverLayout(binding: ItemSellCarListBinding, shouldShow: Boolean) {
        if (shouldShow) {
            with(binding) {
                handoverLocationKey.visibility = View.VISIBLE
                handoverLocation.visibility = View.VISIBLE
                handoverDateKey.visibility = View.VISIBLE
                handoverDate.visibility = View.VISIBLE
                handoverDivider.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                handoverLocationKey.visibility = View.GONE
                handoverLocation.visibility = View.GONE
                handoverDateKey.visibility = View.GONE
                handoverDate.visibility = View.GONE
                handoverDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Opens only the first payment document. A lead with no documents does nothing. The third
     * argument is the view-report URL when viewed is false and null once the receipt has already
     * been viewed.
     */
    private fun viewPaymentReceipt(lead: LeadEntity,viewed:Boolean = false) {
        val url = lead.paymentDocument.firstOrNull()
        url?.let {
            CommonPath.launchDocumentPage(url, context.getString( R.string.view_payment_receipt_title), if (viewed) null else LeadApiUrl.viewPaymentReceipt(lead.id))
        }
    }

}
