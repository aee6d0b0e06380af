/*
 * Builds the profile screen's menu models: a row of icon shortcuts and a list of BaseItem rows.
 * Each entry is chosen from the agent-app check, country checks on the current user, and
 * permissions. Both generators clear and refill a list held in the companion object and return
 * that same list. A later call therefore changes the contents a previous caller holds.
 */
package sg.talbenia.dealers.configs

import android.content.Context

import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.ui.forms.contact_us.ContactUsActivity_
import sg.talbenia.dealers.ui.forms.verify.AccountVerificationActivity_
import sg.talbenia.dealers.ui.history.MyBidsActivity_
import sg.talbenia.dealers.ui.review.ReviewListActivity_
import sg.talbenia.dealers.ui.your_auction.YourAuctionActivity_
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

class ProfileConfig {
    private constructor() {}

    /**
     * Icon shortcut made of drawable and string resource ids, an optional screen class and an
     * optional Action. The icons built here always set a class and leave action null.
     */
    class IconItem internal constructor(var res: Int,
                                        var title: Int,
                                        var clazz: Class<*>?,
                                        var action: Action?)

    /**
     * Row that triggers one of the action strings in its companion, such as logout or feedback.
     */
    class ActionItem internal constructor(var title: Int, var action: String) : BaseItem() {

        companion object {
            const val ACTION_LOGOUT = "logout"
            const val ACTION_FEEDBACK = "feedback"
            const val ACTION_CHANGE_ROLE = "change_role"
        }
    }

    class WebViewItem internal constructor(var title: Int, var webUrl: String?, var event: String) : BaseItem()

    /**
     * Row showing content beside its title. The change-role row reuses event to carry
     * ACTION_CHANGE_ROLE.
     */
    class TextItem internal constructor(var title: Int, var content: String?, var event: String) : BaseItem()

    open class BaseItem

    class ClassItem internal constructor(var title: Int, var clazz: Class<*>) : BaseItem()

    class CustomItem internal constructor(var title: Int, var clazz: Class<*>) : BaseItem()

    interface Action {
        open fun execute(context: Context?)
    }

    companion object {
        /**
         * Shared backing lists, cleared at the start of each generator call.
         */
        private val iconItemData: MutableList<IconItem> = mutableListOf()
        private val itemData: MutableList<BaseItem> = mutableListOf()

        fun generateIconItemData(): List<IconItem> {
            iconItemData.clear()

            // A null user is not rejected here. The safe call below passes a null country code to
            // isThaiCode, and the first icon depends only on the agent-app check and CountryLogic.
            val user = UserHelper.getUserContact()

            // The own auctions (Inventories) icon appears outside the agent app where the country shows profile features.
            if (!ServerEnvironmentConfig.isCarroAgentApp() && !CountryLogic.getInstance().hideProfileFeatures()) {
                iconItemData.add(IconItem(
                        R.drawable.ic_profile_inventories,
                        R.string.icon_title_inventories,
                        YourAuctionActivity_::class.java,
                        null
                ))
            }

            // My Bids appears only for non-agent users outside the agent app whose country code
            // passes isThaiCode.
            if (!UserHelper.isAgent() && !ServerEnvironmentConfig.isCarroAgentApp() && isThaiCode(user?.getCountryCode())) {
                iconItemData.add(IconItem(
                        R.drawable.ic_profile_mybids,
                        R.string.icon_title_mybids,
                        MyBidsActivity_::class.java,
                        null
                ))
            }

            return iconItemData
        }

        fun generateItemData(): List<BaseItem> {
            itemData.clear()

            // With no user contact the list is returned empty, without even the logout row.
            val user = UserHelper.getUserContact() ?: return itemData

            // Only the first matching branch runs, and every branch then falls through to the
            // logout row added last. For example, an agent-app user whose code passes
            // isSingaporeCode gets feedback, possibly verify, then logout, and none of the
            // Singapore items.
            if (ServerEnvironmentConfig.isCarroAgentApp()) {
                itemData.add(ActionItem(R.string.item_feedback, ActionItem.ACTION_FEEDBACK))

                // Verification is offered only to active, unverified users who have not already
                // requested it.
                if (user.isActive && !user.isVerified && !user.hasRequestVerification) {
                    itemData.add(ClassItem(R.string.item_verify_account, AccountVerificationActivity_::class.java))
                }

            } else if (isSingaporeCode(user.countryCode)) {
                itemData.add(ClassItem(R.string.item_review, ReviewListActivity_::class.java))

                // The About row is skipped when getAboutUrl returns null.
                DefaultConfig.getAboutUrl()?.let { itemData.add(WebViewItem(R.string.item_about, it, "screen_about")) }
                itemData.add(ClassItem(R.string.item_contact_us, ContactUsActivity_::class.java))

                // A fixed fallback link is used when no FAQ URL is configured, and each country
                // branch has its own fallback.
                itemData.add(WebViewItem(R.string.item_faq, DefaultConfig.getFaqUrl()
                        ?: "https://docs.example/app-guide", "faq"))

            } else if (isThaiCode(user.getCountryCode())) {
                itemData.add(ActionItem(R.string.item_feedback, ActionItem.ACTION_FEEDBACK))
                // Points are shown through FormatUtil with an empty event string.
                itemData.add(TextItem(R.string.item_points, FormatUtil.getFormattedNumber(user.points), ""))
                itemData.add(WebViewItem(R.string.item_faq, DefaultConfig.getFaqUrl()
                        ?: "https://docs.example/app-faq", "faq"))
                itemData.add(WebViewItem(R.string.item_term, DefaultConfig.getTermsUrl(), "screen_terms"))
                itemData.add(ClassItem(R.string.item_contact_us, ContactUsActivity_::class.java))
            } else if (isIndonesiaCode(user.getCountryCode())) {
                itemData.add(ActionItem(R.string.item_feedback, ActionItem.ACTION_FEEDBACK))
                // Adds the change-role row only when permissions allow a persona change.
                setupChangeRoleItem()
                itemData.add(WebViewItem(R.string.item_faq, DefaultConfig.getFaqUrl()
                        ?: "https://docs.example/app-faq-id", "faq"))
                itemData.add(WebViewItem(R.string.item_term, DefaultConfig.getTermsUrl(), "screen_terms"))
                itemData.add(ClassItem(R.string.item_contact_us, ContactUsActivity_::class.java))
            } else {
                itemData.add(ActionItem(R.string.item_feedback, ActionItem.ACTION_FEEDBACK))

                if (user.isActive && !user.isVerified && !user.hasRequestVerification) {
                    itemData.add(ClassItem(R.string.item_verify_account, AccountVerificationActivity_::class.java))
                }
            }

            itemData.add(ActionItem(R.string.item_log_out, ActionItem.ACTION_LOGOUT))
            return itemData
        }

        private fun setupChangeRoleItem() {
            // Content falls back to an empty string when the user, preferences or persona is
            // missing.
            if (Permissions.allowedToChangePersona()) {
                itemData.add(
                        TextItem(
                                title = R.string.item_change_role,
                                content = UserHelper.getUserContact()?.appPreferences?.persona?.displayName
                                        ?: "",
                                event = ActionItem.ACTION_CHANGE_ROLE
                        )
                )
            }
        }
    }
}
