package sg.talbenia.dealers.ui.upload.auction

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.models.events.TimeLimitsEvent
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.ui.upload.auction.data.id.FragmentIdUploadFields
import sg.talbenia.dealers.ui.upload.auction.data.id.FragmentIdUploadFields_
import sg.talbenia.dealers.ui.upload.auction.data.sg.FragmentUploadFields
import sg.talbenia.dealers.ui.upload.auction.data.sg.FragmentUploadFields_
import sg.talbenia.dealers.ui.upload.auction.data.thai.FragmentThaiUploadFields
import sg.talbenia.dealers.ui.upload.auction.data.thai.FragmentThaiUploadFields_
import sg.talbenia.dealers.ui.upload.image.FragmentUploadImage
import sg.talbenia.dealers.ui.upload.image.FragmentUploadImage_
import sg.talbenia.dealers.ui.upload.th.UploadThaiPagerAdapter
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isThaiCode

/**
 * Two steps: the auction form (SG, ID for Indonesian users, TH for Thai users), then the photos of the auction the
 * form created. A non-empty auctionString edits that auction.
 */
@EActivity(R.layout.activity_upload)
open class UploadActivity : BaseActivity(), ITimeLimitView {

    @ViewById(R.id.viewpager)
    lateinit var viewpager: NonSwipeableViewPager

    @JvmField
    @Extra
    var auctionString: String? = null

    private var adapter: UploadThaiPagerAdapter? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    private var isEditable = false

    @AfterViews
    fun init() {
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        isEditable = !TextUtils.isEmpty(auctionString)
        title?.text = getString(if (isEditable) R.string.popup_edit_auction else R.string.upload_title)

        // The form announces the saved auction with "upload_data_success", the photo step its end
        // with "upload_image_success".
        registerBroadcastReceiver(listOf(UPLOAD_DATA_SUCCESS, UPLOAD_IMAGE_SUCCESS), broadcastReceiver)
        TimeLimitPresenter(this).getTimeLimits()
    }

    /**
     * The forms read the auction durations from the sticky TimeLimitsEvent when their views start,
     * so the event goes out before they are built.
     */
    override fun loadTimeLimits(timeLimits: List<CarData>?) {
        EventBus.getDefault().postSticky(TimeLimitsEvent(timeLimits ?: emptyList()))
        if (fragments.isEmpty()) initFragments()
    }

    private fun initFragments() {
        val fieldsFragment = if (isIndonesiaCode(getUserContact()?.countryCode))
            FragmentIdUploadFields_.builder().auctionString(auctionString).build()
        else if (isThaiCode(getUserContact()?.countryCode))
            FragmentThaiUploadFields_.builder().auctionString(auctionString).build()
        else
            FragmentUploadFields_.builder().auctionString(auctionString).build()

        val fragmentUploadImage = FragmentUploadImage_.builder().build()
        fragmentUploadImage.isEdit(isEditable)

        // Page 0 is the form and page 1 the photos; onBackPressed and the receiver rely on it.
        fragments.add(fieldsFragment)
        fragments.add(fragmentUploadImage)

        adapter = UploadThaiPagerAdapter(supportFragmentManager, fragments)
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = adapter
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                UPLOAD_DATA_SUCCESS -> {
                    (fragments[1] as FragmentUploadImage).setAuctionId(intent.getStringExtra(UPLOAD_DATA_SUCCESS))
                    viewpager.currentItem = 1
                }
                UPLOAD_IMAGE_SUCCESS -> showDialogUploadSuccess()
            }
        }
    }

    /**
     * Annotation results carry the photo category under the request code's own digits; the
     * sub-forms' results go to the form, each under its request code's digits (the SG inventory
     * under "request_update_inventory").
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val form = fragments.firstOrNull()
        val section = data?.getSerializableExtra(requestCode.toString()) as? HashMap<String, String>
        if (resultCode == Activity.RESULT_OK && form is FragmentUploadFields && requestCode == FragmentUploadFields.REQUEST_UPDATE_INVENTORY_CODE) {
            data?.getStringExtra(FragmentUploadFields.REQUEST_UPDATE_INVENTORY)?.let { form.updateData(JsonHelper.parse(it, Inventory::class.java)) }
        } else if (resultCode == Activity.RESULT_OK && form is FragmentIdUploadFields && section != null) {
            when (requestCode) {
                FragmentIdUploadFields.REQUEST_UPDATE_ID_CAR_DETAIL_CODE -> form.storeCarDetailData(section)
                FragmentIdUploadFields.REQUEST_UPDATE_ID_DOCUMENT_DETAIL_CODE -> form.storeDocumentDetailData(section)
                FragmentIdUploadFields.REQUEST_UPDATE_ID_SELLER_DETAIL_CODE -> form.storeSellerDetailData(section)
                FragmentIdUploadFields.REQUEST_UPDATE_ID_AUCTION_DETAIL_CODE -> form.storeAuctionDetailData(section)
            }
        } else if (resultCode == Activity.RESULT_OK && form is FragmentThaiUploadFields && section != null) {
            when (requestCode) {
                FragmentThaiUploadFields.REQUEST_UPDATE_THAI_CAR_DETAIL_CODE -> form.storeCarDetailData(section)
                FragmentThaiUploadFields.REQUEST_UPDATE_THAI_DOCUMENT_DETAIL_CODE -> form.storeDocumentDetailData(section)
                FragmentThaiUploadFields.REQUEST_UPDATE_THAI_SELLER_DETAIL_CODE -> form.storeSellerDetailData(section, true)
                FragmentThaiUploadFields.REQUEST_UPDATE_THAI_AUCTION_DETAIL_CODE -> form.storeAuctionDetailData(section)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == FragmentUploadImage.REQUEST_ANNOTATION) {
            val tag = FragmentUploadImage.REQUEST_ANNOTATION.toString()
            if (data != null && data.hasExtra(tag)) {
                (fragments[1] as? FragmentUploadImage)
                        ?.takeIf { it.isAdded }
                        ?.updateAnnotation(data.getStringExtra(tag), data.getBooleanExtra(FragmentUploadImage.HAS_ANNOTATION, false))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * From the photo step back goes to the form, which then updates the auction it created.
     */
    override fun onBackPressed() {
        if (viewpager.currentItem == 0) {
            showExitConfirmation()
        } else {
            viewpager.currentItem = viewpager.currentItem - 1
        }
    }

    private fun showExitConfirmation() {
        MaterialDialog.Builder(this)
                .title(R.string.exit_title)
                .content(R.string.exit_desc)
                .positiveText(R.string.yes)
                .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .negativeText(R.string.no)
                .negativeColor(ContextCompat.getColor(this, R.color.light_text_color))
                .show()
    }

    private fun showDialogUploadSuccess() {
        val dialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_success, true)
                .cancelable(false)
                .build()

        (dialog.findViewById(R.id.success_img) as ImageView).setImageResource(R.mipmap.ic_congratulation)
        (dialog.findViewById(R.id.title) as TextView).setText(
                if (isEditable) R.string.auction_edit_confirm_title else R.string.success_create_auction_title)
        (dialog.findViewById(R.id.desc) as TextView).setText(
                if (isEditable) R.string.auction_edit_description else R.string.success_create_auction_desc)

        val backHomeBtn = dialog.findViewById(R.id.back_home_btn) as TextView
        backHomeBtn.setText(R.string.back_to_auctions)
        backHomeBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    companion object {
        private const val UPLOAD_DATA_SUCCESS = "upload_data_success"
        private const val UPLOAD_IMAGE_SUCCESS = "upload_image_success"
    }
}
