package sg.talbenia.cva.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import sg.talbenia.components.glide.ImageService
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.cva.R
import sg.talbenia.cva.databinding.CvaViewDetailPaymentDetailsBinding
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity
import sg.talbenia.lib_network.lead.entity.CvaFiles
import java.io.File

/**
 * Proof-of-transfer section of a CVA detail screen. It stays hidden until loadData picks
 * visibility, text and image from the status.
 */
class CVADetailPaymentDetailsView : LinearLayout {

    /**
     * Every constructor needs a non-null context: `context!!` throws NullPointerException on null.
     */
    constructor(
        context: Context?
    ) : super(context!!, null) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs, 0) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle) {
        initView()
    }

    /**
     * loadData sets this to true in every branch that leaves the view visible. It never sets it to
     * false.
     */
    var isClickBtn = true
    private var paymentDetails: CvaViewDetailPaymentDetailsBinding? = null
    var layoutPlus: LinearLayout? = null
    var ivClose: ImageView? = null
    var ivUploadImage: ImageView? = null
    private var uploadFail: RelativeLayout? = null
    private var progressBar: ProgressBar? = null
    private var failMessage: CustomFont? = null
    /**
     * loadData sets only "upload_loading" (no proof yet) or "upload_success" (proof present or
     * status past payment).
     */
    @set:JvmName("assignImageState")
    var imageState: String = "upload_loading"

    // The detail screen sets the state in Java setter form.
    fun setImageState(state: String) {
        imageState = state
    }
    var proofOfTransferUrl: String? = null

    private fun initView() {
        // Hidden by default so nothing shows for statuses that loadData keeps hidden, such as
        // Rejected and Pending.
        this.visibility = GONE

        // Inflating with this as root attaches the layout's children to this LinearLayout, and
        // bind reads the views from it.
        paymentDetails = CvaViewDetailPaymentDetailsBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.cva_view_detail_payment_details, this)
        )

        paymentDetails?.let {
            ivClose = it.ivClose
            ivUploadImage = it.ivPayment
            progressBar = it.progressBar
            uploadFail = it.layoutUploadFail
            layoutPlus = it.layoutPlus
            failMessage = it.failMessage
        }
    }

    fun loadData(cvaDetail: CvaDetailEntity) {

        // Status strings must match exactly and are case-sensitive. Any other value, including
        // "Sold", goes to the else branch.
        when (cvaDetail.status) {
            "Approved" -> {
                this.visibility = VISIBLE
                paymentDetails?.textValue?.text =
                    context.getString(R.string.cva_detail_not_uploaded)
                imageState = "upload_loading"
                isClickBtn = true
            }
            "Overdue" -> {
                this.visibility = VISIBLE
                isClickBtn = true

                // Only the first file tagged "proof_of_transfer" is shown. Other matching files
                // are ignored.
                val paymentDetailArr = cvaDetail.files.filter {
                    it.custom_properties.file_item_name == "proof_of_transfer"
                }

                if (paymentDetailArr.isNotEmpty()) {
                    paymentDetails?.textValue?.text =
                        context.getString(R.string.cva_detail_submitted)

                    showImage(paymentDetailArr[0].url)
                    proofOfTransferUrl = paymentDetailArr?.get(0)?.url
                    // Once a proof exists, the add and remove controls are hidden and the view
                    // only displays it.
                    layoutPlus?.visibility = GONE
                    ivClose?.visibility = GONE
                    imageState = "upload_success"
                } else {

                    // Overdue with no proof stays visible so a transfer can still be uploaded.
                    paymentDetails?.textValue?.text =
                        context.getString(R.string.cva_detail_not_uploaded)

                    imageState = "upload_loading"
                }
            }

            "Rejected" -> {
                this.visibility = GONE
            }

            "Pending" -> {
                this.visibility = GONE
            }

            else -> {
                // "Sold" shows the submitted text; every other unmatched status shows the verified
                // text.
                this.visibility = VISIBLE

                paymentDetails?.textValue?.text =
                    if (cvaDetail.status == "Sold") context.getString(R.string.cva_detail_submitted) else context.getString(
                        R.string.cva_detail_verified
                    )
                imageState = "upload_success"
                isClickBtn = true

                val paymentDetailArr = cvaDetail.files.filter {
                    it.custom_properties.file_item_name == "proof_of_transfer"
                }

                if (paymentDetailArr.isNotEmpty()) {
                    showImage(paymentDetailArr[0].url)
                    proofOfTransferUrl = paymentDetailArr?.get(0)?.url
                    layoutPlus?.visibility = GONE
                    ivClose?.visibility = GONE
                } else {
                    // With no proof file the whole section is hidden, even though text and state
                    // were already set above.
                    this.visibility = GONE
                }
            }
        }
    }

    private fun displayLayoutPlus(isDisplay: Boolean) {
        paymentDetails?.layoutPlus?.visibility = if (isDisplay) VISIBLE else GONE
    }

    fun displayClose(isDisplay: Boolean) {
        ivClose?.visibility = if (isDisplay) VISIBLE else GONE
    }

    /**
     * A null path does nothing. The value is a local file path, not a URL.
     */
    fun showLocalImage(imageUrl: String?) {
        imageUrl?.let {
            ImageService.loadLocalImage(
                ivUploadImage?.context,
                File(it),
                ivUploadImage
            )
            displayLayoutPlus(false)
        }
    }

    fun setProofOfTransferText(textStr: String) {
        paymentDetails?.textValue?.text = textStr
    }

    fun showImage(url: String) {

        ImageService.loadImage(
            ivUploadImage?.context,
            url,
            ImageService.getBannerOptions(),
            ivUploadImage
        )

    }

    /**
     * Returns to the empty upload state: close hidden, plus shown, placeholder image.
     */
    fun deleteLocalImage() {
        displayClose(false)
        displayLayoutPlus(true)
        ivUploadImage?.setImageResource(R.drawable.ic_cva_upload_image)
    }

    fun displayProgressBar(display: Boolean) {
        progressBar?.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * The failure layout and its message are always shown or hidden together.
     */
    fun displayUploadFail(display: Boolean) {
        uploadFail?.visibility = if (display) View.VISIBLE else View.GONE
        failMessage?.visibility = if (display) View.VISIBLE else View.GONE
    }
}
