/*
 * Shows an auction's vehicle details as a list of title/value rows inside a LinearLayout, backed
 * by one FastItemAdapter that every method shares. AndroidAnnotations injects the two child views
 * and then calls init, which attaches the adapter to the RecyclerView. loadData stores the auction
 * once and fills a short list, while generateMetaItemsInside replaces it with a longer list and
 * hides detailsMetadata. Both paths end in refreshAdapter, which picks one background color pair
 * from the row count's parity. enterMetadataDetail logs an analytics event and opens a detail
 * screen carrying the same auction.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import java.io.Serializable
import java.util.Locale
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.ViewById
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.MetadataNewConditionItem
import sg.talbenia.dealers.models.adapters.MetadataNewItem
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.ui.auction.detailv2.sg.SGMetaDetailActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil

open class SGDetailMetaDataView : LinearLayout {

    /**
     * Set only by the first loadData call and never cleared, so later loads are ignored, and the
     * row builders, analytics and intent all read this one instance. While it is null, the
     * builders add nothing.
     */
    private var currAuction: BaseThAuction? = null

    /**
     * These hold color resource ids, not color values. The odd pair is the even pair reversed, so
     * a list of 10 rows and one of 11 rows get opposite orderings.
     */
    private val colorForEvenList = intArrayOf(R.color.bg_gray, R.color.white)
    private val colorForOddList = intArrayOf(R.color.white, R.color.bg_gray)

    /**
     * Single row store for the view: both builders append to it, refreshAdapter recolors its
     * items, and init binds it to the RecyclerView.
     */
    private val metaAdapter = FastItemAdapter<IItem<MetadataNewItem.MetadataItemViewHolder>>()

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)


    @JvmField
    @ViewById
    var metadataRecyclerView: RecyclerView? = null

    /**
     * Hidden by generateMetaItemsInside. Like metadataRecyclerView, it is null until injection.
     */
    @JvmField
    @ViewById
    var detailsMetadata: RelativeLayout? = null

    /**
     * The analytics event fires only when an auction is loaded, but the screen opens either way;
     * before loadData the "auction" extra is null.
     */
    open fun enterMetadataDetail() {
        currAuction?.let {
            AnalyticsHelper.getInstance().sendRudderTrack("clicked_view_car_details",
                "auction_listing_detail", it.auctionId, it.title)
        }

        val metaDataIntent = SGMetaDetailActivity_
            .intent(context)
            .extra("auction", currAuction as Serializable?)

        metaDataIntent.start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    @AfterViews
    fun init() {
        metadataRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Keeps this list out of nested scrolling with an enclosing scrolling parent.
            it.setNestedScrollingEnabled(false)
            it.adapter = metaAdapter
        }
    }

    open fun loadData(auction: BaseThAuction) {
        // The guard makes loading one-shot: any later auction passed in is dropped, and the list
        // is not rebuilt here. Clearing first keeps rows from stacking if the adapter already held
        // items.
        if (currAuction == null) {
            currAuction = auction
            metaAdapter.clear()
            generateMetaItems()
            refreshAdapter()
        }
    }

    // Background color pair depends on whether the item count is even or odd
    open fun refreshAdapter() {
        val tempItems: List<IItem<MetadataNewItem.MetadataItemViewHolder>> = metaAdapter.adapterItems

        // The count includes every item type. generateMetaItems yields 9 fixed rows plus an
        // optional GST row plus remarks, giving 11 with GST (odd pair) or 10 without (even pair).
        // generateMetaItemsInside yields 26 or 25.
        val isEven = tempItems.size % 2 == 0

        // Every row gets the same pair. Items of any other type are left uncolored.
        for (item in tempItems) {
            if (item is MetadataNewItem) {
                if (isEven) {
                    item.setBackgroundColors(colorForEvenList)
                } else {
                    item.setBackgroundColors(colorForOddList)
                }
            } else if (item is MetadataNewConditionItem) {
                if (isEven) {
                    item.setBackgroundColors(colorForEvenList)
                } else {
                    item.setBackgroundColors(colorForOddList)
                }
            }
        }

        // Full rebind so the new colors reach rows that are already drawn.
        metaAdapter.notifyDataSetChanged()
    }

    /**
     * Appends the short list without clearing or refreshing; loadData does both around it. Calling
     * it on its own therefore adds duplicate rows and skips coloring.
     */
    open fun generateMetaItems() {
        currAuction?.let {

            var title = context.getString(R.string.detail_metadata_mileage)
            // Mileage is printed raw, followed by the unit string. Unlike the fields that fall
            // back to "-", ownerCount is used as it is.
            var value = "${it.mileage}  ${context.getString(R.string.filter_badge_mileage)}"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_ori_reg_date)
            // Date fields go through FormatUtil.getTimeConversion instead of a "-" fallback, so
            // how a missing date shows depends on that helper.
            value = FormatUtil.getTimeConversion(it.oriRegDate)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_manufacture_year)
            value = it.manufactureYear ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_color)
            value = it.color ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_no_of_owners)
            value = it.ownerCount
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_arf)
            // ARF and COE use the currency-filled format here, while generateMetaItemsInside
            // formats the same fields with getOmvArfQp.
            value = FormatUtil.getTextWithCurrencyFillIn(it.currencyCode, it.arf)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_est_delivery_date)
            value = it.estDeliveryDates ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_coe)
            value = FormatUtil.getTextWithCurrencyFillIn(it.currencyCode, it.qp)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_tax_expiry_date)
            value = FormatUtil.getTimeConversion(it.taxExpirationDate)
            metaAdapter.add(MetadataNewItem(title, value))

            // When it is added, the GST row sits just before remarks, so remarks stays the last
            // row in both lists.
            displayPartnerGst()

            title = context.getString(R.string.detail_metadata_remarks)
            value = it.remarks ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))
        }
    }

    /**
     * Rebuilds from scratch: it clears the rows, hides detailsMetadata, appends the long list,
     * then recolors. It relies on loadData having set currAuction; otherwise the list ends empty
     * and refreshAdapter sees zero items, which counts as even.
     */
    open fun generateMetaItemsInside() {
        metaAdapter.clear()
        detailsMetadata?.visibility = View.GONE

        currAuction?.let {
            var title = context.getString(R.string.new_auction_id)
            var value = it.auctionId ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_brand)
            value = it.make ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_model)
            value = it.model ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.sg_v2_detail_metadata_submodel)
            value = it.subModel ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_mileage)
            value = "${it.mileage}  ${context.getString(R.string.filter_badge_mileage)}"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_color)
            value = it.color ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_transmission)
            // The lookup helpers return null for a null or unknown code, and that null becomes
            // "-". A stored "Manual" is matched as "manual".
            value = getTransmission(it.transmission) ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_engine_capacity)
            value = it.engineCapacity
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_fuel_type)
            value = getFuelType(it.fuelType) ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_condition)
            value = getVehicleCondition(it.vehicleCondition) ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_no_of_owners)
            value = it.ownerCount
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_manufacture_year)
            value = it.manufactureYear ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_ori_reg_date)
            value = FormatUtil.getTimeConversion(it.oriRegDate)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_first_reg_date)
            value = it.firstRegDate ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_arf)
            value = it.getOmvArfQp(it.arf)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_coe)
            value = it.getOmvArfQp(it.qp)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_coe_expiry_date)
            value = FormatUtil.getTimeConversion(it.coeExpiryDate)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_omv)
            value = it.getOmvArfQp(it.omv)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.upload_edit_total_rebate_amount_title)
            value = it.getOmvArfQp(it.totalRebateAmount)
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.detail_metadata_est_delivery_date)
            value = it.estDeliveryDates ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title =  context.getString(R.string.detail_metadata_opc)
            // Flag rows always show a capitalized yes or no string, never "-", because the
            // getFlags result drives the condition directly.
            value = if (it.getFlags("is_opc_car")) FormatUtil.capitalizeFirstLetter(context.getString(R.string.yes)) else FormatUtil.capitalizeFirstLetter(context.getString(R.string.no))
            metaAdapter.add(MetadataNewItem(title, value))

            title =  context.getString(R.string.detail_metadata_agent_car)
            value = if (it.getFlags("is_agent_car")) FormatUtil.capitalizeFirstLetter(context.getString(R.string.yes)) else FormatUtil.capitalizeFirstLetter(context.getString(R.string.no))
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.upload_chassis_no_title)
            value = it.chassisNumber ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            title = context.getString(R.string.upload_engine_no_title)
            value = it.engineNumber ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))

            displayPartnerGst()

            title = context.getString(R.string.detail_metadata_remarks)
            value = it.remarks ?: "-"
            metaAdapter.add(MetadataNewItem(title, value))
        }

        refreshAdapter()
    }

    /**
     * Maps a raw code to a display string through two parallel string arrays. The code is
     * lowercased, found in the key array, and the title at the same index is returned. Null or
     * unknown codes give null. The title array must be at least as long as the key array, or a
     * match past its end throws.
     */
    private fun getFuelType(fuelType: String?): String? {
        var resId: String? = null

        fuelType?.let {
            val dataKey = context.resources.getStringArray(R.array.fuel_type_key)

            val keyList = listOf(*dataKey)
            // Locale.ROOT keeps lowercasing independent of the device locale; a Turkish locale,
            // for example, would otherwise lower "I" differently and miss the key.
            val pos = keyList.indexOf(it.lowercase(Locale.ROOT))

            if (pos != -1) {
                val dataTitle = context.resources.getStringArray(R.array.fuel_type_title)
                resId = dataTitle[pos]
            }
        }

        return resId
    }

    /**
     * Same parallel-array lookup as getFuelType, over the transmission arrays.
     */
    private fun getTransmission(transmission: String?): String? {
        var resId: String? = null

        transmission?.let {
            val dataKey = context.resources.getStringArray(R.array.transmission_type_key)

            val keyList = listOf(*dataKey)
            val pos = keyList.indexOf(it.lowercase(Locale.ROOT))

            if (pos != -1) {
                val dataTitle = context.resources.getStringArray(R.array.transmission_type_title)
                resId = dataTitle[pos]
            }
        }

        return resId
    }

    private fun getGasType(gasType: String?): String? {
        var resId: String? = null

        gasType?.let {
            val dataKey = context.resources.getStringArray(R.array.gas_type_key)

            val keyList = listOf(*dataKey)
            val pos = keyList.indexOf(it.lowercase(Locale.ROOT))

            if (pos != -1) {
                val dataTitle = context.resources.getStringArray(R.array.gas_type_title)
                resId = dataTitle[pos]
            }
        }

        return resId
    }

    /**
     * Same parallel-array lookup, over the vehicle condition arrays.
     */
    private fun getVehicleCondition(vehicleCondition: String?): String? {
        var resId: String? = null

        vehicleCondition?.let {
            val dataKey = context.resources.getStringArray(R.array.vehicle_condition_key)

            val keyList = listOf(*dataKey)
            val pos = keyList.indexOf(it.lowercase(Locale.ROOT))

            if (pos != -1) {
                val dataTitle = context.resources.getStringArray(R.array.vehicle_condition_title)
                resId = dataTitle[pos]
            }
        }

        return resId
    }

    // GST row is only shown for auctions that are not of the open type
    private fun displayPartnerGst() {
        currAuction?.let {
            // Both builders call this. It appends at the adapter's current end and does not
            // refresh, so the caller's later refreshAdapter counts this row in the parity.
            if (!it.auctionTypeOpen) {
                metaAdapter.add(
                    MetadataNewItem(
                        context.getString(R.string.detail_metadata_gst),
                        it.displayGst()
                    )
                )
            }
        }
    }
}
