/*
 * Hosts the auction filter screen in one of two contexts, live or preview, chosen by isFromLive.
 * init wires the views and asks FilterPresenter for filter options. The options come back through
 * getAuctionForLive or getAuctionForPreview into showResult, which sets up the year, price and
 * mileage range bars, the category grid and the sort spinner, and seeds them from the filter saved
 * in FilterHelper. Seek bars write into the paired text fields, and onFocusChange clamps typed
 * values back onto the bars. Apply reads the fields, stores a FilterCacheObject, posts an EventBus
 * event with the filter count and closes the screen.
 */
package sg.talbenia.dealers.ui.filter.update

import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.gson.Gson
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.adapters.CheckboxItem
import sg.talbenia.dealers.models.adapters.FilterMultiselectionItem
import sg.talbenia.dealers.models.events.FilterApplyEventLive
import sg.talbenia.dealers.models.events.FilterApplyEventPreview
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

/**
 * Every lateinit view below must be assigned before init runs, because init uses them at once;
 * isFromLive must also be set by then, since init reads it to pick the context.
 */
open class FilterActivityThailand : BaseActivity(), FilterView, View.OnFocusChangeListener {

    lateinit var maxPrice: EditText
    lateinit var minPrice: EditText
    lateinit var minMileAge: EditText
    lateinit var maxMileAge: EditText
    lateinit var maxYear: EditText
    lateinit var minYear: EditText
    lateinit var btnApplyFilter: CustomFont
    lateinit var quickCategoryTitle: CustomFont
    lateinit var btnReset: CustomFont
    lateinit var priceRangeSeekBarCrystalRangeSeekbar: CrystalRangeSeekbar
    lateinit var mileRangeSeekBar: CrystalRangeSeekbar
    lateinit var yearRangeBar: CrystalRangeSeekbar
    lateinit var sortBy: SpinnerFields
    lateinit var sessionView: RecyclerView
    lateinit var sessionViewRecycler: RecyclerView
    lateinit var priceMinText: CustomFont
    lateinit var priceMaxText: CustomFont

    val list: ArrayList<CheckboxItem> = arrayListOf()
    /**
     * Sort options in the order the server returned them; the spinner's selected position is used
     * directly as an index into this list when the filter is applied or tracked.
     */
    val orderInArray: ArrayList<ValueReturnListObject> = arrayListOf()
    /**
     * Only an exact true selects the live context (store, presenter call, event type and tracking
     * page); false and null both act as preview.
     */
    @JvmField protected var isFromLive: Boolean? = false
    /**
     * Stays false until a non-empty option list arrives, so apply clicks before that are ignored.
     */
    private var isBtnApply: Boolean = false
    /**
     * Holds the selectable category chips; each item's key is what ends up in the saved categories
     * set.
     */
    private val selectionAdapter = FastItemAdapter<FilterMultiselectionItem>()
    /**
     * Snapshots of the saved filters; showResult uses the one for the current context to place
     * thumbs and fill fields.
     */
    var currentLiveFilter: FilterCacheObject? = null
    var currentPreviewFilter: FilterCacheObject? = null
    /**
     * The six bounds below come from the server's min/max per option; a field value equal to its
     * bound counts as not filtered.
     */
    var minValuePrice: Int = 0
    var maxValuePrice: Int = 0
    var minMileageValue: Int = 0
    var maxMileageValue: Int = 0
    var minYearValue: Int = 0
    var maxYearValue: Int = 0
    /**
     * Counts active filter groups for the event posted on apply; it is incremented in place during
     * the apply click.
     */
    var filterCount: Int = 0
    var filterPresenter: FilterPresenter? = null
    fun init() {
        title?.text = getString(R.string.filter_option_title)
        btnApplyFilter.setOnClickListener { _ ->
            AnalyticsHelper.getInstance().screen("browse_filter")
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        // The presenter gets this activity as its FilterView and answers through getAuctionForLive
        // or getAuctionForPreview.
        filterPresenter = FilterPresenter(this)


        // INVISIBLE hides the reset button but still reserves its space in the layout.
        if (UserHelper.getUserContact()?.countryCode.isSingaporeCode())
            btnReset.visibility = View.INVISIBLE

        // Categories are laid out three per row.
        val layoutManagerHorizontal = GridLayoutManager(this, 3)

        sessionViewRecycler.layoutManager = layoutManagerHorizontal
        sessionViewRecycler.adapter = selectionAdapter
        // Turning off nested scrolling lets the grid scroll with its parent instead of on its own.
        sessionViewRecycler.isNestedScrollingEnabled = false

        selectionAdapter.addEventHook(object : ClickEventHook<FilterMultiselectionItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Only FilterMultiselectionItem view holders get the click; returning null for any
                // other holder attaches nothing.
                return if (viewHolder is FilterMultiselectionItem.FilterMultiselectionItemViewHolder) viewHolder.itemView else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<FilterMultiselectionItem>,
                item: FilterMultiselectionItem
            ) {
                // Toggles the chip in place; refreshing the whole adapter redraws its checked
                // state.
                item.isSelected = !item.isSelected
                selectionAdapter.notifyAdapterDataSetChanged()
            }
        })


        // Requests the options for the current context and takes a snapshot of the filter saved
        // for it.
        if (isFromLive == true) {
            filterPresenter?.getFilterForLive()
            currentLiveFilter = FilterHelper.getLiveFilter()
        } else {
            filterPresenter?.getFilterForPreview()
            currentPreviewFilter = FilterHelper.getPreviewFilter()
        }


        btnApplyFilter.setOnClickListener {
            // Returns early until options have loaded (see isBtnApply).
            if (!isBtnApply) return@setOnClickListener
            // --- Get filtered price values ---
            val minPrice = if (minPrice.text.toString().isEmpty()) minValuePrice else minPrice.text.toString().toInt()
            // An empty field falls back to its bound. For example, with bounds 0..800000, an empty
            // min and a max of "500000" give 0 and 500000; the max differs, so both ends are
            // stored as strings and one filter is counted.
            val maxPrice = if (maxPrice.text.toString().isEmpty()) maxValuePrice else maxPrice.text.toString().toInt()

            var filterMinPrice: String? = null
            var filterMaxPrice: String? = null

            // --- Filter by price range if it differs from default ---
            if (minPrice != minValuePrice || maxPrice != maxValuePrice) {
                // A range counts as one filter whichever end moved, and both ends are saved even
                // if only one changed.
                filterCount++
                filterMinPrice = minPrice.toString()
                filterMaxPrice = maxPrice.toString()
            }

            // --- Get filtered year values ---
            val minYear = if (minYear.text.toString().isEmpty()) minYearValue else minYear.text.toString().toInt()
            // Same fallback and comparison as price, against the year bounds.
            val maxYear = if (maxYear.text.toString().isEmpty()) maxYearValue else maxYear.text.toString().toInt()

            var filterMinYear: String? = null
            var filterMaxYear: String? = null

            // --- Filter by manufacture year if it differs from default ---
            if (minYear != minYearValue || maxYear != maxYearValue) {
                filterCount++
                filterMinYear = minYear.toString()
                filterMaxYear = maxYear.toString()
            }

            // --- Get filtered mileage values ---
            val minMileage = if (minMileAge.text.toString().isEmpty()) minMileageValue else minMileAge.text.toString().toInt()
            // Same fallback and comparison as price, against the mileage bounds.
            val maxMileage = if (maxMileAge.text.toString().isEmpty()) maxMileageValue else maxMileAge.text.toString().toInt()

            var filteredMinMileage: String? = null
            var filteredMaxMileage: String? = null

            // --- Filter by mileage range if it differs from default ---
            if (minMileage != minMileageValue || maxMileage != maxMileageValue) {
                filterCount++
                filteredMinMileage = minMileage.toString()
                filteredMaxMileage = maxMileage.toString()
            }

            // --- Check if ordering filter is applied (count only) ---
            if (orderInArray.isNotEmpty()) {
                // Sorting counts as one filter whenever sort options exist, even when the first
                // entry is selected.
                filterCount++
            }

            // --- Get selected categories/tags ---
            val selectedCategories = selectionAdapter.adapterItems.filter { it.isSelected }
            // The set drops duplicate keys, so the same key is stored once.
            val categories = HashSet<String>()

            // --- Build category set and count ---
            if (selectedCategories.isNotEmpty()) {
                // Each checked category adds one. For example, a changed price, loaded sort
                // options and two checked categories give 1 + 1 + 2 = 4.
                filterCount += selectedCategories.size
                for (category in selectedCategories) {
                    categories.add(category.key)
                }
            }

            // --- Create filter cache object with all selected filters ---
            val filterCache = FilterCacheObject(
                maxMile = filteredMaxMileage,
                maxPrice = filterMaxPrice,
                maxYear = filterMaxYear,
                minMile = filteredMinMileage,
                minPrice = filterMinPrice,
                minYear = filterMinYear,
                orderBy = if (orderInArray.isEmpty()) null else orderInArray[sortBy.selectionPosition].value,
                categories = categories,
                filterCount = filterCount
            )

            // --- Build tracking data for analytics ---
            val dataTrack = JSONObject().apply {
                // Tracking records the raw field text, not the fallback numbers used for the
                // cache, so an empty field shows up as blank on that side of the dash.
                put("price_range", "${this@FilterActivityThailand.minPrice.text} - ${this@FilterActivityThailand.maxPrice.text}")
                put("registration_year", "${this@FilterActivityThailand.minYear.text} - ${this@FilterActivityThailand.maxYear.text}")
                put("mileage", "${this@FilterActivityThailand.minMileAge.text} - ${this@FilterActivityThailand.maxMileAge.text}")
                put("categories", categories)
                // Uses the same spinner-position lookup as the cached orderBy.
                put("order_by", if (orderInArray.isNotEmpty()) orderInArray[sortBy.selectionPosition].value else null)
            }


            // --- Save filter and post event based on context (live vs preview) ---
            if (isFromLive == true) {
                // Live context: tracked under the marketplace page, saved to the live store, and
                // announced with the live event.
                sendTrack("auction_listing_marketplace", dataTrack)
                FilterHelper.saveLiveFilter(filterCache)
                EventBus.getDefault().post(FilterApplyEventLive(filterCount))
            } else {
                // Preview context: tracked, saved and announced through the preview counterparts.
                sendTrack("auction_listing_preview", dataTrack)
                FilterHelper.savePreviewFilter(filterCache)
                EventBus.getDefault().post(FilterApplyEventPreview(filterCount))
            }

            // --- Close the filter activity ---
            finish()
        }


        // Reset clears the saved filter for this context, posts a count of 0 and closes, without
        // touching the fields on screen.
        btnReset.setOnClickListener {
            if (isFromLive == true) {
                FilterHelper.clearLiveFilter()
                EventBus.getDefault().post(FilterApplyEventLive(0))
            } else {
                FilterHelper.clearPreviewFilter()
                EventBus.getDefault().post(FilterApplyEventPreview(0))
            }
            finish()
        }

        // Both price labels show the currency symbol for the signed-in user's country code.
        priceMinText.setText(FormatUtil.getCurrencySymbol(UserHelper.getUserContact()?.countryCode))
        priceMaxText.setText(FormatUtil.getCurrencySymbol(UserHelper.getUserContact()?.countryCode))

        // Dragging a thumb writes its value into the matching text field; text edits go back to
        // the bar through onFocusChange.
        priceRangeSeekBarCrystalRangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            minPrice.setText(minValue.toString())
            maxPrice.setText(maxValue.toString())
        }

        mileRangeSeekBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            minMileAge.setText(minValue.toString())
            maxMileAge.setText(maxValue.toString())
        }

        yearRangeBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            minYear.setText(minValue.toString())
            maxYear.setText(maxValue.toString())
        }


        // All six fields share one focus listener, which tells them apart by view id.
        maxPrice.onFocusChangeListener = this
        minPrice.onFocusChangeListener = this
        maxMileAge.onFocusChangeListener = this
        minMileAge.onFocusChangeListener = this
        maxYear.onFocusChangeListener = this
        minYear.onFocusChangeListener = this

    }

    /**
     * Reloads both saved filters so later option deliveries are seeded from the latest stored
     * values.
     */
    override fun onResume() {
        super.onResume()
        currentLiveFilter = FilterHelper.getLiveFilter()
        currentPreviewFilter = FilterHelper.getPreviewFilter()
    }

    /**
     * Drops this activity's EventBus subscription when it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Enables apply only for a non-empty list; showResult runs either way and does nothing when
     * the list is null.
     */
    override fun getAuctionForPreview(result: List<FilterOptionObject>?) {
        if (!result.isNullOrEmpty()) isBtnApply = true
        showResult(result)
    }

    /**
     * Matches each option by name and ignores unknown names; a section becomes visible only when
     * its option is present, so missing options leave their views in the layout's default state.
     */
    fun showResult(result: List<FilterOptionObject>?) {
        if (result != null) {
            val currentFilter = if (isFromLive == true) currentLiveFilter else currentPreviewFilter
            for (filterOptionObject in result) {
                if (filterOptionObject.name == "manufacture_year") {
                    // The option's value is turned into a string and parsed as a JSON object with
                    // min and max.
                    val resultObject = Gson().fromJson<ValueReturnObject>("${filterOptionObject.value}", ValueReturnObject::class.java)
                    yearRangeBar.setMinValue(resultObject.min?.toFloat() ?: 0f)
                    // The bar's upper limit sits 0.01 above the reported max, so a max of 2024
                    // becomes 2024.01, while the start value stays at exactly 2024.
                    yearRangeBar.setMaxValue((resultObject.max?.toFloat() ?: 0f) + 1 * 0.01f)
                    // A missing min or max becomes 0 in the bounds used for comparisons and
                    // clamping.
                    minYearValue = resultObject.min ?: 0
                    maxYearValue = resultObject.max ?: 0

                    // With no saved filter, both thumbs start at the full range. Otherwise each
                    // saved end wins and a missing end falls back to the server bound. For
                    // example, saved minYear "2015" with no maxYear and server range 2000..2024
                    // gives thumbs at 2015 and 2024.
                    if (currentFilter == null) {
                        yearRangeBar.setMinStartValue((resultObject.min?.toFloat() ?: 0f))
                        yearRangeBar.setMaxStartValue((resultObject.max?.toFloat() ?: 0f))
                        minYear.setText("${resultObject.min}")
                        maxYear.setText("${resultObject.max}")
                    } else {
                        yearRangeBar.setMinStartValue((currentFilter.minYear?.toFloat()) ?: resultObject.min?.toFloat() ?: 0f)
                        yearRangeBar.setMaxStartValue((currentFilter.maxYear?.toFloat()) ?: resultObject.max?.toFloat() ?: 0f)
                        minYear.setText(currentFilter.minYear ?: resultObject.min.toString())
                        maxYear.setText(currentFilter.maxYear ?: resultObject.max.toString())
                    }

                    findViewById<LinearLayout>(R.id.year_view).visibility = View.VISIBLE
                    // apply() commits the start values set above to the bar.
                    yearRangeBar.apply()
                }

                // Price follows the same bounds, offset and seeding rules as year, using the saved
                // minPrice and maxPrice strings.
                if (filterOptionObject.name == "current_amount") {
                    val resultObject = Gson().fromJson<ValueReturnObject>("${filterOptionObject.value}", ValueReturnObject::class.java)
                    priceRangeSeekBarCrystalRangeSeekbar.setMinValue(resultObject.min?.toFloat() ?: 0f)
                    priceRangeSeekBarCrystalRangeSeekbar.setMaxValue((resultObject.max?.toFloat() ?: 0f) + 1 * 0.01f)
                    minValuePrice = resultObject.min ?: 0
                    maxValuePrice = resultObject.max ?: 0
                    if (currentFilter == null) {
                        priceRangeSeekBarCrystalRangeSeekbar.setMinStartValue((resultObject.min?.toFloat() ?: 0f))
                        priceRangeSeekBarCrystalRangeSeekbar.setMaxStartValue((resultObject.max?.toFloat() ?: 0f))
                        minPrice.setText("${resultObject.min}")
                        maxPrice.setText("${resultObject.max}")
                    } else {
                        priceRangeSeekBarCrystalRangeSeekbar.setMinStartValue((currentFilter.minPrice?.toFloat()) ?: resultObject.min?.toFloat() ?: 0f)
                        priceRangeSeekBarCrystalRangeSeekbar.setMaxStartValue((currentFilter.maxPrice?.toFloat()) ?: resultObject.max?.toFloat() ?: 0f)
                        minPrice.setText(currentFilter.minPrice ?: resultObject.min.toString())
                        maxPrice.setText(currentFilter.maxPrice ?: resultObject.max.toString())
                    }

                    findViewById<LinearLayout>(R.id.price_view).visibility = View.VISIBLE
                    priceRangeSeekBarCrystalRangeSeekbar.apply()
                }

                if (filterOptionObject.name == "quick_category_tags") {
                    // For Thai country codes the category section is hidden and its data is not
                    // parsed.
                    if (UserHelper.getUserContact()?.countryCode.isThaiCode()) {
                        quickCategoryTitle.visibility = View.GONE
                        sessionViewRecycler.visibility = View.GONE
                    } else {
                        // Categories arrive as a JSON array of objects carrying value, displayName
                        // and count.
                        val returnList = Gson().fromJson(filterOptionObject.value, Array<ValueReturnListObjectCategories>::class.java).toList()

                        // Clearing first keeps a repeated delivery from duplicating chips.
                        selectionAdapter.clear()
                        // Reads the store directly rather than the snapshot; a chip starts checked
                        // when its value is among the saved categories.
                        val filter = if (isFromLive == true) FilterHelper.getLiveFilter() else FilterHelper.getPreviewFilter()
                        returnList.forEach { s ->
                            selectionAdapter.add(FilterMultiselectionItem(s.value, getCategoryItemDisplayTitle(s.displayName, s.value) + " (" + s.count + ") ", filter?.categories?.any { r -> r == s.value } == true))
                        }

                        // The title appears only for a non-empty list, while the grid itself is
                        // always made visible here.
                        quickCategoryTitle.visibility = if (returnList.isNotEmpty()) View.VISIBLE else View.GONE
                        sessionViewRecycler.visibility = View.VISIBLE
                        selectionAdapter.notifyAdapterDataSetChanged()
                    }
                }

                // Mileage follows the same bounds, offset and seeding rules as year, using the
                // saved minMile and maxMile.
                if (filterOptionObject.name == "mileage") {
                    val resultObject = Gson().fromJson<ValueReturnObject>("${filterOptionObject.value}", ValueReturnObject::class.java)
                    mileRangeSeekBar.setMinValue(resultObject.min?.toFloat() ?: 0f)
                    mileRangeSeekBar.setMaxValue((resultObject.max?.toFloat() ?: 0f) + 1 * 0.01f)
                    minMileageValue = resultObject.min ?: 0
                    maxMileageValue = resultObject.max ?: 0
                    if (currentFilter == null) {
                        mileRangeSeekBar.setMinStartValue((resultObject.min?.toFloat() ?: 0f))
                        mileRangeSeekBar.setMaxStartValue((resultObject.max?.toFloat() ?: 0f))
                        minMileAge.setText("${resultObject.min}")
                        maxMileAge.setText("${resultObject.max}")
                    } else {
                        mileRangeSeekBar.setMinStartValue((currentFilter.minMile?.toFloat()) ?: resultObject.min?.toFloat() ?: 0f)
                        mileRangeSeekBar.setMaxStartValue((currentFilter.maxMile?.toFloat()) ?: resultObject.max?.toFloat() ?: 0f)
                        minMileAge.setText(currentFilter.minMile ?: resultObject.min.toString())
                        maxMileAge.setText(currentFilter.maxMile ?: resultObject.max.toString())
                    }

                    findViewById<LinearLayout>(R.id.mile_age).visibility = View.VISIBLE
                    mileRangeSeekBar.apply()
                }

                if (filterOptionObject.name == "order_by") {
                    val returnList = Gson().fromJson(filterOptionObject.value, Array<ValueReturnListObject>::class.java).toList()
                    // Rebuilt on every delivery so that spinner positions keep matching list
                    // indexes.
                    orderInArray.clear()

                    // For Singapore the labels are the server display names. Other countries use
                    // the local order_by string array while orderInArray still holds the server
                    // options, so the two are paired by position only.
                    val orderBy: MutableList<String> = if (UserHelper.getUserContact()?.countryCode.isSingaporeCode()) {
                        returnList.mapNotNull {
                            orderInArray.add(it)
                            it.displayName
                        }.toMutableList()
                    } else {
                        resources.getStringArray(R.array.order_by).toMutableList().apply {
                            returnList.forEach { orderInArray.add(it) }
                        }
                    }

                    // The spinner gets its own item and dropdown layouts before the adapter is
                    // attached.
                    val dataAdapter = ArrayAdapter(this, R.layout.simple_spinner_item, orderBy)
                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    sortBy.setTextSize(16)
                    sortBy.setSpinnerBackground(R.drawable.button_rounded_corner_border_dark_gray)
                    sortBy.hideSpinnerDownLine()
                    sortBy.spinner?.adapter = dataAdapter

                    val filter = if (isFromLive == true) FilterHelper.getLiveFilter() else FilterHelper.getPreviewFilter()
                    // With no saved order the first entry is selected.
                    if (filter?.orderBy == null) sortBy.setSelection(0) else {
                        // The saved orderBy is matched against the value of each returned option;
                        // with no match the first entry is selected.
                        sortBy.setSelection(orderInArray.indexOfFirst { it.value == filter.orderBy }.coerceAtLeast(0))
                    }

                    // The sort section is shown only once an order_by option has been handled.
                    findViewById<LinearLayout>(R.id.layout_order_by).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Live counterpart of getAuctionForPreview, with the same enabling rule.
     */
    override fun getAuctionForLive(result: List<FilterOptionObject>?) {
        if (!result.isNullOrEmpty()) isBtnApply = true
        showResult(result)
    }

    /**
     * Two known values get localized labels; any other value keeps the server's display name,
     * which may be null.
     */
    private fun getCategoryItemDisplayTitle(display: String?, value: String?): String? {
        return when {
            value == "consignment" -> getString(R.string.consignment)
            value == "buyout" -> getString(R.string.buyout)
            else -> display
        }
    }

    /**
     * Any exception from the analytics call is caught and ignored, so tracking cannot stop apply
     * from saving and closing.
     */
    private fun sendTrack(page: String, data: Any?) {
        try {
            AnalyticsHelper.getInstance().sendRudderTrack("selected_auction_filter_apply", page, null, null, null, "apply_filter", null, UserHelper.getUserContact()?.countryId, data, "top_navigation")
        } catch (e: Exception) {
        }
    }

    /**
     * On focus loss, both fields of the edited pair are read, with an empty field falling back to
     * its bound. Each value is clamped into the bounds and pushed to the bar. For example, with
     * bounds 0..800000, a max of 900000 becomes 800000 and a min of -5 becomes 0. Gaining focus
     * does nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            when (v?.id) {
                R.id.edit_max, R.id.edit_min -> {
                    var max = if (maxPrice.text.toString().isEmpty()) maxValuePrice else maxPrice.text.toString().toInt()
                    var min = if (minPrice.text.toString().isEmpty()) minValuePrice else minPrice.text.toString().toInt()
                    if (max < minValuePrice) max = minValuePrice
                    if (max > maxValuePrice) max = maxValuePrice
                    if (min < minValuePrice) min = minValuePrice
                    if (min > maxValuePrice) min = maxValuePrice

                    priceRangeSeekBarCrystalRangeSeekbar.setMaxStartValue(max.toFloat())
                    priceRangeSeekBarCrystalRangeSeekbar.setMinStartValue(min.toFloat())
                    priceRangeSeekBarCrystalRangeSeekbar.apply()
                }
                R.id.edit_max_mile, R.id.edit_min_mile -> {
                    var max = if (maxMileAge.text.toString().isEmpty()) maxMileageValue else maxMileAge.text.toString().toInt()
                    var min = if (minMileAge.text.toString().isEmpty()) minMileageValue else minMileAge.text.toString().toInt()
                    if (max < minMileageValue) max = minMileageValue
                    if (max > maxMileageValue) max = maxMileageValue
                    if (min < minMileageValue) min = minMileageValue
                    if (min > maxMileageValue) min = maxMileageValue

                    mileRangeSeekBar.setMaxStartValue(max.toFloat())
                    mileRangeSeekBar.setMinStartValue(min.toFloat())
                    mileRangeSeekBar.apply()

                }
                // Year uses the same clamping against minYearValue and maxYearValue.
                R.id.edit_max_year, R.id.edit_min_year -> {
                    var max = if (maxYear.text.toString().isEmpty()) maxYearValue else maxYear.text.toString().toInt()
                    var min = if (minYear.text.toString().isEmpty()) minYearValue else minYear.text.toString().toInt()
                    if (max < minYearValue) max = minYearValue
                    if (max > maxYearValue) max = maxYearValue
                    if (min < minYearValue) min = minYearValue
                    if (min > maxYearValue) min = maxYearValue

                    yearRangeBar.setMaxStartValue(max.toFloat())
                    yearRangeBar.setMinStartValue(min.toFloat())
                    yearRangeBar.apply()
                }
                else -> {
                }
            }
        }
    }

}
