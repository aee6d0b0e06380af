/*
 * Shows an estimated car price range. The minimum and maximum are injected by ARouter, and the car
 * description is built from a form JSON saved in SPUtils. initView derives the midpoint average,
 * and that average decides whether the price range or a no-data state is shown. The
 * request-a-quote button tracks an event with the average and opens a lead form chosen by agent
 * type. It then posts LeaveFormEvent and finishes.
 */
package com.talbenia.cform.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.R
import com.talbenia.cform.databinding.ActivityEstimatedPriceBinding
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.event.LeaveFormEvent
import com.google.gson.Gson
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.base.BaseActivity
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.utils.isIndonesiaCode
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack

class EstimatedPriceActivity : BaseActivity() {
    private lateinit var activityEstimatedPriceBinding: ActivityEstimatedPriceBinding
    /**
     * Filled by ARouter injection from route extras; stays 0 when the route supplies none.
     */
    @JvmField
    @Autowired
    var max = 0
    @JvmField
    @Autowired
    var min = 0
    /**
     * Midpoint of min and max. For Indonesian contacts it is later scaled by 1,000,000, and it is
     * read again at click time.
     */
    private var average = 0
    private var title: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityEstimatedPriceBinding =
            ActivityEstimatedPriceBinding.inflate(layoutInflater)
        setContentView(activityEstimatedPriceBinding.root)
        // Injection must come before initView, because average is computed from max and min;
        // before injection both are 0.
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun initView() {
        title = findViewById(R.id.title)
        toolbar = findViewById(R.id.toolbar)
        // Integer division truncates, so max 9 and min 4 give 13 / 2 = 6; max 1 and min 0 give 0.
        average = (max + min) / 2
        title?.text = getString(R.string.estimated_price_title)
        // toolbar is inherited from BaseActivity and is set up only if the layout provides it.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val actionBar: ActionBar? = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(false)
            }
            toolbar?.setNavigationOnClickListener { finish() }
        }
        val gson = Gson()
        val formData =
            SPUtils.getString("car-price-calculator", null)
        val formEntity: FormEntity = gson.fromJson(formData, FormEntity::class.java)

        // Display names of the selected options of items 0, 2 and 3
        val result1 = formEntity.data.items[0].typeConfig.options
            .first { option -> option.value == formEntity.data.items[0].value }
            .displayName

        // first needs a matching option; with none it throws NoSuchElementException. The items
        // list also needs at least four entries.
        val result2 = formEntity.data.items[2].typeConfig.options
            .first { option -> option.value == formEntity.data.items[2].value }
            .displayName

        val result3 = formEntity.data.items[3].typeConfig.options
            .first { option -> option.value == formEntity.data.items[3].value }
            .displayName

        // Joins the selected names in the order item 2, item 0, item 3.
        activityEstimatedPriceBinding.carInformationText.text = "$result2 $result1 $result3"
        // The quote button row appears only for users allowed to sell cars.
        activityEstimatedPriceBinding.llBtn.visibility =
            if (Permissions.allowedToSellCars()) View.VISIBLE else View.GONE

        // Click action for request a quote button
        activityEstimatedPriceBinding.btnRequestAQuoto.setOnClickListener {
            // The lambda reads average when clicked, so Indonesian contacts send the already
            // scaled value. A value of 0 or less is sent as "no price data".
            MYEventTrackHelper.sendTrackEvent(
                MyEventTrack.CLICKED_REQUEST_A__QUOTE_BY_CAR_PRICE,
                HashMap<String, String>().apply {
                    put(
                        "price_data",
                        if (average > 0) average.toString() else "no price data"
                    )
                }
            )
            // MY agents go to the MY lead form. All others go to the ID lead form, which also
            // receives three display strings.
            if (UserHelper.isMYAgent()) {
                SellerRouterPath.launchLeadFormMYPage(
                    Permissions.allowedToSellCars(),
                    true,
                    average
                )
            } else {
                SellerRouterPath.launchLeadFormIDPage(
                    Permissions.allowedToSellCars(),
                    true,
                    average,
                    getString(R.string.estimated_price_request_Quote),
                    getString(R.string.account_pending_verification),
                    getString(R.string.check_back_later_to_request)
                )
            }
            // Notifies EventBus subscribers that the form is being left, then closes this screen.
            EventBus.getDefault()
                .post(LeaveFormEvent())
            finish()
        }

        // Indonesia currency format
        val userContact = UserHelper.getUserContact()
        if (userContact?.getCountryCode()
                .isIndonesiaCode()
        ) {
            // Only average is scaled, e.g. 6 becomes 6000000. max and min keep their raw values
            // and are shown with the unit text made visible. On 32-bit Int, averages above 2147
            // overflow.
            average *= 1000000
            activityEstimatedPriceBinding.maxPriceCurrencyText.text = "Rp"
            activityEstimatedPriceBinding.minPriceCurrencyText.text = "Rp"
            activityEstimatedPriceBinding.maxPriceUnitText.visibility = View.VISIBLE
            activityEstimatedPriceBinding.minPriceUnitText.visibility = View.VISIBLE
        }

        // The branch depends on average, not on max or min; max 1 and min 0 give average 0 and
        // show the no-data state.
        if (average > 0) {
            activityEstimatedPriceBinding.priceRangeLayout.visibility = View.VISIBLE
            activityEstimatedPriceBinding.noDataLayout.visibility = View.GONE
            activityEstimatedPriceBinding.maxPriceText.text =
                FormatUtil.addSpiltSymbol(max.toString())
            activityEstimatedPriceBinding.minPriceText.text =
                FormatUtil.addSpiltSymbol(min.toString())
        } else {
            activityEstimatedPriceBinding.priceRangeLayout.visibility = View.GONE
            activityEstimatedPriceBinding.noDataLayout.visibility = View.VISIBLE
            activityEstimatedPriceBinding.tvStateTitle.text =
                getString(R.string.estimated_price_no_data_title)
            // Non-MY users get the Indonesian message with its own colour and a 15f text size.
            if (UserHelper.isMYAgent()) {
                activityEstimatedPriceBinding.tvStateMessage.text =
                    getString(R.string.estimated_price_no_data_message)
            } else {
                // the Message for no data of Indonesia
                activityEstimatedPriceBinding.tvStateMessage.text =
                    getString(R.string.id_estimated_price_no_data_message)
                activityEstimatedPriceBinding.tvStateMessage.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.estimated_price_state_message
                    )
                )
                activityEstimatedPriceBinding.noDataLayout.setTextSize(15f)
            }
        }
    }
}
