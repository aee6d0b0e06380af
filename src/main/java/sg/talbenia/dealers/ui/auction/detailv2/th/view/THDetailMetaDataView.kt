/*
 * Shows a vehicle's auction metadata as a two-column list of label/value rows in a RecyclerView,
 * and opens a full-detail screen when asked. loadData stores the auction, status and offline flag,
 * then fills the list through generateMetaItems. generateMetaItemsInside rebuilds it with a longer
 * row set. Which rows appear depends on whether the auction's currency code is Thai or Indonesian.
 * After filling, refreshAdapter picks a background color order from the row count. init must run
 * once metadataRecyclerView is set, so the adapter is attached before rows are added.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import java.io.Serializable
import java.util.Locale
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.MetadataNewConditionItem
import sg.talbenia.dealers.models.adapters.MetadataNewItem
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.ui.auction.detailv2.th.meta.MetaDetailActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isThaiCode

@OptIn(ExperimentalStdlibApi::class)
open class THDetailMetaDataView : LinearLayout {

    /**
     * Status passed on to the detail screen; loadData turns a null status into "auctions-active".
     */
    private var auctionStatus: String? = null
    /**
     * Set only on the first loadData call with a non-null auction, and read by every row builder
     * and by enterMetadataDetail.
     */
    private var currAuction: BaseThAuction? = null

    private var isOffline = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    /**
     * Assigned from outside this class; init does nothing while it is null.
     */
    @JvmField var metadataRecyclerView: RecyclerView? = null

    /**
     * Both arrays hold the same two colors in swapped order; refreshAdapter gives every row one of
     * them based on the parity of the row count.
     */
    private val colorForEvenList = intArrayOf(R.color.bg_gray, R.color.white)
    private val colorForOddList = intArrayOf(R.color.white, R.color.bg_gray)
    /**
     * Holds both MetadataNewItem and MetadataNewConditionItem rows, since both are typed against
     * the same view holder.
     */
    private val metaAdapter = FastItemAdapter<IItem<MetadataNewItem.MetadataItemViewHolder>>()

    /**
     * Analytics are sent only when an auction is loaded, but the detail screen is started either
     * way, with a null auction extra if none is set.
     */
    fun enterMetadataDetail() {

        this.currAuction?.let {
            AnalyticsHelper.instance.sendRudderTrack(
                "clicked_view_car_details",
                "auction_listing_detail",
                it.auctionId,
                it.title,
                null,
                null,
                null,
                it.countryId,
                null,
                null
            )
        }
        // The auction is cast to Serializable so it can travel as an intent extra, and the status
        // and offline flag go along with it.
        MetaDetailActivity_.intent(context)
                .extra("auction", currAuction as Serializable?)
                .auctionStatus(auctionStatus)
                .isOffline(isOffline)
                .start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Call this after metadataRecyclerView is assigned and before rows are expected to show.
     * Nested scrolling is off, so the list does not scroll inside a scrolling parent.
     */
    fun init(){
        metadataRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.isNestedScrollingEnabled = false
            it.adapter = metaAdapter
        }
    }

    /**
     * Rows are built only on the first call that finds currAuction null. Later calls still update
     * the status and offline flag, but they keep the rows and the auction from the first call. A
     * call with a null auction leaves currAuction null and empties the list.
     */
    fun loadData(auction: BaseThAuction?,  auctionStatus: String?, isOffline: Boolean = false){

        this.auctionStatus = auctionStatus ?: "auctions-active"
        this.isOffline = isOffline

        if (currAuction == null) {
            currAuction = auction
            // generateMetaItems does not clear the adapter itself, so clearing here keeps a second
            // build from appending duplicate rows.
            metaAdapter.clear()
            generateMetaItems()
            refreshAdapter()
        }
    }

    /**
     * Counting the rows, not their positions, decides the color order for all of them. For
     * example, the Thai set from generateMetaItems has 13 rows, which is odd, so it gets
     * colorForOddList. The Indonesian set from generateMetaItemsInside has 16 rows, which is even,
     * so it gets colorForEvenList.
     */
    fun refreshAdapter(){

        val adapterItems = metaAdapter.adapterItems

        var isEven = false
        if (adapterItems.size % 2 == 0)
            isEven = true

        adapterItems.forEach {
            // Only the two known row types get colors; any other item in the adapter is left
            // untouched.
            when (it) {
                is MetadataNewItem -> if (isEven) {
                    it.setBackgroundColors(colorForEvenList)
                } else {
                    it.setBackgroundColors(colorForOddList)
                }
                is MetadataNewConditionItem -> if (isEven) {
                    it.setBackgroundColors(colorForEvenList)
                } else {
                    it.setBackgroundColors(colorForOddList)
                }
            }
        }

        // The whole list is redrawn so that the new color arrays reach the bound rows.
        metaAdapter.notifyDataSetChanged()
    }

    /**
     * Appends rows for the current auction without clearing first, so callers must clear the
     * adapter. A Thai currency gives 12 plain rows plus the condition-description row, and an
     * Indonesian currency gives 6 plus that row. Any other currency, or no auction, adds nothing.
     */
    fun generateMetaItems() {

        currAuction?.let { auction ->
            if(isThaiCode(auction.currencyCode)){
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.new_auction_id), auction.auctionId ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_make), auction.make ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_model), auction.model ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_submodel), auction.subModel ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_manufacture_year), auction.manufactureYear ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_city), auction.city ?: "-"))
                // Mileage is joined to the localized unit label with two spaces, and there is no
                // "-" fallback here.
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_mileage), auction.mileage + "  " + context.getString(R.string.filter_badge_mileage)))

                val fuelType  = getFuelType(auction.fuelType)

                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_fuel_type), fuelType ?: "-"))

                val transmissionType = getTransmission(auction.transmission)

                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_transmission), transmissionType ?: "-"))
                val gastype = getGasType(auction.gasType)

                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_gas_type), gastype ?: "-"))
                // getReservePriceRange gives null when the auction has no range, and that null is
                // passed to the row without a "-" substitute.
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_reserve_price_range), getReservePriceRange(auction)))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_color), auction.color ?: "-"))

                metaAdapter.add(MetadataNewConditionItem(this.context.getString(R.string.detail_metadata_vehicle_condition_desc), auction.vehicleConditionDescription ?: "-"))
            }else if(isIndonesiaCode(auction.currencyCode)){

                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_start_price), FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.startPrice)))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_car_plate), auction.carPlate ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_mileage), auction.mileage + "  " +context.getString(R.string.filter_badge_mileage)))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.indonesia_detail_tax_expiration_date), auction.taxExpirationDate ?: "-"))
                val fuelType  = getFuelType(auction.fuelType)
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_fuel_type), fuelType ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.purchase_request_color_title), auction.color ?: "-"))

                metaAdapter.add(MetadataNewConditionItem(this.context.getString(R.string.detail_metadata_vehicle_condition_desc), auction.vehicleConditionDescription ?: "-"))

            }
        }
    }

    /**
     * Clears and rebuilds the list itself, unlike generateMetaItems, and then recolors it. The ID
     * and start price always lead and the condition description always ends the list. With a
     * currency that is neither Thai nor Indonesian, only those 3 rows remain, an odd count.
     */
    fun generateMetaItemsInside() {

        metaAdapter.clear()

        currAuction?.let { auction ->

            metaAdapter.add(MetadataNewItem(this.context.getString(R.string.new_auction_id), auction.auctionId ?: "-"))
            metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_start_price), FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.startPrice)))


            if(isThaiCode(auction.currencyCode)){
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_make), auction.make ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_model), auction.model ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_submodel), auction.subModel ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_manufacture_year), auction.manufactureYear ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_city), auction.city ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_mileage), auction.mileage + "  " + context.getString(R.string.filter_badge_mileage)))
                val fuelType  = getFuelType(auction.fuelType)
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_fuel_type), fuelType ?: "-"))
                val transmissionType = getTransmission(auction.transmission)
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_transmission), transmissionType ?: "-"))
                val gastype = getGasType(auction.gasType)
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_gas_type), gastype ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_reserve_price_range), getReservePriceRange(auction)))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_color), auction.color ?: "-"))
                // Unlike generateMetaItems, the Thai set here also shows the mapped vehicle
                // condition as a plain row, before the description row.
                val condition =  getVehicleCondition(auction.vehicleCondition)
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_vehicle_condition), condition ?: "-"))
            }else if(isIndonesiaCode(auction.currencyCode)){
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_car_plate), auction.getCarPlate() ?: "-"))
                // Brand, engine capacity and location are passed as they are, with no "-"
                // fallback.
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_brand), auction.make))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_model), auction.model ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_submodel), auction.subModel ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_mileage), auction.mileage + "  " + context.getString(R.string.filter_badge_mileage)))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_engine_capacity), auction.engineCapacity))
                val transmissionType = getTransmission(auction.transmission)
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_transmission), transmissionType ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.indonesia_detail_tax_expiration_date), auction.taxExpirationDate ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_city), auction.indonesiaLocation))
                val fuelType  = getFuelType(auction.fuelType)
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.detail_metadata_fuel_type), fuelType ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.purchase_request_color_title), auction.color ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.upload_chassis_no_title), auction.chassisNumber ?: "-"))
                metaAdapter.add(MetadataNewItem(this.context.getString(R.string.upload_engine_no_title), auction.engineNumber ?: "-"))

            }

            // The condition description always uses MetadataNewConditionItem, and it is added
            // after either country branch.
            metaAdapter.add(MetadataNewConditionItem(this.context.getString(R.string.detail_metadata_vehicle_condition_desc), auction.vehicleConditionDescription ?: "-"))
        }
        refreshAdapter()

    }

    // Maps a raw key to its display title via the paired key/title string arrays
    /**
     * The range as "min - max" in the auction's currency; null when the auction has none.
     */
    private fun getReservePriceRange(auction: BaseThAuction): String? {
        // Returns early so that formatting never sees a missing range.
        val range = auction.reservePriceRange ?: return null
        return FormatUtil.getTextWithCurrency(auction.currencyCode, range.min) + " - " +
                FormatUtil.getTextWithCurrency(auction.currencyCode, range.max)
    }

    /**
     * Lowercases the raw value with Locale.ROOT, finds it in fuel_type_key, and returns the title
     * at the same index in fuel_type_title. The title array must be at least as long as the key
     * array.
     */
    private fun getFuelType(value: String?): String?{

        var title: String? = null

        value?.let {
            val keys =  listOf(*context.resources.getStringArray(R.array.fuel_type_key))
            val vals = context.resources.getStringArray(R.array.fuel_type_title)

            // An exact match after lowercasing is needed; a value with extra spaces gets index -1.
            val idx = keys.indexOf(value.lowercase(Locale.ROOT))
            if(idx != -1){
                title = vals[idx]
            }

            // The result is null when the value is not among the keys, and callers then show "-".
            return title
        } ?: run {
            return null
        }
    }

    /**
     * Same lookup as getFuelType but over the transmission key and title arrays; a null or unknown
     * value gives null.
     */
    private fun getTransmission(value: String?): String?{

        var title: String? = null

        value?.let {
            val keys =  listOf(*context.resources.getStringArray(R.array.transmission_type_key))
            val vals = context.resources.getStringArray(R.array.transmission_type_title)

            val idx = keys.indexOf(value.lowercase(Locale.ROOT))
            if(idx != -1){
                title = vals[idx]
            }

            return title
        } ?: run {
            return null
        }
    }

    /**
     * Same lookup over the gas type arrays; only the Thai branches call it.
     */
    private fun getGasType(value: String?): String?{

        var title: String? = null

        value?.let {
            val keys =  listOf(*context.resources.getStringArray(R.array.gas_type_key))
            val vals = context.resources.getStringArray(R.array.gas_type_title)

            val idx = keys.indexOf(value.lowercase(Locale.ROOT))
            if(idx != -1){
                title = vals[idx]
            }

            return title
        } ?: run {
            return null
        }
    }

    /**
     * Same lookup over the vehicle condition arrays; only the Thai branch of
     * generateMetaItemsInside uses it.
     */
    private fun getVehicleCondition(value: String?): String?{

        var title: String? = null

        value?.let {
            val keys =  listOf(*context.resources.getStringArray(R.array.vehicle_condition_key))
            val vals = context.resources.getStringArray(R.array.vehicle_condition_title)

            // The resource arrays are read again on every call, so each lookup reflects the
            // current context's configuration.
            val idx = keys.indexOf(value.lowercase(Locale.ROOT))
            if(idx != -1){
                title = vals[idx]
            }

            return title
        } ?: run {
            return null
        }
    }

}
