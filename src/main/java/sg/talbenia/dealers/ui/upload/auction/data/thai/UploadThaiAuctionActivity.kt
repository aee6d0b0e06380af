/*
 * Screen for editing an auction's start date-time and duration. It hands both values back to the
 * caller as an activity result. init() registers with EventBus, which delivers the sticky
 * TimeLimitsEvent and fills the duration lists before the spinner is bound. If the caller set map,
 * init() then restores the saved values. onSubmitClicked reads the widgets through getData,
 * returns a fresh map and finishes.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.events.TimeLimitsEvent
import sg.talbenia.dealers.utils.DateUtil

open class UploadThaiAuctionActivity : BaseActivity() {

    /**
     * Must be assigned before init(), or accessing it throws UninitializedPropertyAccessException.
     */
    lateinit var spinnerAuctionDuration: SpinnerFields

    lateinit var editDateTimeStart: TextFields

    /**
     * These lists are filled only by the sticky event, and they must be filled before init()
     * passes them to the spinner.
     */
    private val timeLimitKeys = ArrayList<String>()
    private val timeLimitValues = ArrayList<String>()
    /**
     * Values from the caller, keyed by FIELDS_TIME_START and FIELDS_AUCTION_DURATION. Set it
     * before init() to pre-fill the screen.
     */
    @JvmField
    var map: HashMap<String, String>? = null

    /**
     * Because the subscription is sticky, the last posted TimeLimitsEvent is delivered during
     * register() on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getTimeLimits(timeLimitsEvent: TimeLimitsEvent){
        for (data in timeLimitsEvent.carData) {
            data.title?.let { this.timeLimitValues.add(it) }
            this.timeLimitKeys.add(data.value)
        }
    }

    fun init() {
        // Registering first delivers the sticky event, so timeLimitKeys and timeLimitValues are
        // populated by the time the spinner is bound on the following lines.
        EventBus.getDefault().register(this)
        title?.setText(R.string.auction_detail_title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        spinnerAuctionDuration.setKeyAndTitles(timeLimitKeys, timeLimitValues)
        if (map != null) {
            loadData()
        }
    }

    override fun showEmptyState() {
    }

    private fun loadData() {
        // The stored time is a timestamp string, the same form getData produces.
        if (map!!.containsKey(FIELDS_TIME_START)) {
            val timeStamp = map!![FIELDS_TIME_START]
            if (!TextUtils.isEmpty(timeStamp)) {
                try {
                    val calendar = Calendar.getInstance()
                    val date = DateUtil.getDateFromTimeStamp(timeStamp!!)
                    calendar.time = date
                    editDateTimeStart.setDate(calendar)
                    val dateFormat = DateUtil.getSelfServeDisplayDateFormat()
                    editDateTimeStart.setText(dateFormat!!.format(calendar.time))
                } catch (e: Exception) {
                    LogUtil.e(e)
                }

            }
        }
        if (map!!.containsKey(FIELDS_AUCTION_DURATION)) {
            val auctionDuration = map!![FIELDS_AUCTION_DURATION]
            if (!TextUtils.isEmpty(auctionDuration)) {
                // A saved duration takes priority. Returning here skips the default selection
                // below.
                spinnerAuctionDuration.setSelection(auctionDuration!!)
                return
            }
        }
        // The default applies only if "120" is in the key list at an index above 0. Both constants
        // hold "120", so either branch selects the same key.
        if (spinnerAuctionDuration.keyList.indexOf(FIELD_TIME_STAMP) > 0) {
            spinnerAuctionDuration.setSelection(FIELD_TIME_STAMP)
        } else {
            spinnerAuctionDuration.setSelection(SECOND_FIELD_TIME_STAMP)
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this@UploadThaiAuctionActivity, errorMessage, Toast.LENGTH_SHORT).show()
    }

    fun getData(category: String): String? {
        var data: String? = null
        if (category == FIELDS_TIME_START) {
            // Converts milliseconds to whole seconds. For example, 1,700,000,000,500 ms becomes
            // "1700000000".
            data = (editDateTimeStart.calendar.time.time / 1000).toString()
        } else if (category == FIELDS_AUCTION_DURATION) {
            data = spinnerAuctionDuration.selectionKey
        }
        // An empty result, or a category that matches neither constant, falls back to
        // FragmentThaiUploadFields.defaultFillValue.
        return if (TextUtils.isEmpty(data)) FragmentThaiUploadFields.defaultFillValue else data
    }

    fun onSubmitClicked() {
        // This new local map shadows the field. The values are read fresh from the widgets rather
        // than from the caller's map.
        val map = HashMap<String, String?>()
        map[FIELDS_TIME_START] = getData(FIELDS_TIME_START)
        map[FIELDS_AUCTION_DURATION] = getData(FIELDS_AUCTION_DURATION)
        val intent = Intent()
        // HashMap is Serializable, so it is passed as one extra under the request key for the
        // caller to read back.
        intent.putExtra(FragmentThaiUploadFields.REQUEST_UPDATE_THAI_AUCTION_DETAIL, map)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the destroyed activity from receiving later events.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val FIELD_TIME_STAMP = "120"
        const val SECOND_FIELD_TIME_STAMP = "120"
        const val FIELDS_TIME_START = "time_start"
        const val FIELDS_AUCTION_DURATION = "duration"
        const val KEY = "thai_auction_view"
    }
}
