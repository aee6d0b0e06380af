/*
 * Shows announcement images in a centred pop-up dialog with a swipeable pager and an optional page
 * indicator. Construction creates and starts the presenter, and checkAndShowAnnouncements asks
 * that presenter to check for announcements. The presenter hands the list to showAnnouncements,
 * which builds a fresh dialog, fills the pager with every image URL and shows it. Image taps go to
 * the presenter by position. The close button, dismissing and cancelling all lead to
 * markAsReadAllAnnouncement. dismiss tells the owner once that processing has finished.
 */
package sg.talbenia.dealers.announcement

import android.content.Context
import android.graphics.Color
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.zhpan.indicator.IndicatorView

import ru.nikartm.support.util.DensityUtils

import sg.talbenia.base.route.CommonPath
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.AnnouncementBannerAdapter
import sg.talbenia.dealers.models.adapters.AnnouncementBannerAdapter.OnItemClickListener
import sg.talbenia.dealers.models.objects.Announcement
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.ShowingDialogsOnMainPagePresenter.OnProcessFinishedListener

/**
 * Acting as the banner adapter's click listener lets the adapter report image taps straight to
 * this view.
 */
class AnnouncementView(context: Context, listener: OnProcessFinishedListener) : AnnouncementContract.View, OnItemClickListener {

    private var currContext: Context? = null
    /**
     * Set to null after the first onProcessFinished in dismiss, so the owner is notified at most
     * once.
     */
    private var mListener: OnProcessFinishedListener? = null

    /**
     * Rebound to a newly inflated pager on every initAnnouncementDialog call.
     */
    var viewpager: ViewPager? = null

    var indicatorLayout: View? = null

    private var circleIndicator: IndicatorView? = null

    private var announcementAdapter: AnnouncementBannerAdapter? = null

    private var announcementDialog: DialogPlus? = null

    var presenter: AnnouncementContract.Presenter? = null

    /**
     * Filled in showAnnouncements with colorPrimary and used as the slider's selected colour.
     */
    private var checkedColor: Int = 0

    companion object {
        fun init(context: Context, listener: OnProcessFinishedListener): AnnouncementView {
            return AnnouncementView(context, listener)
        }
    }

    /**
     * The presenter is created and started before the constructor returns, so callers always
     * receive an already started presenter.
     */
    init {
        mListener = listener
        currContext = context
        presenter = AnnouncementPresenter(this)
        presenter?.start()
    }

    override fun initView() {
    }

    /**
     * Nothing is shown here; the dialog appears only when the presenter calls showAnnouncements.
     */
    fun checkAndShowAnnouncements() {
        presenter?.checkAnnouncements()
    }

    /**
     * Each call inflates a new layout and replaces the pager, indicator and dialog references.
     */
    private fun initAnnouncementDialog(isShowIndicator: Boolean) {
        val view: View =
            LayoutInflater.from(currContext).inflate(R.layout.dialog_announcement, null)

        // binding view
        viewpager = view.findViewById<View>(sg.talbenia.cva.R.id.viewpager) as ViewPager
        indicatorLayout = view.findViewById<View>(R.id.indicator_layout) as View
        circleIndicator = view.findViewById<View>(R.id.circle_indicator) as IndicatorView

        // With no context, no dialog is built and announcementDialog keeps whatever value it had
        // before.
        currContext?.let {
            announcementDialog = createDialog(it, view, isShowIndicator)
        }
    }

    private fun createDialog(
        context: Context,
        view: View,
        isShowIndicator: Boolean
    ): DialogPlus {
        // Example: on a 1080 px screen where 40 dp is 120 px, the width is 960 and the height is
        // 960 * 1389 / 960 = 1389. The pixel value of 36 dp is added when the indicator shows.
        // Multiplying before dividing keeps the integer result exact.
        val margin = DensityUtils.dpToPx(40f).toInt()
        val contentWidth = DeviceUtil.SCREEN_WIDTH - margin
        val contentHeight = if (isShowIndicator) {
            (contentWidth * 1389 / 960 + DensityUtils.dpToPx(36f)).toInt()
        } else {
            (contentWidth * 1389 / 960)
        }

        // Hiding the indicator with GONE matches the smaller height chosen above.
        indicatorLayout?.let {
            indicatorLayout?.visibility =
                if (isShowIndicator) View.VISIBLE
                else View.GONE
        }

        // The close button, dismissal and cancellation each call markAsReadAllAnnouncement, so
        // every way of leaving the dialog marks the announcements read.
        return DialogPlus.newDialog(context)
            .setContentHolder(ViewHolder(view))
            .setOnClickListener { dialog, view ->
                val buttonId = view?.id
                // Only btn_close is handled; clicks on any other view are ignored.
                buttonId?.let {
                    when (buttonId) {
                        R.id.btn_close -> {
                            presenter?.markAsReadAllAnnouncement()
                        }
                    }
                }
            }
            .setContentWidth(contentWidth)
            .setContentHeight(contentHeight)
            .setGravity(Gravity.CENTER)
            .setInAnimation(R.anim.fade_in_center)
            .setOutAnimation(R.anim.fade_out_center)
            .setExpanded(false)
            .setContentBackgroundResource(R.drawable.bg_shadow_corner)
            .setCancelable(true)
            .setOnDismissListener {
                presenter?.markAsReadAllAnnouncement()
            }
            .setOnCancelListener {
                presenter?.markAsReadAllAnnouncement()
            }
            .create()
    }

    /**
     * The indicator is requested only when there is more than one announcement, not based on how
     * many images there are.
     */
    override fun showAnnouncements(announcementList: List<Announcement>) {
        // init announcement dialog
        initAnnouncementDialog(announcementList.size > 1)

        // When there are image URLs, this first styling is overwritten by the second setup below.
        // It stays only when the list is empty, and then the dialog is never shown.
        circleIndicator?.let {
            it.setSliderColor(
                ContextCompat.getColor(it.context, R.color.bg_gray),
                ContextCompat.getColor(it.context, R.color.colorPrimary)
            )
            it.setSliderWidth(it.resources.getDimension(R.dimen.dp_10))
            it.setSliderHeight(it.resources.getDimension(R.dimen.dp_8))
            it.setSlideMode(3)
            it.setIndicatorStyle(0)

            viewpager?.let { viewpager ->
                it.setupWithViewPager(viewpager)
            }
        }

        // The images from all announcements are joined in list order, so a pager position indexes
        // this combined list.
        val imageUrls = ArrayList<String>()
        for (announcement in announcementList) {
            imageUrls.addAll(announcement.imageUrls)
        }

        // Relies on the pager bound just above; the assertion throws if viewpager or its context
        // is null.
        checkedColor = viewpager?.context?.let {
            ContextCompat.getColor(it, R.color.colorPrimary)
        }!!

        // With no images, the dialog is still built but is neither given an adapter nor shown.
        if (imageUrls.size > 0) {
            announcementAdapter = AnnouncementBannerAdapter(imageUrls)
            announcementAdapter!!.setOnItemClickListener(this)

            viewpager?.adapter = announcementAdapter

            circleIndicator?.let {
                it.setupWithViewPager(viewpager!!)
                it.setIndicatorStyle(4)
                it.setSliderColor(ContextCompat.getColor(it.context, R.color.award_green), checkedColor)
                    .setSlideMode(3)
                it.setSliderHeight(it.resources.getDimensionPixelOffset(R.dimen.dp_8).toFloat())
                it.setSliderWidth(20f, 60f)
                it.notifyDataChanged()
            }

            // The holder's background is cleared to transparent before the dialog is displayed.
            announcementDialog?.holderView?.setBackgroundColor(Color.TRANSPARENT)
            announcementDialog?.show()
        }
    }

    /**
     * The position refers to the combined image list built in showAnnouncements.
     */
    override fun onItemClicked(position: Int) {
        presenter?.userSelectedImage(position)
    }

    /**
     * Dismissing also fires the dialog's dismiss listener, which marks all announcements read.
     */
    override fun showEmptyState() {
        announcementDialog?.dismiss()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showErrorMessage(errorMessage: String?) {
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        TODO("not implemented")
    }

    /**
     * The listener is told once, then a showing dialog is dismissed, which also triggers the
     * mark-as-read call from its dismiss listener; that call comes back here and ends.
     */
    override fun dismiss() {
        mListener?.onProcessFinished()
        mListener = null
        if (announcementDialog?.isShowing == true) announcementDialog?.dismiss()
    }

    override fun showToast(msg: String) {
        // Uses the context stored at construction.
        Toast.makeText(currContext, msg, Toast.LENGTH_SHORT).show()
    }

    override fun startAuctionActivity(id: String) {
        IntentUtil.toV2Detail(currContext, id, null, false)
    }

    override fun startWebActivity(url: String) {
        CommonPath.launchWebPage(url, "")
    }

}
