/*
 * Shows the sections of an approval request as a swipeable set of pages and keeps the toolbar
 * title in step with the visible page. The request and the starting page index arrive through a
 * sticky EventBus event, which must be received before the adapter is built, because the adapter
 * reads them once when it is created. For each page, the section title picks a section of the
 * request and serializes it to JSON. That JSON is parsed into the section's model type, or is
 * passed as text or as a JSONObject, and handed to one prebuilt fragment. The page list is fixed
 * for the life of the activity.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.events.ApprovalSectionDetailEvent
import sg.talbenia.dealers.models.objects.ApprovalRequest
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.BusinessInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.DocumentInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.LeasingInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PhotoInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PhysicalCheckFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PricingInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.ReferralInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.RequesterInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.SellerInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.TransferInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.VehicleInformationFragment_

@EActivity(R.layout.activity_purchase_request)
open class ApprovalSecDetailActivity : BaseActivity(), IPurchaseRequestView {
    @ViewById lateinit var viewpager: ViewPager
    private var adapter: MyAdapter? = null
    /**
     * Stays null until the sticky event is received, so any section serialized earlier comes from
     * a null value.
     */
    protected var approvalRequest: ApprovalRequest? = null
    /**
     * Index of the page to open first; it stays 0 (the first page) if the event sets nothing else.
     */
    protected var tag: Int = 0

    @AfterViews
    fun init() {
        // Registering delivers any sticky ApprovalSectionDetailEvent already posted, which fills
        // approvalRequest and tag. This has to happen before MyAdapter is created below, or every
        // fragment would get data built from a null request.
        EventBus.getDefault().register(this)
        // The default action bar title is hidden because the page title is shown in the separate
        // title view instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Starts with the requester title. If tag is not 0, setCurrentItem below changes the page
        // and fires onPageSelected, which replaces this title.
        title?.text = getString(R.string.purchase_request_requester_info_title)
        adapter = MyAdapter(supportFragmentManager)
        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The title is read from the string array at the same index as the page, so the
                // array order has to match the fragment order.
                title?.text = adapter?.getViewTitle(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // false jumps straight to the page without a scroll animation; ViewPager clamps an
        // out-of-range tag to the nearest valid page.
        viewpager.setCurrentItem(tag, false)
    }

    /**
     * Because the subscription is sticky, an event posted before this activity existed is still
     * delivered when it registers. An event that arrives after init only updates these fields; the
     * fragments already built keep their old data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun getData(event: ApprovalSectionDetailEvent) {
        approvalRequest = event.approvalRequest
        tag = event.tag
    }

    /**
     * Unregistering here stops EventBus from holding the destroyed activity and calling into it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the other
     * pages stay at most started.
     */
    inner class MyAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * This is an inner class, so it can use the activity's resources, viewpager and getData.
         */
        private val viewList: Array<String> =
                resources.getStringArray(R.array.purchase_request_form)
        var fragments: MutableList<Fragment>

        init {
            // The limit is the number of titles, so every page stays attached as the user swipes.
            // With 11 titles, no fragment among the 11 below is destroyed and rebuilt.
            viewpager.offscreenPageLimit = viewList.size
            fragments = ArrayList()
            // Each page is built once here. Its data comes from getData with that page's section
            // title, and is parsed into the matching PurchaseRequest type before setData is
            // called.
            fragments.add(RequesterInformationFragment_
                    .builder().build().apply {
                        setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                                R.string.purchase_request_requester_info_title)),
                                PurchaseRequest.Requester::class.java), true)
                    })
            fragments.add(VehicleInformationFragment_
                    .builder().build().apply {
                        setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                                R.string.purchase_request_vehicle_info_title)),
                                PurchaseRequest.Vehicle::class.java), true)
                    })
            fragments.add(SellerInformationFragment_
                    .builder().build().apply {
                        setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                                R.string.purchase_request_seller_info_title)),
                                PurchaseRequest.Seller::class.java), true)
                    })
            fragments.add(LeasingInformationFragment_
                    .builder().build().apply {
                        setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                                R.string.purchase_request_leasing_info_title)),
                                PurchaseRequest.Leasing::class.java), true)
                    })
            fragments.add(ReferralInformationFragment_
                    .builder().build().apply {
                        setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                                R.string.purchase_request_referral_info_title)),
                                PurchaseRequest.Referral::class.java), true)
                    })
            fragments.add(DocumentInformationFragment_
                    .builder().build().apply {
                        setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                                R.string.purchase_request_document_info_title)),
                                PurchaseRequest.Document::class.java), true)
                    })
            fragments.add(PhysicalCheckFragment_
                    .builder().build().apply {
                        setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                                R.string.purchase_request_physical_check_title)),
                                PurchaseRequest.Inspection::class.java), true)
                    })
            fragments.add(PricingInformationFragment_.builder().build().apply {
                setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                        R.string.purchase_request_pricing_info_title)),
                        PurchaseRequest.Pricing::class.java), true)
            })
            fragments.add(BusinessInformationFragment_.builder().build().apply {
                setData(JsonHelper.parse(getData(this@ApprovalSecDetailActivity.getString(
                        R.string.purchase_request_business_est_title)),
                        PurchaseRequest.BusinessEstimation::class.java), true)
            })
            // The transfer page gets the serialized transfer list as raw JSON text instead of a
            // parsed model.
            fragments.add(TransferInformationFragment_.builder().build().apply {
                setData(getData(this@ApprovalSecDetailActivity.getString(
                        R.string.purchase_request_transfer_info_title)), true)
            })
            // The photo page gets a JSONObject built from the photo-section string. That string is
            // always a JSON object with the three image keys.
            fragments.add(PhotoInformationFragment_.builder().build().apply {
                setData(
                        JSONObject(getData(
                                this@ApprovalSecDetailActivity.getString(R.string.purchase_request_photo_title))),
                        true)
            })
        }

        /**
         * A position outside the title array throws, so this is only safe for positions that exist
         * in the pager.
         */
        fun getViewTitle(position: Int) = viewList[position]

        /**
         * Returns the same prebuilt instance every time, instead of creating a new fragment per
         * call.
         */
        override fun getItem(position: Int): Fragment {

            return fragments[position]
        }

        /**
         * The page count comes from the fragment list, not from the title array.
         */
        override fun getCount(): Int {

            return fragments.size
        }
    }

    override fun onSubmitRequestSucess() {

    }

    // Serializes the section of the approval request that matches the given section title.
    open fun getData(tag: String): String {
        // Each branch compares the title against a localized string resource, and the first match
        // wins. For example, the pricing title serializes additionalData.pricing. A title that
        // matches no branch returns an empty string.
        return when {
            tag == getString(R.string.purchase_request_requester_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.requester)
            tag == getString(R.string.purchase_request_vehicle_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.vehicle)
            tag == getString(R.string.purchase_request_seller_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.seller)
            tag == getString(R.string.purchase_request_leasing_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.leasing)
            tag == getString(R.string.purchase_request_referral_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.referral)
            tag == getString(R.string.purchase_request_document_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.document)
            tag == getString(R.string.purchase_request_physical_check_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.inspection)
            tag == getString(R.string.purchase_request_pricing_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.pricing)
            tag == getString(R.string.purchase_request_business_est_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.businessEstimation)
            tag == getString(R.string.purchase_request_transfer_info_title) -> JsonHelper.serialize(
                    approvalRequest?.additionalData?.transferList)
            // Each of the three keys holds a serialized JSON string rather than a nested array, so
            // whoever reads the object must parse each value again.
            tag == getString(R.string.purchase_request_photo_title) -> {
                val jsonObject = JSONObject()
                jsonObject.put("default_images", JsonHelper.serialize(approvalRequest?.images))
                jsonObject.put("document_images",
                        JsonHelper.serialize(approvalRequest?.documentImages))
                jsonObject.put("defect_images", JsonHelper.serialize(approvalRequest?.defectImages))
                jsonObject.toString()
            }
            else -> ""
        }
    }
}
