/*
 * Shows a screen of auction detail fields, fills them from a map passed in as an intent extra, and
 * returns the edited values to the caller as a result map. AndroidAnnotations injects the views
 * and then calls init, which registers with EventBus, sets up the toolbar and, when a map was
 * supplied, copies its entries into the fields. A sticky time-limits event, received on the main
 * thread, appends to two lists. On submit, getData reads each field and the collected map is
 * returned with RESULT_OK before the activity finishes. onDestroy unregisters from EventBus.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import java.io.Serializable
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.events.TimeLimitsEvent
import sg.talbenia.dealers.models.objects.CarData

@EActivity(R.layout.activity_upload_id_auction)
open class UploadIdAuctionActivity: BaseActivity() {
    @ViewById
    open lateinit var editTitle: TextFields

    @ViewById
    open lateinit var editEstDelivery: TextFields

    @ViewById
    open lateinit var spinnerAuctionType: SpinnerFields

    @ViewById
    open lateinit var spinnerUploadingAgentName: SpinnerFields

    @ViewById
    open lateinit var spinnerSellingAgentName: SpinnerFields
    /**
     * getData indexes this list by the spinner's selected position, so its order must match the
     * order of the spinner's items.
     */
    private val uploadingAgentName = ArrayList<CarData>()
    private val sellingAgentName = ArrayList<CarData>()
    private val timeLimitKeys = ArrayList<String>()
    private val timeLimitValues = ArrayList<String>()
    /**
     * Map of field key to stored value, handed in by the launching view. It is null when the
     * activity starts without it, and init then skips loadData.
     */
    @Extra("6288")
    @JvmField
    var map: HashMap<String, String>? = null

    /**
     * Because the subscription is sticky, an event posted before register in init is still
     * delivered at registration. Titles are added only when they are non-null, while every value
     * is added, so the two lists can differ in length.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getTimeLimits(timeLimitsEvent: TimeLimitsEvent) {
        for (data in timeLimitsEvent.carData) {
            data.title?.let { timeLimitValues.add(it) }
            timeLimitKeys.add(data.value)
        }
    }

    @AfterViews
    open fun init() {
        EventBus.getDefault().register(this)
        title!!.setText(R.string.upload_title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        if (map != null) {
            loadData()
        }
    }

    private fun loadData() {
        // Each key is checked on its own, so a map holding only some of the fields leaves the
        // other fields at their layout defaults.
        if (map!!.containsKey(FIELDS_TITLE)) {
            editTitle.text = map!![FIELDS_TITLE]
        }
        if (map!!.containsKey(FIELDS_EST_DELIVERY)) {
            editEstDelivery.text = map!![FIELDS_EST_DELIVERY]
        }
        if (map!!.containsKey(FIELDS_AUCTION_TYPE)) {
            spinnerAuctionType.setSelection(map!![FIELDS_AUCTION_TYPE])
        }
        if (map!!.containsKey(FIELDS_UPLOADING_AGENT_NAME)) {
            val value = map!![FIELDS_UPLOADING_AGENT_NAME]
            // Selects the first option whose value equals the stored one. If nothing matches, the
            // spinner keeps its current selection.
            for (i in uploadingAgentName.indices) {
                if (uploadingAgentName[i].value == value) {
                    spinnerUploadingAgentName.spinner.setSelection(i)
                    break
                }
            }
        }
        if (map!!.containsKey(FIELDS_SELLING_AGENT_NAME)) {
            val value = map!![FIELDS_SELLING_AGENT_NAME]
            // -1 marks that nothing matched. For example, a stored "7" against options valued "3"
            // and "5" leaves sel at -1 and the spinner unchanged.
            var sel = -1
            for (i in sellingAgentName.indices) {
                if (sellingAgentName[i].value == value) {
                    sel = i
                    break
                }
            }
            if (sel != -1) {
                spinnerSellingAgentName.spinner.setSelection(sel)
            }
        }
    }

    @Click
    fun onSubmitClicked() {
        // The last four keys are always present in the result but hold null, while the first three
        // carry the current field values.
        val map = HashMap<String, String?>()
        map[FIELDS_TITLE] = getData(FIELDS_TITLE)
        map[FIELDS_EST_DELIVERY] = getData(FIELDS_EST_DELIVERY)
        map[FIELDS_AUCTION_TYPE] = getData(FIELDS_AUCTION_TYPE)
        map[FIELDS_UPLOADING_AGENT_NAME] = null
        map[FIELDS_SELLING_AGENT_NAME] = null
        map[FIELDS_DATE_TIME_START] = null
        map[FIELDS_AUCTION_DURATION] = null
        val intent = Intent()
        // The cast selects the Serializable overload of putExtra, which HashMap satisfies.
        intent.putExtra(FragmentIdUploadFields.REQUEST_UPDATE_ID_AUCTION_DETAIL, map as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the field's current value for a known key. It returns null for an unknown key or for
     * a null or empty value, so a blank title gives null rather than "".
     */
    fun getData(category: String?): String? {
        var value: String? = null
        when (category) {
            FIELDS_TITLE -> value = editTitle.text
            FIELDS_EST_DELIVERY -> value = editEstDelivery.text
            FIELDS_AUCTION_TYPE -> value = spinnerAuctionType.selectionKey
            // The size check avoids indexing an empty list. With a non-empty list, the spinner's
            // selected position is used directly as the index.
            FIELDS_UPLOADING_AGENT_NAME -> value = if (uploadingAgentName.size > 0) {
                uploadingAgentName[spinnerUploadingAgentName.spinner.selectedItemPosition].value
            } else {
                null
            }
            FIELDS_SELLING_AGENT_NAME -> value = if (sellingAgentName.size > 0) {
                sellingAgentName[spinnerSellingAgentName.spinner.selectedItemPosition].value
            } else {
                null
            }
        }
        return if (!TextUtils.isEmpty(value)) value else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Keys shared by the incoming map, the result map and getData.
     */
    companion object {
        const val KEY = "auction_detail_view"
        const val FIELDS_TITLE = "title"
        const val FIELDS_EST_DELIVERY = "est_delivery"
        const val FIELDS_AUCTION_TYPE = "auction_type"
        const val FIELDS_UPLOADING_AGENT_NAME = "uploading_agent_name"
        const val FIELDS_SELLING_AGENT_NAME = "selling_agent_name"
        const val FIELDS_DATE_TIME_START = "date_time_start"
        const val FIELDS_AUCTION_DURATION = "auction_duration"
    }
}
