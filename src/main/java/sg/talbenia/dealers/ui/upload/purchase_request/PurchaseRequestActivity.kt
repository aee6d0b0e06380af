/*
 * Runs a multi-page purchase request form in a non-swipeable pager, with one fragment per section,
 * and sends the collected request through PurchaseRequestPresenter. Each tap on Next asks the
 * current page's view to validate, copies its data into the matching section of
 * purchaseRequestData and moves one page on. On the last page, Next supplies image ids and starts
 * the submission, and success closes the activity. Pricing-related pages are kept in step through
 * local broadcasts carrying the referral amount and the total cost. A REQUEST_PR_IMAGE_CHOOSER
 * broadcast stores a photo key and opens the image picker, whose results go to the photo page. The
 * fragments list is shared with the adapter, and titles and onNextClicked's branches are looked up
 * by the same positions.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.esafirm.imagepicker.features.registerImagePicker

import java.io.File
import java.util.ArrayList

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.base.utils.createConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.BusinessInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.BusinessInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.DocumentInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.DocumentInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.LeasingInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.LeasingInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PhotoInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PhotoInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PhysicalCheckFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PhysicalCheckFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PricingInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.PricingInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.ReferralInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.ReferralInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.RequesterInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.RequesterInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.SellerInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.SellerInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.TransferInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.TransferInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.VehicleInformationFragment
import sg.talbenia.dealers.ui.upload.purchase_request.fragment.VehicleInformationFragment_
import sg.talbenia.dealers.ui.upload.purchase_request.photo.PurchaseRequestPhotoListView
import sg.talbenia.dealers.ui.upload.purchase_request.photo.PurchaseRequestPhotoListView_
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.PhysicalCheckView
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.PhysicalCheckView_
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check_recycler.PhysicalCheckRecyclerView_

/**
 * The class is open so AndroidAnnotations can generate its subclass, which binds viewpager and
 * btnApplyNext from this layout before init runs.
 */
@EActivity(R.layout.activity_purchase_request_upload)
open class PurchaseRequestActivity : BaseActivity(), IPurchaseRequestView {

    /**
     * Created in init; submitPurchaseRequest does nothing while it is null.
     */
    private var presenter: PurchaseRequestPresenter? = null
    /**
     * Built up section by section as the user advances; init gives it a fresh data holder, and the
     * image ids are set only from the last page.
     */
    private var purchaseRequestData: PurchaseRequest = PurchaseRequest()
    /**
     * Key of the photo collection that last asked for the chooser; broadcastReceiver writes it and
     * the picker callback reads it, so a later request overwrites an earlier one.
     */
    private var photoKey: String? = null
    
    /**
     * Set in init; every page lookup in onNextClicked and the picker callback goes through it.
     */
    private var adapter: MyAdapter? = null

    /**
     * Value given to every fragment's data property when MyAdapter builds them.
     */
    val DISABLE: Boolean = false

    /**
     * Filled in page order by MyAdapter's init and updated by instantiateItem, so an index here is
     * a page position.
     */
    var fragments: MutableList<Fragment> = ArrayList()

    @ViewById(R.id.viewpager)
    lateinit var viewpager: NonSwipeableViewPager

    /**
     * Its label switches between next and submit as the user moves between pages.
     */
    @ViewById(R.id.btnApplyNext)
    lateinit var btnApplyNext: TextView

    /**
     * Runs after the views are bound, so viewpager exists when the adapter sets its offscreen
     * limit.
     */
    @AfterViews
    fun init() {
        // toolbar and title come from the base class and are used only when present.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (supportActionBar != null)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            if (supportActionBar != null)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        //init image event receiver
        val mFilters = ArrayList<String>()
        mFilters.add(REQUEST_PR_IMAGE_CHOOSER)

        // broadcastReceiver is a property set during construction, so it already exists when this
        // registration runs.
        registerBroadcastReceiver(mFilters, broadcastReceiver)

        if (title != null) {
            title!!.text = getString(R.string.purchase_request_requester_info_title)
        }

        presenter = PurchaseRequestPresenter(this)
        
        // Gives the request an empty data holder that onNextClicked fills one section at a time.
        purchaseRequestData!!.data = PurchaseRequest.PurchaseRequestData()
        
        val fragmentManager = supportFragmentManager
        // The adapter's init builds all fragments and sets the pager's offscreen limit, so it must
        // be created after viewpager is bound.
        adapter = MyAdapter(fragmentManager)
        viewpager.adapter = adapter
        // Only page selection matters here; the scroll callbacks are left empty.
        viewpager.addOnPageChangeListener( object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The title follows the page; for example, selecting position 1 shows the second entry
            // of purchase_request_form.
            override fun onPageSelected(position: Int) {
                val viewTitle = adapter?.getViewTitle(position)
                title?.text = viewTitle
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * Picked images come back through imagePickerLauncher, not through this method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Handle Next Button
    @Click(R.id.btnApplyNext)
    fun onNextClicked() {
        // Reads the form view of the visible page; the !! below throws if the adapter or that view
        // is missing, such as the physical check page before its fragment view exists.
        val view: BasePurchaseRequestView? = adapter?.getView(viewpager.currentItem)

        // A false result from checkForError means the page is invalid. Every page except the photo
        // page shows the missing-fields toast, and the pager stays on the same page either way.
        if (!view!!.checkForError()) {
            if (view !is PurchaseRequestPhotoListView) Toast.makeText(this@PurchaseRequestActivity, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
            return
        }

        // handle view data manually.
        val viewData : Any? = view.data

        // Detects the last page: with 11 fragments that is position 10. A null adapter gives -1,
        // which no position matches.
        if (viewpager.currentItem == (adapter?.getCount() ?: 0) - 1) { //last current item
            if (viewData != null) {
                // The photo page's data is taken as a list of image id strings; a null result
                // neither stores anything nor submits.
                purchaseRequestData?.imageIdList = viewData as MutableList<String>
                submitPurchaseRequest()
            }
        } else {
            // A null result from any other page leaves the pager where it is.
            if (viewData != null) {
                // Reset on every step; only the transfer branch sets the label to submit.
                btnApplyNext.text = getString(R.string.next)

                if (viewData is PurchaseRequest.Requester) {
                    purchaseRequestData?.data?.requester = viewData
                } else if (viewData is PurchaseRequest.Vehicle) {
                    purchaseRequestData?.data?.vehicle = viewData as PurchaseRequest.Vehicle
                } else if (viewData is PurchaseRequest.Seller) {
                    purchaseRequestData?.data?.seller = viewData as PurchaseRequest.Seller
                } else if (viewData is PurchaseRequest.Document) {
                    purchaseRequestData?.data?.document = viewData as PurchaseRequest.Document
                } else if (viewData is PurchaseRequest.Leasing) {
                    purchaseRequestData?.data?.leasing = viewData as PurchaseRequest.Leasing
                } else if (viewData is PurchaseRequest.Referral) {
                    purchaseRequestData?.data?.referral = viewData as PurchaseRequest.Referral

                    // Passes the referral amount as text to the pricing page, using the action
                    // name as the extra key; nothing is sent when the amount is null.
                    val data = Intent(PricingInformationView.REQUEST_UPDATE_REFERRAL_COST)
                    if (purchaseRequestData?.data?.referral?.amount != null) {
                        data.putExtra(PricingInformationView.REQUEST_UPDATE_REFERRAL_COST, purchaseRequestData?.data?.referral?.amount.toString())
                        LocalBroadcastManager.getInstance(this).sendBroadcast(data)
                    }
                } else if (viewData is PurchaseRequest.Pricing) {
                    purchaseRequestData?.data?.pricing = viewData as PurchaseRequest.Pricing

                    // Sends the total cost to the business estimation page whenever pricing is
                    // saved; a null totalCost goes out as the text "null", because toString on a
                    // null value yields that.
                    val data = Intent(BusinessEstimationView.REQUEST_UPDATE_TOTAL_COST)
                    data.putExtra(BusinessEstimationView.REQUEST_UPDATE_TOTAL_COST, purchaseRequestData?.data?.pricing?.totalCost.toString())
                    LocalBroadcastManager.getInstance(this).sendBroadcast(data)
                } else if (viewData is PurchaseRequest.BusinessEstimation) {
                    purchaseRequestData?.data?.businessEstimation = viewData as PurchaseRequest.BusinessEstimation
                } else if (viewData is PurchaseRequest.Inspection) {
                    purchaseRequestData?.data?.inspection = viewData as PurchaseRequest.Inspection
                } else {
                    // Data of any type not listed above is taken as the transfer list. In page
                    // order that is the transfer page, which comes just before the photo page, so
                    // the label now reads submit.
                    purchaseRequestData?.data?.transferList = viewData as MutableList<PurchaseRequest.Transfer>
                    btnApplyNext.text = getString(R.string.submit)
                }
                
                //move page
                viewpager.currentItem = viewpager.currentItem + 1
            }
        }
    }

    /**
     * The presenter reports success through onSubmitRequestSucess.
     */
    fun submitPurchaseRequest() {
        if (presenter != null) {
            presenter!!.submitPurchaseRequest(purchaseRequestData)
        }
    }

    /**
     * Called by the presenter after a successful submission; it shows a toast and closes the form.
     */
    override fun onSubmitRequestSucess() {
        Toast.makeText(this@PurchaseRequestActivity, R.string.purchase_request_success, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * On the first page, back leaves the activity. Elsewhere it goes back one page and keeps the
     * saved sections. Only the last page shows submit, so stepping back always restores next.
     */
    override fun onBackPressed() {
        if (viewpager!!.currentItem == 0) {
            super.onBackPressed()
        } else {
            // apply back.
            btnApplyNext!!.text = getString(R.string.next)
            viewpager!!.currentItem = viewpager!!.currentItem - 1
        }
    }

    /**
     * Serves the fixed list of fragments; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible fragment is resumed.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Page titles by position; entry n must describe fragments[n].
         */
        private val viewList: Array<String>? = this@PurchaseRequestActivity.resources.getStringArray(R.array.purchase_request_form)

        init {
            // Sets the offscreen limit to the number of pages, 11 titles giving 11, so no page's
            // view is destroyed while paging, and getView and the broadcasts still reach pages
            // that are off screen.
            viewpager!!.offscreenPageLimit = if (viewList != null) viewList.size else 1

            // Fragments are appended in page order, and the title array and onNextClicked's
            // transfer-before-photo handling depend on that order.
            val fRequester = RequesterInformationFragment_.builder().build()
            fRequester.data = DISABLE
            fragments.add(fRequester)

            val fVehicle = VehicleInformationFragment_.builder().build()
            fVehicle.data = DISABLE
            fragments.add(fVehicle)
            
            val fSeller = SellerInformationFragment_.builder().build()
            fSeller.data = DISABLE
            fragments.add(fSeller)
            
            val fLeasing = LeasingInformationFragment_.builder().build()
            fLeasing.data = DISABLE
            fragments.add(fLeasing)

            val fReferral = ReferralInformationFragment_.builder().build()
            fReferral.data = DISABLE
            fragments.add(fReferral)

            val fDocument = DocumentInformationFragment_.builder().build()
            fDocument.data = DISABLE
            fragments.add(fDocument)
            
            val fCheck = PhysicalCheckFragment_.builder().build()
            fCheck.data = DISABLE
            fragments.add(fCheck)

            val fPricing = PricingInformationFragment_.builder().build()
            fPricing.data = DISABLE
            fragments.add(fPricing)

            val fEstmiation = BusinessInformationFragment_.builder().build()
            fEstmiation.data = DISABLE
            fragments.add(fEstmiation)

            val fTransfer = TransferInformationFragment_.builder().build()
            fTransfer.data = DISABLE
            fragments.add(fTransfer)

            val fPhoto = PhotoInformationFragment_.builder().build()
            fPhoto.data = DISABLE
            fragments.add(fPhoto)
        }

        /**
         * Returns null only when the title array is null; a position beyond the array throws.
         */
        fun getViewTitle(position: Int): String? {
            return if (viewList != null) viewList[position] else null
        }

        /**
         * Maps the fragment at a position to the form view it holds; an unmatched fragment type
         * gives null.
         */
        fun getView(position: Int): BasePurchaseRequestView? {
            val fragment = fragments.get(position)
            var baseView : BasePurchaseRequestView? = null
            if (fragment is RequesterInformationFragment) {
                baseView = fragment.requesterInformationView
            } else if (fragment is VehicleInformationFragment) {
                baseView = fragment.vehicleInformationView
            } else if (fragment is SellerInformationFragment) {
                baseView = fragment.sellerInformationView
            } else if (fragment is LeasingInformationFragment) {
                baseView = fragment.leasingInformation
            } else if (fragment is ReferralInformationFragment) {
                baseView = fragment.referralInformationView
            } else if (fragment is DocumentInformationFragment) {
                baseView = fragment.documentInformationView
            } else if (fragment is PhysicalCheckFragment) {
                // This page's view is found by id inside the fragment's view, so it is null until
                // that view has been created.
                baseView = fragment.view?.findViewById<PhysicalCheckRecyclerView_>(R.id.physical_information_view)
            } else if (fragment is PricingInformationFragment) {
                baseView = fragment.pricingInformationView
            } else if (fragment is BusinessInformationFragment) {
                baseView = fragment.businessEstimationView
            } else if (fragment is TransferInformationFragment) {
                baseView = fragment.transferInformationView
            } else if (fragment is PhotoInformationFragment) {
                baseView = fragment.purchaseRequestPhotoListView
            }

            return baseView
        }

        /**
         * Returns the prebuilt fragment; FragmentPagerAdapter asks for it only when the fragment
         * manager has no fragment for that position yet.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After recreation the pager reuses the restored fragment, so the list keeps that one.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }

        /**
         * The page count is the fragment count, 11 here, not the title count.
         */
        override fun getCount(): Int {
            return fragments!!.size
        }

    }
    
    /**
     * A PagerAdapter that builds a plain view per page instead of a fragment. It picks the form
     * view by comparing the page title with string resources and wraps it in a BasePRView.
     */
    inner class SectionsViewAdapter : PagerAdapter() {
        /**
         * Holds wrappers in the order instantiateItem created them; getData and getView index this
         * list by that order.
         */
        private val viewDataList = ArrayList<BasePRView>()

        private val viewList: Array<String>? = this@PurchaseRequestActivity.resources.getStringArray(R.array.purchase_request_form)

        init {
            // Uses the same offscreen limit rule as MyAdapter.
            viewpager!!.offscreenPageLimit = if (viewList != null) viewList.size else 1
        }

        fun getViewTitle(position: Int): String? {
            return if (viewList != null) viewList[position] else null
        }

        fun getData(position: Int): Any? {
            return viewDataList[position].data
        }

        /**
         * A position beyond the created wrappers throws.
         */
        fun getView(position: Int): BasePRView {
            val view : BasePRView? = viewDataList[position]
            return view!!
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val title : String? = if (viewList != null) viewList[position] else null
            var basePRView : BasePRView? = null
            var requestView : BasePurchaseRequestView? = null

            // Each branch matches the title against one section's string; for example, the
            // requester title yields a RequesterInformationView inside a new wrapper.
            if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_requester_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = RequesterInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_vehicle_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = VehicleInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_seller_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = SellerInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_leasing_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = LeasingInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_referral_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = ReferralInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_document_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = DocumentInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_physical_check_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = PhysicalCheckView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_pricing_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = PricingInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_business_est_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = BusinessEstimationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_transfer_info_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = TransferInformationView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            } else if (title == this@PurchaseRequestActivity.getString(R.string.purchase_request_photo_title)) {
                basePRView = BasePRView_.build(this@PurchaseRequestActivity)
                requestView = PurchaseRequestPhotoListView_.build(this@PurchaseRequestActivity)
                basePRView.addChildrenView(requestView)
            }
            
            // Only a page whose title matched is recorded and attached to the pager.
            if (basePRView != null) {
                viewDataList.add(basePRView)
                container.addView(basePRView)
            }

            // A title that matches no branch leaves basePRView null, and the !! throws.
            return basePRView!!
        }

        /**
         * Detaches the page view; its entry in viewDataList stays.
         */
        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        /**
         * The page object is the view itself, so identity comparison decides.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj as View
        }

        /**
         * The count comes from the title array and is 0 when that array is null.
         */
        override fun getCount(): Int {
            return if (viewList != null) viewList.size else 0
        }
    }

    // broadcast receiver listening for image chooser requests
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only REQUEST_PR_IMAGE_CHOOSER is handled; other actions and a null intent are ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    REQUEST_PR_IMAGE_CHOOSER -> {
                        // The extra uses the action name as its key; a missing extra leaves
                        // photoKey null.
                        photoKey = intent.getStringExtra(REQUEST_PR_IMAGE_CHOOSER)
                        openImagePicker()
                    }
                }
            }
        }
    }

    // The picked images go to the photo page's grid of the collection that asked for the chooser.
    private val imagePickerLauncher = registerImagePicker { images ->
        val photoList = adapter?.getView(fragments.size - 1) as PurchaseRequestPhotoListView?
        for (image in images) {
            // The last fragment position is the photo page; each picked path becomes a File.
            val imageFile = File(image.path)
            // An image whose bitmap cannot be made is skipped; the others are added under photoKey
            // with the file's uri and the status "UPLOADING".
            ImageUtil.getBitmapImage(imageFile)?.let { photoList?.uploadNewPhoto(photoKey, UploadPhoto(Uri.fromFile(imageFile), "UPLOADING", it)) }
        }
    }

    private fun openImagePicker() {
        // Starts the picker with createConfig's settings; the chosen images return to
        // imagePickerLauncher.
        imagePickerLauncher.launch(createConfig(16))
    }

    companion object {
        /**
         * Serves both as the broadcast action and as the extra key that carries the photo key.
         */
        const val REQUEST_PR_IMAGE_CHOOSER = "request_pr_image_choose"
    }
}
