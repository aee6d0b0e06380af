/*
 * A floating action button that expands into two sub-actions: a car price calculator and a quote
 * or lead request. The open or closed state lives in isOpenMenu. Only displayMenu changes it,
 * which also shows or hides both sub-action layouts. rotateFloatingButton then reads the state to
 * recolor the main button, so it must run after displayMenu. Each sub-action acts only while the
 * menu is open: it sends an analytics event, closes the menu, and routes to a page with a
 * selling-permission flag.
 */
package sg.talbenia.seller.ui.sell.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.extensions.getResourceDrawable
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ViewSellPageFloatingActionBinding

class SellPageFloatingActionView : RelativeLayout {

    /**
     * Set by initView, which every constructor calls, so it is null only while the view is being
     * constructed.
     */
    private var binding: ViewSellPageFloatingActionBinding? = null
    private var isOpenMenu = false

    constructor(context: Context) : super(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // and bind then resolves them from it.
        binding = ViewSellPageFloatingActionBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_sell_page_floating_action, this))

        binding?.floatingActionAdd?.setOnClickListener {
            // The toggle runs first so that rotateFloatingButton sees the new state.
            if (isOpenMenu) displayMenu(false) else displayMenu(true)
            rotateFloatingButton()
        }

        //open price calculator page
        binding?.floatingActionCalculator?.setOnClickListener {
            // Clicks while the menu is closed do nothing.
            if (isOpenMenu) {
                val eventProperties : HashMap<String, Any?> = HashMap(2)
                eventProperties["name"] = UserHelper.getUserContact()?.name
                eventProperties["phone_number"] = UserHelper.getUserContact()?.phone

                MYEventTrackHelper.sendTrackEvent(
                    trackEventType = MyEventTrack.CLICKED_FAB_CAR_PRICE_CALCULATOR,
                    props = eventProperties
                )
                displayMenu(false)
                rotateFloatingButton()

                // Both selling permission and account verification are required; the two
                // pending-verification strings are passed to the page alongside the flag.
                val allowedToSell = Permissions.allowedToSellCars() && UserHelper.isVerified()
                SellerRouterPath.launchCarPriceCalculatorPage(
                    allowedToSell,
                    context.getString(R.string.car_price_calculator),
                    context.getString(R.string.account_pending_verification),
                    context.getString(R.string.check_back_later)
                )
            }
        }

        binding?.floatingActionQuote?.setOnClickListener {
            if (isOpenMenu) {
                displayMenu(false)
                rotateFloatingButton()
                //check market
                if(UserHelper.isMYAgent()){
                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_FAB_REQUEST_A_QUOTE)
                    val allowedToSell = Permissions.allowedToSellCars()
                    SellerRouterPath.launchLeadFormMYPage(allowedToSell)
                }else{
                    IDEventTrackHelper.sendTrackEvent(IDEventTrack.CLICKED_GET_AN_OFFER)
                    val allowedToSell = Permissions.allowedToSellCars() && UserHelper.isVerified()

                    //open Lead form ID
                    SellerRouterPath.launchLeadFormIDPage(allowedToSell, false,0,
                        context.getString(R.string.sell_page_request_quote),
                        context.getString(R.string.account_pending_verification),
                        context.getString(R.string.check_back_later_to_request))
                }
            }
        }

    }



    /**
     * The state is stored before the visibility changes, so rotateFloatingButton reads the value
     * just set.
     */
    private fun displayMenu(display: Boolean) {
        isOpenMenu =  display

        binding?.layoutFloatingActionCalculator?.visibility = if (display) View.VISIBLE else View.GONE
        binding?.layoutFloatingActionQuote?.visibility = if (display) View.VISIBLE else View.GONE
    }



    private fun rotateFloatingButton() {
        binding?.floatingActionAdd?.let {button->

            val color = if (isOpenMenu)
                // The colors swap between states: open gives a secondColorPrimary icon on a
                // colorSecondaryLight background, and closed gives a white icon on a
                // secondColorPrimary background.
                getResourceColor(button.context, R.color.secondColorPrimary)
            else
                Color.WHITE

            // A new drawable is fetched on each call and tinted; if it is null, the icon stays
            // unchanged.
            getResourceDrawable(button.context, R.drawable.ic_floating_action_add)?.let {
                it.setTint(color)
                button.setImageDrawable(it)
            }

            // A single empty state set matches every state, so one background color applies
            // whether pressed, focused or disabled.
            button.backgroundTintList = ColorStateList(arrayOf(IntArray(1)),
                intArrayOf(if (isOpenMenu) {
                    getResourceColor(button.context, R.color.colorSecondaryLight)
                } else {
                    getResourceColor(button.context, R.color.secondColorPrimary)
                }))
        }
    }

}
