/*
 * Shows inspection details for an auction that arrives as a sticky EventBus event. init registers
 * with the default bus, sets up the toolbar and title, and toggles the back-to-top button as the
 * scroll view moves. onDestroy unregisters. Because the subscription is sticky, an event posted
 * before init runs is delivered when init registers. The view fields are null until assigned and
 * null views are skipped, but init fails if title is null.
 */
package sg.talbenia.dealers.ui.auction.detail.inspection

import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.widget.NestedScrollView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.ui.auction.detail.DetailInspectionView
import sg.talbenia.dealers.ui.auction.detail.inspection.event.InspectionDataEvent

open class InspectionActivity : BaseActivity() {

    @JvmField
    var inspectionView: DetailInspectionView? = null
    @JvmField
    var scrollview: NestedScrollView? = null
    @JvmField
    var topBtn: View? = null

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init. init must run only once per instance, because
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky means the last posted InspectionDataEvent is delivered at registration. MAIN means
     * loadData runs on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun getData(event: InspectionDataEvent) {
        // use event to populate the inspectionview
        inspectionView?.loadData(event.auction, true)
    }

    open fun callTopPressed() {
        // Scrolling to 0 also fires the scroll listener, which hides topBtn once scrollY is 1000
        // or less.
        scrollview?.smoothScrollTo(0, 0)
    }

    open fun init() {
        EventBus.getDefault().register(this)

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        title!!.setText(R.string.detail_inspection_title)

        // scroll up methods
        scrollview?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // show the top button once scrolled past 1000px
            if (scrollY > 1000) {
                // The visibility check plays the animation only on a change of state. For example,
                // scrolling from 1200 to 1300 does nothing.
                if (topBtn != null && topBtn?.visibility == View.GONE) {
                    topBtn?.visibility = View.VISIBLE

                    // start animation
                    topBtn?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_up))
                }
            } else { // else hide the top button again
                // A scrollY of exactly 1000 falls on this hiding side.
                if (topBtn != null && topBtn?.visibility == View.VISIBLE) {
                    topBtn?.visibility = View.GONE

                    // start animation
                    topBtn?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_down))
                }
            }
        })
    }
}
