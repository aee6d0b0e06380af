/*
 * Builds the row of shortcut icons on the seller home page and what each one does when tapped.
 * `generate` reads the user's verification, Malaysia market code, car-selling permission and agent
 * flag once, at build time, to choose the icon set. Each icon carries a title string resource, a
 * drawable, a badge count that can change later, an optional lead tab name and a click callback.
 * Tapping an icon logs a tracking event. It then opens a page through `SellerRouterPath`, or it
 * sends a local "switch_tab" broadcast and posts an EventBus event so the seller page can show a
 * tab. Most callbacks check `isMalaysiaCode()` again when tapped, so they follow the market code
 * at click time, not the value used to build the list.
 */
package sg.talbenia.dealers.models.objects

import android.content.Context
import android.content.Intent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.SellHomeInsuranceEvent
import sg.talbenia.base.event.SellPageTabEvent
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.isMalaysiaCode
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.lead.entity.LeadStatus

/**
 * `title` and `src` are resource ids, not resolved values. `badgeCount` is a var so callers can
 * change it after the list is built. `tabName` holds a `LeadStatus` status name, and it is null
 * for the request and calculator icons.
 */
data class SellerHomeNavIcon(@StringRes val title: Int,
                             @DrawableRes val src: Int,
                             var badgeCount: Int,
                             val tabName: String? = null,
                             val onCLickListener: OnIconClickListener) {

    /**
     * A badge shows only when the count is strictly positive, so zero or a negative count hides
     * it.
     */
    fun shouldShowBadge() = badgeCount > 0

    companion object {

        /**
         * A verified Malaysian user who may not sell cars gets only two icons, calculator and
         * insurance. Every other user gets request, calculator, offers, and biddings or completed.
         * Agents get rewards inserted, and Malaysia adds records and insurance at the end.
         * Example: a Malaysian agent allowed to sell gets request, calculator, rewards, offers,
         * biddings, records, insurance, which is seven icons. A non-Malaysian non-agent gets four.
         */
        fun generate(): List<SellerHomeNavIcon> {
            // All three conditions are read once, here, so a later change in verification or
            // permission needs a new `generate` call.
            return if (UserHelper.isVerified() &&
                isMalaysiaCode() &&
                !Permissions.allowedToSellCars()
            ) {
                // In this branch the calculator always passes `canGetEstimatedPrice = true`. The
                // general branch requires both sell permission and verification.
                arrayListOf(
                        SellerHomeNavIcon(R.string.my_sell_flow_home_to_calculator, R.drawable.ic_calculator, 0,
                                onCLickListener = {
                                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_CALCULATOR,
                                            HashMap<String, String?>()
                                                    .apply {
                                                        // The contact is fetched twice. If it is null, both
                                                        // map values are null, which `HashMap<String,
                                                        // String?>` accepts.
                                                        put("name", UserHelper.getUserContact()?.name)
                                                        put("phone_number", UserHelper.getUserContact()?.phone)
                                                    }
                                    )
                                    SellerRouterPath.launchCarPriceCalculatorPage(
                                            canGetEstimatedPrice = true,
                                            pageTitle = it.getString(R.string.car_price_calculator),
                                            title = it.getString(R.string.account_pending_verification),
                                            message = it.getString(R.string.check_back_later)
                                    )
                                }
                        ),
                        SellerHomeNavIcon(R.string.my_sell_flow_home_to_insurance, R.drawable.ic_insurance, 0,
                                tabName = LeadStatus.TAB_STATUS_INSURANCE.statusName,
                                onCLickListener = {
                                    EventBus.getDefault().post(SellHomeInsuranceEvent())
                                }
                        )
                )
            } else arrayListOf(
                    SellerHomeNavIcon(R.string.my_sell_flow_home_to_request, R.drawable.ic_request, 0,
                            onCLickListener = {
                                if (isMalaysiaCode()) {
                                    // The Malaysian lead form only receives the sell permission.
                                    // Verification is not passed here.
                                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_REQUEST)
                                    SellerRouterPath.launchLeadFormMYPage(Permissions.allowedToSellCars())
                                } else {
                                    // Outside Malaysia the ID tracker and ID lead form are used.
                                    // Offers need both permission and verification, and the
                                    // estimate is turned off with a proposed price of 0.
                                    IDEventTrackHelper.sendTrackEvent(IDEventTrack.CLICKED_GET_AN_OFFER)
                                    SellerRouterPath.launchLeadFormIDPage(
                                            canGetOffers = Permissions.allowedToSellCars() && UserHelper.isVerified(),
                                            canGetEstimatedPrice = false,
                                            proposedPrice = 0,
                                            pageTitle = it.getString(R.string.lead_form_title),
                                            title = it.getString(R.string.account_pending_verification),
                                            message = it.getString(R.string.check_back_later_to_request)
                                    )
                                }
                            }
                    ),
                    SellerHomeNavIcon(R.string.my_sell_flow_home_to_calculator, R.drawable.ic_calculator, 0,
                            onCLickListener = {
                                MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_CALCULATOR,
                                        HashMap<String, String?>()
                                                .apply {
                                                    // Same tracking payload as the calculator in the
                                                    // restricted branch, built the same way from the
                                                    // current contact.
                                                    put("name", UserHelper.getUserContact()?.name)
                                                    put("phone_number", UserHelper.getUserContact()?.phone)
                                                }
                                )
                                SellerRouterPath.launchCarPriceCalculatorPage(
                                        canGetEstimatedPrice = Permissions.allowedToSellCars() && UserHelper.isVerified(),
                                        pageTitle = it.getString(R.string.car_price_calculator),
                                        title = it.getString(R.string.account_pending_verification),
                                        message = it.getString(R.string.check_back_later)
                                )
                            }
                    ),
                    SellerHomeNavIcon(R.string.my_sell_flow_home_to_offers,
                            R.drawable.ic_offers,
                            0,
                            if (isMalaysiaCode()) LeadStatus.TAB_STATUS_OFFERS.statusName else LeadStatus.TAB_STATUS_ACCEPT_OFFERS.statusName,
                            onCLickListener = {
                                val (status, resId) =
                                        if (isMalaysiaCode()) {
                                            // The pair gives the status sent as "seller_cate" and
                                            // the tab index sent in `SellPageTabEvent`. Malaysia
                                            // uses offers with index 0. Otherwise accepted offers
                                            // use index 1.
                                            MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_OFFERS)
                                            LeadStatus.TAB_STATUS_OFFERS.statusName to 0
                                        } else {
                                            // The ID event `CLICK_HOME_OFFERS` is shared with the
                                            // completed icon, which sends "completed" instead of
                                            // "pending".
                                            IDEventTrackHelper.sendTrackEvent(IDEventTrack.CLICK_HOME_OFFERS,
                                                    HashMap<String, String>().apply {
                                                        put("status", "pending")
                                                    })
                                            LeadStatus.TAB_STATUS_ACCEPT_OFFERS.statusName to 1
                                        }
                                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("switch_tab").apply {
                                    // The tab resource id goes under the same key as the intent
                                    // action. The lead status goes under "seller_cate". Only
                                    // receivers registered with `LocalBroadcastManager` in this
                                    // process get it, and the EventBus post follows the broadcast.
                                    putExtra("switch_tab", R.id.action_tab_my_cars)
                                    putExtra("seller_cate", status)
                                })
                                EventBus.getDefault().post(SellPageTabEvent(resId))
                            }
                    ),
                    SellerHomeNavIcon(
                            if (isMalaysiaCode()) R.string.my_sell_flow_home_to_biddings else R.string.sell_flow_home_to_completed,
                            if (isMalaysiaCode()) R.drawable.ic_biddings else R.drawable.ic_records,
                            0,
                            if (isMalaysiaCode()) LeadStatus.TAB_STATUS_BIDDINGS.statusName else LeadStatus.TAB_STATUS_COMPLETED.statusName,
                            onCLickListener = {
                                val (status, resId) =
                                        if (isMalaysiaCode()) {
                                            // Malaysia picks biddings with index 0. Otherwise
                                            // completed uses index 2, so the title, icon, tab name
                                            // and this pair all switch on the same market check.
                                            MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_BIDDINGS)
                                            LeadStatus.TAB_STATUS_BIDDINGS.statusName to 0
                                        } else {
                                            IDEventTrackHelper.sendTrackEvent(IDEventTrack.CLICK_HOME_OFFERS,
                                                    HashMap<String, String>().apply {
                                                        put("status", "completed")
                                                    })
                                            LeadStatus.TAB_STATUS_COMPLETED.statusName to 2
                                        }
                                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("switch_tab").apply {
                                    putExtra("switch_tab", R.id.action_tab_my_cars)
                                    putExtra("seller_cate", status)
                                })
                                EventBus.getDefault().post(SellPageTabEvent(resId))
                            }),
            ).apply {
                // Inserting at index 2 puts rewards between calculator and offers. This relies on
                // the base list always starting with request and calculator. Rewards always posts
                // tab index 1.
                if (UserHelper.isMYAgent()) this.add(2, SellerHomeNavIcon(
                        R.string.my_sell_flow_home_to_rewards,
                        R.drawable.ic_rewards,
                        0,
                        LeadStatus.TAB_STATUS_AGENT_REWARDS.statusName,
                        onCLickListener = {
                            MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_REWARDS)
                            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("switch_tab").apply {
                                putExtra("switch_tab", R.id.action_tab_my_cars)
                                putExtra("seller_cate", LeadStatus.TAB_STATUS_AGENT_REWARDS.statusName)
                            })
                            EventBus.getDefault().post(SellPageTabEvent(1))
                        }))
                // Records and insurance are appended after the rewards insertion, so they always
                // end the list in Malaysia.
                if (isMalaysiaCode()) {
                    // Records uses the same broadcast and EventBus steps as offers, with a fixed
                    // status and tab index 1.
                    this.add(SellerHomeNavIcon(R.string.my_sell_flow_home_to_records, R.drawable.ic_records, 0,
                            LeadStatus.TAB_STATUS_RECORDS.statusName,
                            onCLickListener = {
                                MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_RECORDS)
                                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("switch_tab").apply {
                                    putExtra("switch_tab", R.id.action_tab_my_cars)
                                    putExtra("seller_cate", LeadStatus.TAB_STATUS_RECORDS.statusName)
                                })
                                EventBus.getDefault().post(SellPageTabEvent(1))
                            }))
                    // Insurance only posts `SellHomeInsuranceEvent`. It sends no tracking event
                    // and no tab broadcast.
                    this.add(SellerHomeNavIcon(R.string.my_sell_flow_home_to_insurance, R.drawable.ic_insurance, 0,
                            tabName = LeadStatus.TAB_STATUS_INSURANCE.statusName,
                            onCLickListener = {
                                EventBus.getDefault().post(SellHomeInsuranceEvent())
                            }
                    ))
                }

            }
        }
    }

    /**
     * As a `fun interface` it can be given as a lambda. The Context is used for `getString` and
     * `LocalBroadcastManager.getInstance`.
     */
    fun interface OnIconClickListener {
        fun onClick(context: Context)
    }
}
