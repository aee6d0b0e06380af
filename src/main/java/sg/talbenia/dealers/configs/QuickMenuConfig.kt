/*
 * Builds the ordered quick-menu labels as localized strings. CountryLogic selects either the leads
 * workflow or the auction workflow, and within it each label is added only when its permission or
 * country check passes.
 */
package sg.talbenia.dealers.configs

import android.content.Context

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

object QuickMenuConfig {

    @JvmStatic
    fun getQuickMenuList(context: Context) = ArrayList<String>().apply {
        if (CountryLogic.getInstance().useLeadsWorkflow()) {
            // The result is compared to true, so any other result omits the Book now label.
            if(Permissions.allowedToAwardBid() == true) {
                add(context.getString(R.string.book_now_title))
            }
            if (Permissions.allowedToCreateAuctions()) {
                add(context.getString(R.string.my_bookings_title))
                add(context.getString(R.string.my_cars_title))
            }
        } else { // auction workflow


            // The sell entry needs both create permission and a current user whose country code
            // passes isSingaporeCode.
            if (Permissions.allowedToCreateAuctions() && isSingaporeCode(Permissions.getCurrentUser()?.countryCode)) {
                add(context.getString(R.string.sell_car))
            }

            if (Permissions.allowedToLoadAuctions()) {
                add(context.getString(R.string.auction))
            }

            val user = Permissions.getCurrentUser()

            // Freemium users and a missing current user get no offline menu. Other users get it
            // only when their country code passes isThaiCode.
            if (user != null && !user.isFreemium) {
                if (isThaiCode(user.countryCode)) {
                    add(context.getString(R.string.home_offline_menu_label))
                }
            }
        }
    }
}
