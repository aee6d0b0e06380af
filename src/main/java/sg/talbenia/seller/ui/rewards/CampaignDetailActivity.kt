/*
 * Shows one rewards campaign: the screen reads a campaign id from the launching intent, asks
 * CampaignDetailViewModel to load it, and watches the view model's store for loading, success and
 * error states. While loading, a non-cancelable progress dialog covers the screen. On success
 * setupViews fills the header, amounts, period, texts and two lists, then reveals the content that
 * onCreate hid. Whether the campaign is active decides the theme color, banner, challenge rows and
 * whether the quote button shows.
 */
package sg.talbenia.seller.ui.rewards

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import sg.talbenia.base.base.BaseActivity
import sg.talbenia.base.extensions.dp2px
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.lead.entity.CampaignDetail
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ActivityCampaignDetailBinding
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.ui.rewards.adapter.RewardsChallengeAdapter
import sg.talbenia.seller.ui.rewards.adapter.SimpleTextAdapter

class CampaignDetailActivity : BaseActivity() {

    // Filled in from the intent extras by ARouter's injection
    @JvmField
    var campaignId = ""

    private lateinit var binding: ActivityCampaignDetailBinding

    /**
     * Scoped to this activity by viewModels(), so the same view model and its store outlive
     * configuration changes.
     */
    private val viewModel: CampaignDetailViewModel by viewModels()

    // Adds bottom spacing below every item except the last one
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Example: with three items, positions 0 and 1 get 16dp of bottom space and position 2
            // gets none. The same instance is added to both lists, and state.itemCount is that of
            // whichever list is being laid out.
            outRect.bottom =
                    if (parent.getChildAdapterPosition(view) != state.itemCount - 1) this@CampaignDetailActivity.dp2px(16)
                    else 0
        }
    }

    /**
     * Created on the first showLoading call and then reused; dismissLoading only hides it.
     */
    private var progressDialog: MaterialDialog? = null

    private var mChallengeAdapter: RewardsChallengeAdapter? = null

    private var mTermsAdapter: SimpleTextAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCampaignDetailBinding.inflate(layoutInflater)
        // Kept hidden until setupViews receives data, so after an error, or a success with no
        // data, it stays hidden.
        binding.content.visibility = View.GONE

        setContentView(binding.root)

        // Must run before fetchRewardsDetail, which reads campaignId; otherwise the fetch would
        // use the empty default.
        ARouter.getInstance().inject(this)

        fetchRewardsDetail()

        initViews()
        initListeners()
        initObservers()
    }

    private fun initViews() {
        with(binding.toolbar) {
            // setup action bar
            title.text = "Campaign Details"

            // The layout's toolbar becomes the action bar with an up arrow, and its built-in title
            // is turned off so only the title text view shows.
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        initChallengeRecyclerView()
        initTermsRecyclerView()
    }

    private fun initListeners() {
        with(binding) {
            btnRequestQuote.setOnClickListener {
                MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_REQUEST_A_QUOTE_IN_CAMPAIGN_DETAIL)

                // The lead form gets whatever Permissions.allowedToSellCars() returns at click
                // time.
                SellerRouterPath.launchLeadFormMYPage(Permissions.allowedToSellCars())
            }
        }
    }

    private fun initObservers() {
        viewModel.campaignDetail.observe(this) {
            // Any other state value is ignored. A success whose payload has no data only dismisses
            // the dialog.
            when (it.state) {
                ViewState.Loading.state -> showLoading()
                ViewState.Success.state -> {
                    dismissLoading()

                    it.leadStatusResultEntity?.data?.let { campaignDetail ->
                        setupViews(campaignDetail)
                    }
                }
                ViewState.Error.state -> {
                    dismissLoading()
                }
            }
        }
    }

    private fun initChallengeRecyclerView() {
        mChallengeAdapter = RewardsChallengeAdapter()
        binding.rvChallenges.run {
            layoutManager = LinearLayoutManager(this@CampaignDetailActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(itemDecoration)
            adapter = mChallengeAdapter
        }
    }

    private fun initTermsRecyclerView() {
        mTermsAdapter = SimpleTextAdapter(true)
        binding.rvCampaignTerms.run {
            layoutManager = LinearLayoutManager(this@CampaignDetailActivity, RecyclerView.VERTICAL, false)
            adapter = mTermsAdapter

            addItemDecoration(itemDecoration)
        }
    }

    private fun fetchRewardsDetail() {
        viewModel.fetchCampaignDetail(campaignId)
    }

    private fun setupViews(details: CampaignDetail) {
        with(binding) {
            // isActive picks the color and banner below, is passed to the challenge adapter, and
            // decides whether the quote button container shows.
            val isActive = details.campaignActive

            val themeColor =
                getResourceColor(
                    if (isActive) R.color.colorPrimary
                    else R.color.colorCampaignExpired
                )

            ivBanner.setImageResource(
                if (isActive) R.drawable.ic_campaign_banner
                else R.drawable.ic_campaign_banner_expired
            )
            tvCampaignName.text = details.campaignName

            // Amounts are turned into strings with toString before formatting.
            tvProgressValue.text = FormatUtil.formatMalaysiaCurrency(details.rewardsEarned.toString())
            tvTotalValue.text = FormatUtil.formatMalaysiaCurrency(details.totalRewards.toString())

            tvNote.text = details.descriptionText
            tvNote.setTextColor(themeColor)

            // Start and end are converted separately and joined with a spaced hyphen.
            val period = "${computeDate(details.startDate)} - ${computeDate(details.endDate)}"
            tvCampaignPeriod.text = period

            // About paragraphs are joined without bullets, one blank line apart, while the terms
            // go to their adapter as a list.
            tvCampaignAbout.text = buildText(details.campaignAbout)

            mTermsAdapter?.setData(details.campaignTerms)

            mChallengeAdapter?.setData(details.campaignChallenges, isActive)

            containerButton.visibility = if (isActive) View.VISIBLE else View.GONE

            // Revealed only after every field and list has been filled.
            content.visibility = View.VISIBLE
        }
    }

    /**
     * Two steps: convertUTCToLocalDate reads the raw string with the yyyyMMdd_T_HHmmss_SSSSSS
     * pattern, and convertDate rewrites that result in the ddMMMMyyyyHHmm pattern.
     */
    private fun computeDate(time: String): String = DateTimeUtils.convertDate(
            DateTimeUtils.convertUTCToLocalDate(
                DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS,
                time
            ),
            DateTimeUtils.DateFormatType.ddMMMMyyyyHHmm
    )

    /**
     * Example: ["A", "B"] gives "A\n\nB", or "• A\n\n• B" with hasBullet. The separator is skipped
     * after the last entry, and an empty list gives an empty string.
     */
    private fun buildText(strings: List<String>, hasBullet: Boolean = false): String {
        return buildString {
            strings.forEachIndexed { index, text ->
                if (hasBullet) {
                    append("\u2022 ")
                }
                append(text)

                if (index != strings.lastIndex) {
                    append("\n\n")
                }
            }
        }
    }

    fun showLoading() {
        // On first use, Builder.show() both creates and displays the dialog; later calls only show
        // the existing one again if it was dismissed.
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(this)
                .customView(sg.talbenia.seller.R.layout.dialog_loading, true)
                .cancelable(false)
                .show()
        }

        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    fun dismissLoading() {
        // Hides the dialog but keeps the instance for the next showLoading, and does nothing
        // before the first one.
        progressDialog?.dismiss()
    }

    companion object
}
