/*
 * Binds each LeadEntity in a seller's sell list to an ItemSellCarListBinding card showing plate,
 * title, mileage, a status badge, a price row, a date row, a colored tip and a target price.
 * onBindViewHolder reads the lead's status.name and the adapter-wide statusName to choose labels,
 * colors, text sizes and which action buttons show. Taps do not change the list here; they post
 * EventBus events (tracking, OfferRejectEvent, InspectionBookingEvent) or navigate through ARouter
 * and SellerRouterPath, leaving the outcome to subscribers and target screens. Cards are read from
 * data by position, so data must hold the items getItemCount reports when a bind runs.
 */
package sg.talbenia.seller.ui.sell.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.extensions.getResourceDrawable
import sg.talbenia.base.route.FormType
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.dealers.trackevent.EventTrackEvent
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemSellCarListBinding
import sg.talbenia.seller.entity.event.InspectionBookingEvent
import sg.talbenia.seller.entity.event.OfferRejectEvent

/**
 * statusName applies to every card in this adapter; the value "pending" turns the accept button
 * into inspection scheduling and is sent with tracking and reject events.
 */
class IDSellLeadCardAdapter(var context: Context, var data: List<LeadEntity>, var statusName: String) :
    RecyclerView.Adapter<IDSellLeadCardAdapter.IDSellCarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IDSellCarViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the holder keeps the
        // binding for every later bind.
        val binding = ItemSellCarListBinding.inflate(LayoutInflater.from(context), parent, false)
        return IDSellCarViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: IDSellCarViewHolder, position: Int) {
        // Skips binding when the holder's nullable binding reference is null.
        val binding = holder.mItemView ?: return
        val entity = data[position]
        // Every visibility, text, color and listener below is set on each bind because holders are
        // recycled and would otherwise keep the previous lead's state.
        binding!!.voucherView.visibility = View.GONE
        binding!!.carPlate.text = entity.car_plate ?: "-"
        binding!!.carTitle.text = entity.title
        binding!!.carTitle.setCompoundDrawablesWithIntrinsicBounds(
            getResourceDrawable(
                context,
                R.drawable.ic_lead_list_item_car
            ), null, null, null
        )
        // Null or empty mileage shows "-"; otherwise, for example, "45000" is formatted for the
        // user's country code and followed by a space and the suffix string.
        binding!!.carMileage.text = if (entity.mileage.isNullOrEmpty()) "-" else {
            "${
                FormatUtil.getNumberFormat(
                    entity.mileage,
                    UserHelper.getUserContact()?.countryCode
                )
            } ${context.getString(R.string.sell_car_item_suffix)}"
        }
        // The badge is hidden when there is no display name and always uses the same background
        // and text color.
        binding!!.checkState.visibility =
            if (entity.statusDisplayName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding!!.checkState.text = entity.statusDisplayName
        binding!!.checkState.setBackgroundResource(R.drawable.bg_lead_status_in)
        binding!!.checkState.setTextColor(
            getResourceColor(
                binding!!.checkState.context,
                R.color.color_lead_status_text
            )
        )
        // offer price
        val offerPrice =
            when {
                // The first non-null label wins: price_label, then offer_label, then location,
                // then estimated_label; the chosen text gets a trailing colon except
                // estimated_label, which is shown as given, and with none set a string resource
                // picked by the wholesale flag is used.
                entity.price_label != null -> getContentOfCountry(entity.price_label) + ":"
                entity.offer_label != null -> getContentOfCountry(entity.offer_label) + ":"
                entity.location != null -> "${context.getString(R.string.inspection_location)}:"
                entity.estimated_label != null -> getContentOfCountry(
                    entity.estimated_label
                ).toString()
                else -> {
                    if (ServerEnvironmentConfig.isCarroWholesaleApp)
                        context.getString(R.string.sell_car_estimated_offer_price)
                    else
                        context.getString(R.string.sell_car_offer_price)

                }
            }
        binding!!.offerPriceKey.text = offerPrice
        val priceValueNullSafe =
            when {
                // The value order differs from the label order: estimated_value is checked before
                // location, so a lead with only estimated_value and location shows the
                // inspection-location label beside the estimated value.
                entity.price_value != null -> entity.price_value!!
                entity.offer_value != null -> entity.offer_value!!
                entity.estimated_value != null -> entity.estimated_value!!
                entity.location != null -> entity.location!!
                else -> "-"
            }
        // A numeric string such as "120000" goes through BigDecimal and is formatted with the
        // country's currency; anything else, such as a location or "-", is shown unchanged.
        binding!!.offerPrice.text = if (FormatUtil.isNumeric(priceValueNullSafe)) {
            FormatUtil.getTextWithCurrencyFillInSellFlow(
                UserHelper.getUserContact()?.countryCode, BigDecimal(priceValueNullSafe)
            )
        } else {
            priceValueNullSafe
        }
        // The status name picks the price color; only pending-acceptance (20sp), pending-quotation
        // (14sp) and the fallback branch (14sp) set a text size, and the other branches keep the
        // size already on the view.
        when (entity.status.name) {
            "lead-sell-form-pending-appointment" -> {
                binding!!.offerPrice.setTextColor(getResourceColor(context, R.color.text_color_date))
            }
            "lead-sell-form-pending-inspection" -> {
                binding!!.offerPrice.setTextColor(getResourceColor(context, R.color.text_color_date))
            }
            "lead-sell-form-pending-acceptance" -> {
                binding!!.offerPrice.setTextColor(
                    ContextCompat.getColor(
                        binding!!.offerPrice.context,
                        R.color.text_color_state
                    )
                )
                binding!!.offerPrice.textSize = 20f
            }
            "lead-sell-form-pending-quotation" -> {
                binding!!.offerPrice.setTextColor(
                    ContextCompat.getColor(
                        binding!!.offerPrice.context,
                        R.color.text_color_offer_price
                    )
                )
                binding!!.offerPrice.textSize = 14f
            }
            "lead-sell-form-inspection-start" -> {
                binding!!.offerPrice.setTextColor(getResourceColor(context, R.color.text_color_date))
            }
            "lead-sell-form-inspection-completed" -> {
                binding!!.offerPrice.setTextColor(getResourceColor(context, R.color.text_color_date))
            }
            else -> {
                binding!!.offerPrice.setTextColor(ContextCompat.getColor(binding!!.offerPrice.context, R.color.text_color_date))
                binding!!.offerPrice.textSize = 14f
            }

        }

        // date offer
        binding!!.requestedDateKey.text =
            "${getContentOfCountry(entity.date_label)}:"
        // A literal "Pending" date is replaced by the localized pending string in the offer-price
        // color.
        if (entity.date_value == "Pending") {
            binding!!.requestedDate.text =
                binding!!.requestedDate.context.getString(R.string.offer_price_state_pending)
            binding!!.requestedDate.setTextColor(
                ContextCompat.getColor(
                    binding!!.requestedDate.context,
                    R.color.text_color_offer_price
                )
            )
        } else {
            // For these appointment and inspection statuses the server value is shown as is; any
            // other status holds a timestamp that is converted from the yyyyMMdd_T_HHmmss_SSSSSS
            // pattern to ddMMMyyyy.
            binding!!.requestedDate.text = if (entity.status.name == "lead-sell-form-pending-appointment"
                || entity.status.name == "lead-sell-form-pending-inspection"
                || entity.status.name == "lead-sell-form-inspection-start"
                || entity.status.name == "lead-sell-form-appointment-unsuccessful"
                || entity.status.name == "lead-sell-form-inspection-completed") {
                entity.date_value
            } else DateTimeUtils.convertDate(
                entity.date_value,
                DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS,
                DateTimeUtils.DateFormatType.ddMMMyyyy
            )
        }

        binding!!.secondDivider.visibility = View.GONE

        // tip
        binding!!.contentNote.text = getContentOfCountry(entity.tip.description)
        // text_color comes from the lead's tip and goes through Color.parseColor, which accepts
        // forms such as "#RRGGBB".
        binding!!.contentNote.setTextColor(Color.parseColor(entity.tip.text_color))

        // jump
        binding!!.layoutToDetail.setOnClickListener {
            // Tracking is posted before navigating, and the detail route receives both the record
            // id and lead_id.
            EventBus.getDefault().post(
                EventTrackEvent(
                    "sell_view_car_details",
                    "sell list",
                    "car card",
                    hashMapOf("carplate" to entity.car_plate, "status" to statusName)
                )
            )
            ARouter.getInstance().build("/seller/detail")
                .withString("id", entity.id).withString("leadId", entity.lead_id).navigation()
        }

        // Action btn group
        binding!!.layoutBtn.visibility =
            if (entity.status.name == "lead-sell-form-pending-acceptance") {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The button row appears only for pending-acceptance leads; with statusName "pending" the
        // accept button reads as scheduling an inspection, otherwise as accepting the offer.
        binding!!.btnAcceptTv.text =
            if (statusName == "pending") {
                context.getString(R.string.sell_car_schedule_inspection)
            } else {
                context.getString(R.string.sell_car_accept)
            }
        binding!!.btnRejectTv.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_list
            )
        )
        binding!!.btnRejectTv.setBackgroundResource(R.drawable.bg_not_interested_my)
        binding!!.btnReject.setOnClickListener {
            // Clicks act only while the button row is visible, so a card whose row is hidden
            // ignores taps.
            if (binding!!.layoutBtn.visibility == View.VISIBLE) {
                EventBus.getDefault().post(
                    EventTrackEvent(
                        "sell_reject_offer",
                        "sell list",
                        "reject",
                        hashMapOf("carplate" to entity.car_plate)
                    )
                )
                // The subscriber receives the id converted to Int together with statusName, plate
                // and target price.
                EventBus.getDefault()
                    .post(OfferRejectEvent(entity.id.toInt(), statusName, entity.car_plate, entity.target_price))
            }
        }
        binding!!.btnAccept.setOnClickListener {
            val json = JSONObject()
            json.put("carplate", entity.car_plate)
            if (binding!!.layoutBtn.visibility == View.VISIBLE) {
                // The booking event is posted first, and the empty catch keeps an analytics
                // failure from leaving the click handler after that event has gone out.
                if (statusName == "pending") { //schedule inspection
                    EventBus.getDefault().post(InspectionBookingEvent(entity.id))
                    try {
                        AnalyticsHelper.getInstance()
                            .sendRudderTrack(
                                "sell_schedule_inspection_appointment",
                                "sell list",
                                "accept",
                                "pending offer",
                                UserHelper.getUserContact()?.countryId,
                                json
                            )
                    } catch (e: Exception) {
                    }
                } else {
                    IDEventTrackHelper.sendTrackEvent(IDEventTrack.CLICKED_ACCEPT)
                    // The form receives the price as currently displayed, that is the
                    // currency-formatted text rather than the raw value.
                    SellerRouterPath.launchAcceptOfferForm(
                        entity.id,
                        entity.car_plate,
                        binding!!.offerPrice.text.toString(),
                        context.getString(R.string.payment_detail_title),
                        FormType.ACCEPT_OFFER_TYPE.type,
                        "",
                        entity.ticket_id
                    )
                }
            }
        }
        // target price
        if (entity.target_price != null
            && entity.target_price!!.isNotBlank()
            && entity.status.name == "lead-sell-form-rejected"
        ) {
            // The target price row shows only for rejected leads with a non-blank target price;
            // for example "95000" on a rejected lead appears currency-formatted, while any other
            // status hides both views.
            binding!!.targetPriceKey.visibility = View.VISIBLE
            binding!!.targetPrice.visibility = View.VISIBLE
            binding!!.targetPrice.text = FormatUtil.getTextWithCurrencyFillInSellFlow(
                UserHelper.getUserContact()?.countryCode, BigDecimal(entity.target_price!!)
            )
        } else {
            binding!!.targetPriceKey.visibility = View.GONE
            binding!!.targetPrice.visibility = View.GONE
        }

        // handover divider
        if (!entity.has_handover_appointment) {
            // The divider follows has_handover_appointment and is set both ways so a recycled row
            // never keeps the previous lead's choice.
            binding!!.handoverDivider.visibility = View.GONE
        } else {
            binding!!.handoverDivider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount() = data.size

    /**
     * Wraps the row binding, whose nullable reference is what onBindViewHolder checks before
     * binding.
     */
    class IDSellCarViewHolder(itemView: ItemSellCarListBinding) : RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemSellCarListBinding? = itemView

        fun IDSellCarViewHolder.toggleTargetPrice(visible: Boolean) {
        }
    }
}
