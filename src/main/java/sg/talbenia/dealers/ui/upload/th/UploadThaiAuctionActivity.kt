/*
 * Runs a three-page wizard for creating or editing a Thai auction: vehicle details, owner details,
 * then image upload, shown in a ViewPager whose step image follows the current page. One
 * ThaiAuctionUploadEntity is handed to both form fragments, and that same object is sent to
 * UploadThaiAuctionPresenter when a SwitchFragmentEvent asks to create or update; otherwise the
 * event just advances a page. In edit mode the entity is filled from the JSON auction extra before
 * the fragments are built, because initFragments reads both the entity and the parsed auction.
 * After a create or update succeeds, uploadAuctionSuccess refills the entity and moves to the
 * image page, and an UploadAuctionSuccessEvent then triggers publishing and a success dialog.
 */
package sg.talbenia.dealers.ui.upload.th

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.ui.upload.auction.data.thai.ThaiAuctionUploadEntity
import sg.talbenia.dealers.ui.upload.image.FragmentUploadImage
import sg.talbenia.dealers.ui.upload.image.FragmentUploadImage_
import sg.talbenia.dealers.ui.upload.th.event.SwitchFragmentEvent
import sg.talbenia.dealers.ui.upload.th.event.UploadAuctionSuccessEvent
import sg.talbenia.dealers.ui.upload.th.fragment.owner_information.OwnerInformationFragment
import sg.talbenia.dealers.ui.upload.th.fragment.owner_information.OwnerInformationFragment_
import sg.talbenia.dealers.ui.upload.th.fragment.vehicle_information.VehicleInformationFragment
import sg.talbenia.dealers.ui.upload.th.fragment.vehicle_information.VehicleInformationFragment_
import sg.talbenia.dealers.ui.your_auction.YourAuctionActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper

@EActivity(R.layout.activity_upload_thai_auction)
open class UploadThaiAuctionActivity : BaseActivity(), IUploadThaiAuctionView {

    @ViewById(R.id.viewpager)
    lateinit var viewpager: NonSwipeableViewPager
    @ViewById
    lateinit var timelineImg: ImageView

    /**
     * Comes from the "isEdit" extra, but onBackPressed can also set it at runtime. It decides
     * between update and create on submit, and it sets the success dialog's wording and where its
     * button goes.
     */
    @JvmField
    @Extra("isEdit")
    var isEditable: Boolean = false

    /**
     * Created in init. Every call on it is null-safe, so events that arrive before init are
     * ignored.
     */
    var presenter: UploadThaiAuctionPresenter? = null
    var adapter: UploadThaiPagerAdapter? = null
    /**
     * List order sets the page index: 0 is vehicle, 1 is owner and 2 is images, which is why index
     * 2 is cast to FragmentUploadImage elsewhere.
     */
    var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Shared by reference with both form fragments and later refilled from the server's auction,
     * so it holds whatever the wizard currently knows.
     */
    var thaiAuctionUploadEntity: ThaiAuctionUploadEntity = ThaiAuctionUploadEntity()
    var auction: Auction? = null

    @JvmField
    @Extra
    var auctionString: String? = null

    /**
     * The EventBus registration here is paired with the unregister in onDestroy. Parsing the edit
     * extra must come before initFragments so the fragments receive a filled entity.
     */
    @AfterViews
    fun init() {
        EventBus.getDefault().register(this)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        presenter = UploadThaiAuctionPresenter(this)
        title?.text = getString(R.string.upload_title)
        if (isEditable) {
            title?.text = getString(R.string.popup_edit_auction)
            // If auctionString is null, Gson returns null, and handleThaiAuctionUploadEntity then
            // leaves the entity untouched.
            val auction = Gson().fromJson(auctionString, Auction::class.java)
            handleThaiAuctionUploadEntity(auction)
        }
        initFragments()

    }

    /**
     * Copies an auction into the shared entity, flattening nested inventory, registration and
     * additional data. Nested values that are null stay null instead of failing.
     */
    fun handleThaiAuctionUploadEntity(auction: Auction?) {
        if (auction != null) {
            thaiAuctionUploadEntity.apply {
                auctionId = auction.auctionId
                make = auction.inventory.makeId
                makeTitle = auction.inventory.make
                model = auction.inventory.modelId
                modelTitle = auction.inventory.model
                subModel = auction.inventory.subModelId
                subModelTitle = auction.inventory.subModel
                manufacturedYear = auction.inventory.manufactureYear
                carPlate = auction.inventory.carPlate
                transmission = auction.inventory.transmission
                mileage = auction.inventory.additionalData?.mileage
                color = auction.inventory.color
                cityId = auction.inventory.city?.id
                condition = auction.inventory.additionalData?.vehicleCondition
                conditionDescription = auction.inventory.additionalData?.description
                engineCC = auction.inventory.engineCC?.toString()
                fuelType = auction.inventory.fuelType
                gasType = auction.inventory.gasType
                engineNo = auction.inventory.engineNumber
                chassisNo = auction.inventory.chassisNumber
                transferCount = auction.inventory.regData?.transferCount?.toString()
                originalRegDate = auction.inventory.regData?.oriRegDate
                // Flags are stored as the strings "1" or "0" rather than booleans.
                onFinancing = if (auction.inventory.getFlags("is_under_financing")) "1" else "0"
                bluebook = if (auction.inventory.getFlags("has_bluebook")) "1" else "0"
                insurance_type = auction.inventory.regData?.insuranceType
                taxExpirationDate = auction.inventory.regData?.taxExpirationDate
                sellerName = auction.inventory.additionalData?.sellerName
                sellerPhone = auction.inventory.additionalData?.sellerPhone
                sellerIdType = auction.inventory.additionalData?.sellerIdType
                sellerIdNumber = auction.inventory.additionalData?.sellerIdNumber
                selectedDealerOnBehalf = auction.ownerId
                dateTimeStart = auction.timeStart
                auctionDuration = auction.auctionTimeLimit?.toString()
                // A missing reserved price becomes "0" rather than null. For example, null gives
                // "0" and 150000 gives "150000".
                reservedPrice = if (auction.reservedPrice != null) auction.reservedPrice.toString() else "0"
                countryCode = auction.countryCode
                vehicleSource = auction.inventory?.additionalData?.vehicleSource
                creator = auction.creator
                cityTitle = auction.cityName
            }
        }
        // Assigned even when the argument is null, which clears any earlier auction.
        this@UploadThaiAuctionActivity.auction = auction
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchFragmentEvent(switchFragmentEvent: SwitchFragmentEvent) {

        // Submitting from a form step goes to the presenter. Any other switch moves forward one
        // page. ViewPager clamps the index, so this cannot go past the image page.
        if (switchFragmentEvent.isCreateOrUpdateAuction) {
            if (isEditable)
                presenter?.updateThaiAuction(thaiAuctionUploadEntity)
            else
                presenter?.createThaiNewAuction(thaiAuctionUploadEntity)
        } else {
            viewpager.setCurrentItem(viewpager.currentItem + 1)
            // Refreshes the step image for the new page. onPageSelected also does this when the
            // page actually changes.
            switchFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadAuctionSuccessEvent(uploadAuctionSuccessEvent: UploadAuctionSuccessEvent) {

        // The success dialog is shown in this same call, right after the publish request is handed
        // to the presenter.
        presenter?.updateAuctionToPublish(thaiAuctionUploadEntity)
        showDialogUploadSuccess()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.run {

                val tag = FragmentUploadImage.REQUEST_ANNOTATION.toString()
                // The result extra's key is the string form of the request code itself. The
                // annotation reaches the image page only if that fragment is still attached.
                if (requestCode == FragmentUploadImage.REQUEST_ANNOTATION && data.hasExtra(tag)) {

                    val tags = data.getStringExtra(tag)
                    val hasAnnotation = data.getBooleanExtra(FragmentUploadImage.HAS_ANNOTATION, false)

                    (adapter!!.getItem(2) as? FragmentUploadImage)
                            ?.takeIf { it.isAdded }
                            ?.run {
                                updateAnnotation(tags, hasAnnotation)
                            }

                }
            }
        }

        // The superclass is always called, so results for other request codes still reach their
        // handlers.
        super.onActivityResult(requestCode, resultCode, data)
    }


    fun initFragments() {
        val vehicleInformationFragment = VehicleInformationFragment_.builder().build()
        vehicleInformationFragment.setData(isEditable, thaiAuctionUploadEntity)

        val ownerInformationFragment = OwnerInformationFragment_.builder().build()
        ownerInformationFragment.setData(isEditable, thaiAuctionUploadEntity)

        val fragmentUploadImage = FragmentUploadImage_.builder().build()
        fragmentUploadImage.isEdit(isEditable)
        // The image fragment is given the creator's active group id and user id only when both are
        // present. Otherwise it gets only the edit flag.
        auction?.creator?.apply {
            activeGroup?.id?.let {
                userId?.let { creatorUserId ->
                    fragmentUploadImage.isEditToUploadImage(it, creatorUserId)
                }
            }
        }

        fragments.add(vehicleInformationFragment)
        fragments.add(ownerInformationFragment)
        fragments.add(fragmentUploadImage)

        adapter = UploadThaiPagerAdapter(supportFragmentManager, fragments)
        // A limit of 3 keeps all three pages alive while the user moves between steps, so their
        // form views are not destroyed.
        viewpager.offscreenPageLimit = 3
        viewpager.adapter = adapter

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                switchFragment()
            }
        })


    }

    override fun onBackPressed() {
        // From the first page, back asks before leaving. From any later page it steps back one
        // page, and the page listener updates the timeline.
        if (viewpager.currentItem == 0) {
            showExitConfirmation()
        } else {
            // Leaving the image step means the auction already exists, so later submits update it
            if (viewpager.currentItem == 2) {
                isEditable = true
            }
            viewpager.setCurrentItem(viewpager.currentItem - 1)
        }
    }

    private fun showExitConfirmation() {
        val green = ContextCompat.getColor(this, R.color.colorPrimary)
        val red = ContextCompat.getColor(this, R.color.light_text_color)
        MaterialDialog.Builder(this)
                .title(R.string.exit_title)
                .content(R.string.exit_desc)
                .positiveText(R.string.yes)
                .positiveColor(green)
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                .negativeText(R.string.no)
                .negativeColor(red)
                .show()
    }

    /**
     * The dialog cannot be cancelled, so the user has to press its button. That button dismisses
     * the dialog and closes this activity.
     */
    private fun showDialogUploadSuccess() {
        val dialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_success, true)
                .cancelable(false)
                .build()

        val successImg = dialog.findViewById(R.id.success_img) as ImageView
        successImg.setImageResource(R.mipmap.ic_congratulation)

        val titleView = dialog.findViewById(R.id.title) as TextView
        // The wording follows isEditable at display time. A new auction whose user went back from
        // the image step therefore gets the edit wording.
        if (!isEditable)
            titleView.setText(R.string.success_create_auction_title)
        else
            titleView.setText(R.string.auction_edit_confirm_title)

        val descView = dialog.findViewById(R.id.desc) as TextView
        if (!isEditable)
            descView.setText(R.string.success_create_auction_desc)
        else
            descView.setText(R.string.auction_edit_description)

        val backHomeBtn = dialog.findViewById(R.id.back_home_btn) as TextView
        backHomeBtn.setText(R.string.back_to_auctions)
        backHomeBtn.setOnClickListener {
            dialog.dismiss()
            // After an edit, the user is sent to YourAuctionActivity. After a create, a local
            // "switch_tab" broadcast asks a listener to open the browse tab with the given inner
            // position.
            if (isEditable) {
                YourAuctionActivity_.intent(this@UploadThaiAuctionActivity)
                        .start()
                        .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
            } else {
                val intent = Intent("switch_tab")
                intent.putExtra("switch_tab", R.id.action_tab_browse)
                intent.putExtra("inner_tab_position", 1001)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
            finish()

        }

        dialog.show()
    }


    /**
     * Maps pages 0 to 2 to their step drawables. Any other index leaves the image unchanged.
     */
    fun switchFragment() {
        when (viewpager.currentItem) {
            0 -> timelineImg.setImageResource(R.drawable.ic_step_1)
            1 -> timelineImg.setImageResource(R.drawable.ic_step_2)
            2 -> timelineImg.setImageResource(R.drawable.ic_step_3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Refilling the entity here stores the server's auctionId, so later submits and the image page
     * use it. Analytics receives auction.id, while the image fragment receives auction.auctionId.
     */
    override fun uploadAuctionSuccess(auction: Auction) {
        handleThaiAuctionUploadEntity(auction);
        trackCreateAuctionSuccessfully(auction.id)
        viewpager.setCurrentItem(2)
        (adapter?.getItem(2) as FragmentUploadImage).setAuctionId(auction.auctionId)
    }

    /**
     * Sends the auction id as the "auction_id" property of the "auction_creation_successful"
     * screen event.
     */
    fun trackCreateAuctionSuccessfully(auctionId: String?) {
        val props = HashMap<String, Any?>()
        props["auction_id"] = auctionId

        AnalyticsHelper.getInstance().screen("auction_creation_successful", props)
    }

    override fun uploadAuctionFail() {

    }
}
