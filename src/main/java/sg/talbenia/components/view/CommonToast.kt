/*
 * Helpers that each build and show an XToast tied to an Activity, choosing its layout, text, icon,
 * duration and position. Every method shows its toast and returns nothing, except showLoading,
 * which returns its toast so the caller can dismiss it later. Most toasts are centered and last
 * 1000 to 3000 ms. The auction ones are anchored to the bottom and raised by an offset the caller
 * supplies. Two of the variants that take a detail argument fall back to the simpler single-line
 * layout when that detail is null or empty.
 */
package sg.talbenia.components.view

import android.app.Activity
import android.view.Gravity
import com.hjq.xtoast.XToast
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.components.R
import sg.talbenia.base.utils.DeviceUtil
import kotlin.math.roundToInt

object CommonToast {
    /**
     * No duration is set here, so the caller keeps the returned instance in order to cancel it.
     */
    fun showLoading(activity: Activity): XToast<XToast<*>> {
        val xToast = XToast<XToast<*>>(activity)
            .setView(R.layout.toast_loading)
            .setGravity(Gravity.CENTER)
        xToast.show()
        return xToast
    }

    fun showSuccessSubmit(activity: Activity, content: String) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_success_submit)
            .setText(R.id.text, content)
            .setImageDrawable(R.id.icon, R.drawable.ic_success_submit)
            .setDuration(2000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    fun showSuccessSubmitRoundedIcon(activity: Activity, content: String) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_success_submit)
            .setWidth((DeviceUtil.getDisplayWidthInPx(activity) * 0.5f).roundToInt())
            .setText(R.id.text, content)
            .setImageDrawable(R.id.icon, R.drawable.ic_success_submit_round)
            .setDuration(2000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    fun showToastWithDetail(activity: Activity, content: String, detail: String?) {
        // A null or empty detail reuses the single-line success toast, showing content only.
        if (detail.isNullOrEmpty()) {
            showSuccessSubmit(activity, content)
            return
        }
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_my)
            .setText(R.id.title, content)
            .setText(R.id.subtitle, detail)
            .setImageDrawable(R.id.icon, R.drawable.ic_success_submit)
            .setDuration(2000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    fun showWarnToast(activity: Activity, content: String, detail: String?) {
        // As in showToastWithDetail, a missing detail falls back to showSuccessSubmit, so the
        // reject icon appears only when a detail is given.
        if (detail.isNullOrEmpty()) {
            showSuccessSubmit(activity, content)
            return
        }
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_my)
            .setText(R.id.title, content)
            .setText(R.id.subtitle, detail)
            .setImageDrawable(R.id.icon, R.drawable.ic_success_reject)
            .setDuration(2000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    fun showSuccessReject(activity: Activity) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_success_submit)
            .setText(R.id.text, activity.getString(R.string.component_rejected))
            .setImageDrawable(R.id.icon, R.drawable.ic_failed_toast)
            .setDuration(1000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    /**
     * Unlike the two methods above, this one has no fallback: detail is passed straight to setText
     * even when it is null or empty.
     */
    fun showFailedToast(activity: Activity, title: String, detail: String?) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_my)
            .setText(R.id.title, title)
            .setText(R.id.subtitle, detail)
            .setImageDrawable(R.id.icon, R.drawable.ic_failed_toast)
            .setDuration(1000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    fun showSuccessDeleted(activity: Activity) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_success_submit)
            .setText(R.id.text, R.string.toast_deleted_success)
            .setImageDrawable(R.id.icon, R.drawable.ic_success_submit)
            .setDuration(1000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    /**
     * content is an Int handed to XToast's setText, so it is a string resource id rather than
     * text.
     */
    fun showWarnToast(activity: Activity, content: Int) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_success_submit)
            .setText(R.id.text, content)
            .setImageDrawable(R.id.icon, R.drawable.ic_toast_warning)
            .setDuration(1000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    fun showNoInternet(activity: Activity) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_success_submit)
            .setText(R.id.text, R.string.toast_no_internet)
            .setImageDrawable(R.id.icon, R.drawable.ic_no_internet)
            .setDuration(3000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    /**
     * The toast is anchored to the bottom and raised by hight + 50 px, e.g. an offset of 120 px
     * places it 170 px up.
     */
    fun showAuctionsSearch(activity: Activity, content: String, hight: Int) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_auctions_search)
            .setText(R.id.text, content)
            .setDuration(3000)
            .setGravity(Gravity.BOTTOM)
            .setYOffset(hight + 50)
            .show()
    }

    /**
     * res is a drawable resource id for the icon, so the caller picks the image for each use.
     */
    fun showVoucherApply(activity: Activity, content: String, res: Int) {
        XToast<XToast<*>>(activity)
            .setView(R.layout.toast_success_submit)
            .setText(R.id.text, content)
            .setImageDrawable(R.id.icon, res)
            .setDuration(2000)
            .setGravity(Gravity.CENTER)
            .show()
    }

    fun showAuctionDetailPrefixError(activity: Activity, error: String, hight: Int) {
        // The width is DefaultConfig.mainBottomWidth (40 when unset) minus 40, e.g. 400 gives 360,
        // and the unset default gives 0.
        val width = DefaultConfig.mainBottomWidth ?: 40
        XToast<XToast<*>>(activity)
            .setView(R.layout.view_component_toast)
            .setDuration(2000)
            .setText(R.id.name, error)
            .setGravity(Gravity.BOTTOM)
            .setYOffset(hight + 20)
            .setWidth(width - 40)
            .show()
    }

}
