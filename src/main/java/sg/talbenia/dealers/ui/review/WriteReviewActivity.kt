/*
 * Lets the user write a positive or negative review of an auction's assignee and submit it through
 * ReviewPresenter. init parses the auction from an injected JSON extra and sets up the text box
 * with a 500-character cap and a remaining-count label. It also sets the rating toggle to its
 * starting state. The submit button checks the text, then passes the auction ids, rating and
 * reviewer id to the presenter. Success opens a dialog that finishes with RESULT_OK. The list,
 * membership and dealer callbacks are left empty because this screen only submits.
 */
package sg.talbenia.dealers.ui.review

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.f2prateek.dart.InjectExtra
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.font.FontCache
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.MemberShipReturnObject
import sg.talbenia.dealers.models.objects.Review
import sg.talbenia.dealers.utils.AnalyticsHelper

open class WriteReviewActivity : BaseActivity(), IReviewView {
    private var auction: Auction? = null
    private var presenter: ReviewPresenter? = null

    @JvmField
    @BindView(R.id.edit_review)
    var editReview: EditText? = null

    @JvmField
    @BindView(R.id.sad_btn)
    var sadBtn: RelativeLayout? = null

    @JvmField
    @BindView(R.id.happy_btn)
    var happyBtn: RelativeLayout? = null

    @JvmField
    @BindView(R.id.text_length)
    var textLength: TextView? = null

    @JvmField
    @BindView(R.id.ic_happy)
    var happyIcon: ImageView? = null

    @JvmField
    @BindView(R.id.ic_sad)
    var sadIcon: ImageView? = null

    private var isHappy = false

    /**
     * JSON of an Auction taken from the launching intent; if it is missing or empty, init finishes
     * the activity.
     */
    @JvmField
    @InjectExtra
    var auctionString: String? = null

    /**
     * finish() does not return, so without an auction the presenter is still created and auction
     * stays null. The single changeState call flips isHappy from false to true, so the screen
     * opens on the happy rating.
     */
    open fun init() {
        AnalyticsHelper.getInstance().screen("screen_review_purchaser")
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        title!!.setText(R.string.submit_review_title)
        setupEditText()
        changeState()
        if (TextUtils.isEmpty(auctionString)) {
            finish()
        } else {
            auction = JsonHelper.parse(auctionString, Auction::class.java)
        }
        presenter = ReviewPresenter(this)
    }

    private fun setupEditText() {
        editReview!!.typeface = FontCache.getTypeface(getString(R.string.custom_font_medium), this)
        editReview!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        textLength!!.text = "$MAX_LENGTH/$MAX_LENGTH"
        editReview!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Shows the characters remaining: 120 typed gives "380/500". The LengthFilter
                // keeps the count from going below zero.
                val length = MAX_LENGTH - editable.length
                textLength!!.text = "$length/$MAX_LENGTH"
            }
        })
    }

    /**
     * Both buttons call the same toggle, so tapping either one switches the rating, even tapping
     * happy while it is already happy.
     */
    @OnClick(R.id.sad_btn, R.id.happy_btn)
    fun onChangeStateClicked() {
        changeState()
    }

    private fun changeState() {
        isHappy = !isHappy

        if (isHappy) {
            happyIcon!!.setImageResource(R.mipmap.ic_happy_l_green)
            sadIcon!!.setImageResource(R.mipmap.ic_sad_l_grey)
        } else {
            happyIcon!!.setImageResource(R.mipmap.ic_happy_l_grey)
            sadIcon!!.setImageResource(R.mipmap.ic_sad_l_red)
        }
    }

    @OnClick(R.id.btn_submit)
    fun onSubmitClicked() {
        // Sent to the API as the review type.
        val rating: String

        if (isHappy) {
            rating = "positive"
        } else {
            rating = "negative"
        }

        // TextUtils.isEmpty rejects only zero-length text, so text made only of spaces still
        // passes.
        if (!TextUtils.isEmpty(editReview!!.text.toString())) {

            // assigneeId is the reviewed user and selects the URL; the current contact's userId is
            // the reviewer.
            presenter!!.submitReview(auction!!.auctionId, auction!!.assigneeId, getUserContact()!!.userId, rating, editReview!!.text.toString())
        } else {
            editReview!!.error = getString(R.string.required)
            Toast.makeText(this, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
        }
    }

    override fun showSubmitReviewSuccessful() {
        // Because the dialog is not cancelable, only back_home_btn closes it, which returns
        // RESULT_OK and finishes.
        val confirmDialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_success, true)
                .cancelable(false).build()

        val successImage = confirmDialog.findViewById(R.id.success_img) as ImageView
        successImage.setImageResource(R.mipmap.ic_congratulation)

        val confirmTitle = confirmDialog.findViewById(R.id.title) as TextView
        confirmTitle.setText(R.string.success_submit_review_title)

        val confirmDesc = confirmDialog.findViewById(R.id.desc) as TextView
        confirmDesc.setText(R.string.success_submit_review_desc)

        val returnHomeBtn = confirmDialog.findViewById(R.id.back_home_btn) as TextView
        returnHomeBtn.setText(R.string.back_to_auctions)
        returnHomeBtn.setOnClickListener {
            confirmDialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        confirmDialog.show()
    }

    override fun clearAdapter() {

    }

    override fun loadData(reviewList: List<Review>?) {

    }

    override fun showLoadMore(isShown: Boolean) {

    }

    override fun showMemberShipTier(memberShipReturnObject: MemberShipReturnObject) {

    }

    override fun showDealerInfo(profile: BaseAuction.UserProfile?) {

    }

    companion object {
        /**
         * Caps input in the LengthFilter and is the denominator of the counter label.
         */
        private const val MAX_LENGTH = 500
    }
}
