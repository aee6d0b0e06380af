/*
 * Shows a bottom-anchored custom XToast with the auction title after a follow or an unfollow. The
 * toast lasts 3000 ms and offers an undo through its revoke view. Tapping revoke closes the toast
 * and calls the opposite action on the FollowAndUnFollowInterface given to the constructor. Both
 * methods size and place the toast the same way.
 */
package sg.talbenia.dealers.utils

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import com.hjq.xtoast.XToast
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.dealers.R

class FavouriteToast(
    private var activity: Activity,
    private var followAndUnFollowInterface: FollowAndUnFollowInterface
) {
    interface FollowAndUnFollowInterface {
        fun followInterface(auctionId: String)
        fun unfollowInterface(auctionId: String)
    }

    fun showFollowToast(title: String?, auctionId: String?, hight: Int) {
        // The width is the shared config value minus 40, so 1080 gives 1040. When the config value
        // is unset, 40 is used in its place.
        val width = DefaultConfig.mainBottomWidth ?: 40
        // A null title or auctionId shows nothing.
        if (null != title && null != auctionId) {
            val xToast = XToast<XToast<*>>(activity)
            xToast.setView(R.layout.view_follow)
            xToast.setDuration(3000)
            xToast.setText(R.id.txt_auction_title, title)
            xToast.setOnClickListener(R.id.revoke, XToast.OnClickListener<TextView> { toast, view ->
                toast.cancel()
                followAndUnFollowInterface?.unfollowInterface(auctionId)
            })
            xToast.setGravity(Gravity.BOTTOM)
            // Places the toast 20 above the given height, so a hight of 150 puts it 170 from the
            // bottom.
            xToast.setYOffset(hight + 20)
            xToast.setWidth(width - 40)
            xToast.show()
        }
    }

    fun showUnFollowToast(title: String?, auctionId: String?, hight: Int) {
        val width = DefaultConfig.mainBottomWidth ?: 40
        if (null != title && null != auctionId) {
            val xToast = XToast<XToast<*>>(activity)
            xToast.setView(R.layout.view_revoke_unfollow)
            xToast.setDuration(3000)
            xToast.setText(R.id.txt_auction_title, title)
            xToast.setOnClickListener(R.id.revoke, XToast.OnClickListener<TextView> { toast, view ->
                toast.cancel()
                followAndUnFollowInterface?.followInterface(auctionId)
            })
            xToast.setGravity(Gravity.BOTTOM)
            xToast.setYOffset(hight + 20)
            xToast.setWidth(width - 40)
            xToast.show()
        }
    }
}
