/*
 * A base Activity for auction detail screens, holding the auction id and status, the loaded
 * ThAuction and small shared helpers. Subclasses supply refreshData, which checkUser calls once a
 * user is stored, and can override checkUser and finishDetail. addSheet wraps a view in a hidden,
 * hideable bottom sheet and returns its behavior, which the caller uses to open and close it.
 */
package sg.talbenia.dealers.ui.auction.detailv2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.services.callPhoneNumber

/**
 * What the SG, TH and offline auction detail screens share: the auction's id and status extras,
 * the auction on show and its reload, the toolbar, the sign-in check, the call to the auction's
 * owner, the bottom sheets and closing the screen.
 */
abstract class BaseAuctionDetailActivity : BaseActivity() {

    @JvmField
    var auctionId: String? = null
    @JvmField
    var auctionStatus: String? = null

    /**
     * Null until a subclass sets it; callAssignee does nothing while it is null.
     */
    var auction: ThAuction? = null

    abstract fun refreshData()

    /**
     * Shows the toolbar as the action bar, with the up arrow and without a title.
     */
    protected fun setUpToolbar() {
        toolbar?.let {
            // Runs only when a toolbar is present; without one nothing changes.
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Loads the auction for a signed-in user; without a stored user the screen closes.
     */
    protected open fun checkUser() {
        if (getUserContact() == null) {
            finish()
        } else {
            refreshData()
        }
    }

    /**
     * Opens the dialer with the phone number of the auction's owner.
     */
    protected fun callAssignee() {
        // A null at any link, whether auction, user or phone, skips the call silently.
        auction?.user?.phone?.let { callPhoneNumber(it) }
    }

    /**
     * Puts the content in a bottom sheet over the parent, hidden until it is expanded.
     */
    protected fun addSheet(parent: CoordinatorLayout?, content: View): BottomSheetBehavior<View> {
        // The FrameLayout becomes the direct child of the CoordinatorLayout, which is where a
        // BottomSheetBehavior must sit to take effect.
        val sheet = FrameLayout(this)
        sheet.addView(content)
        val behavior = BottomSheetBehavior<View>()
        // Hideable is set before the hidden state, since a sheet that isn't hideable can't be put
        // into STATE_HIDDEN.
        behavior.isHideable = true
        // skipCollapsed sends an expanded sheet that is dragged down straight to hidden, instead
        // of stopping at the collapsed peek height.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The sheet takes the full width and its content's height. With a null parent the sheet is
        // never attached, yet the behavior is still returned.
        parent?.addView(sheet, CoordinatorLayout.LayoutParams(MATCH, WRAP).apply { this.behavior = behavior })
        return behavior
    }

    open fun finishDetail() {
        finish()
    }

    companion object {
        protected const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        protected const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
