/*
 * A home-screen layout that reveals and wires two optional menu entries for Singapore users only.
 * init must run after usedCarMenu and depreciationCalcMenu are assigned. It returns early for
 * other countries, leaving both entries at their layout visibility. The used-car entry also needs
 * the partner and dealer auctions permission and switches tabs through a local broadcast. The
 * depreciation entry always opens its calculator screen, and both clicks send a tracking event
 * before acting.
 */
package sg.talbenia.dealers.ui.home.menu

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.HomeMenuItem
import sg.talbenia.dealers.ui.depreciation_calculation.DepreciationCalculationActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isSingaporeCode

open class HomeMenuView : LinearLayout {

	/**
	 * Exposed as a plain field so it can be assigned directly; if it is left null, init skips this
	 * entry silently.
	 */
	@JvmField
	var usedCarMenu: HomeMenuItem? = null
	@JvmField
	var depreciationCalcMenu: HomeMenuItem? = null

	/**
	 * Re-read on every access; open so a subclass can supply a different user.
	 */
	protected open val user: User?
		get() = UserHelper.getUserContact()

	open fun init() {
		val user = user
		// A missing user passes a null country code to isSingaporeCode.
		if (!isSingaporeCode(user?.countryCode)) {
			return
		}
		if (Permissions.allowedToPartnerAndDealersAuctions()) {
			usedCarMenu?.apply {
				visibility = View.VISIBLE
				setClickListener(View.OnClickListener {
					sendTrack("viewed_used_cars", "used_car_auctions")
					// The action string is also used as the extra key for the target tab id;
					// HomePopularCategoryView sends the same extras for non-Indonesian users.
					val intent = Intent("switch_tab")
					intent.putExtra("switch_tab", R.id.action_tab_my_cars)
					intent.putExtra("inner_tab_position", 1000)
					val bm = LocalBroadcastManager.getInstance(context)
					bm.sendBroadcast(intent)
				})
			}

		}
		// Unlike the used-car entry, this one needs no permission beyond the Singapore check.
		depreciationCalcMenu?.apply {
			visibility = View.VISIBLE
			setClickListener(View.OnClickListener {
				sendTrack("viewed_depre_calculator", "depreciation_calculator")
				DepreciationCalculationActivity_.intent(context).start()
						.withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
			})
		}
	}

	/**
	 * Only the event name and button key vary; the screen is fixed to "homepage" and every other
	 * slot is null.
	 */
	private fun sendTrack(eventName: String, buttonKey: String) {
		AnalyticsHelper.getInstance().sendRudderTrack(
				eventName,
				"homepage",
				null,
				null,
				null,
				buttonKey,
				null,
				null,
				null,
				null
		)
	}

	/**
	 * These constructors support both creation in code and inflation from XML.
	 */
	constructor(context: Context?) : super(context)

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

}
