/*
 * Adjusts a BottomNavigationView's labels and attaches or hides a count badge on one of its items.
 * It works on the menu view, which must be the navigation view's first child. The object is a
 * singleton and keeps only the most recent badge in badgeView, which removeBadge later hides.
 */
package sg.talbenia.dealers.custom

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

import sg.talbenia.dealers.R

object BottomNavigationViewHelper {

    // region field
    private var badgeView: Badge? = null
    // endregion

    // region public
    @SuppressLint("RestrictedApi")
    fun disableShiftMode(view: BottomNavigationView) {
        // Throws ClassCastException if the first child is not a BottomNavigationMenuView.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        // 0: labels shown only for the selected item
        menuView.labelVisibilityMode = 0
        // Redraws the items so the new label mode takes effect.
        menuView.updateMenuView()
    }

    @SuppressLint("RestrictedApi")
    fun addBadge(view: BottomNavigationView, context: Context?, position: Int, badgeText: String?) {
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        // An out-of-range position returns null, making the call a no-op that keeps the previous
        // badge reference.
        val itemView: View? = menuView.getChildAt(position)

        if (itemView != null) {
            val primaryColor = ContextCompat.getColor(context!!, R.color.colorPrimary)
            // Each call overwrites the stored reference, so removeBadge can only hide the last
            // badge added.
            badgeView = QBadgeView(context)
                .bindTarget(itemView)
                .setBadgeText(badgeText)
                .setBadgeGravity(Gravity.START or Gravity.TOP)
                .setGravityOffset(40f, 0f, true)
                .setBadgeTextSize(8f, true)
                .setBadgeBackgroundColor(primaryColor)
        }
    }

    fun removeBadge() {
        // Hides the badge without animation. It does nothing if no badge was ever added.
        badgeView?.hide(false)
    }
    // endregion

}
