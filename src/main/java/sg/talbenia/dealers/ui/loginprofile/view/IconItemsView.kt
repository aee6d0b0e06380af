/*
 * Fills a one-row grid of profile shortcut icons from ProfileConfig and handles their clicks.
 * mRecyclerView and divider are lateinit and must be assigned before init reads them. init adds
 * every config item to a FastItemAdapter, then uses the user's role and bid permission to decide
 * whether to remove the my-cars entry. A click runs the item's action or, failing that, opens its
 * activity with a slide transition. Bids and uploads clicks are tracked first.
 */
package sg.talbenia.dealers.ui.loginprofile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.ProfileConfig
import sg.talbenia.dealers.models.adapters.ProfileIconItem
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isSingaporeCode

 open class IconItemsView : LinearLayout {

    lateinit var mRecyclerView: RecyclerView
    private var girdManager: GridLayoutManager? = null
    private var itemData: List<ProfileConfig.IconItem>? = null
    /**
     * Created along with the view, so each init call appends to the items already in it.
     */
    private val adapter = FastItemAdapter<ProfileIconItem>()
    lateinit var divider: View

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Initial data for IconItems view
     */
    fun init() {
        itemData = ProfileConfig.generateIconItemData()
        // When the config is empty or null, the divider keeps its current visibility and the
        // recycler gets no adapter or layout manager.
        if (itemData.isNullOrEmpty())
            return
        divider.visibility = View.VISIBLE
        itemData?.forEach {
            adapter.add(ProfileIconItem(it))
        }
        if (UserHelper.getUserContact()?.roleDisplayName != "Guest" && Permissions.allowedToAwardBid() == true && adapter.adapterItemCount > 1) {
            adapter.itemAdapter.adapterItems.forEachIndexed { index, profileIconItem ->
                profileIconItem.title?.toInt()
            }
        } else if (UserHelper.getUserContact()?.roleDisplayName == "Guest" && Permissions.allowedToAwardBid() != true) {
            // Guests without award-bid permission lose the my-cars entry. Indices are walked from
            // last to first so a removal never shifts an index not yet visited: with my-cars at 0
            // and 2, removing 2 first leaves 0 valid.
            adapter.itemAdapter.adapterItems.withIndex().reversed().forEach { (index, profileIconItem) ->
                when (profileIconItem.title) {
                    R.string.my_cars_title -> {
                        adapter.remove(index)
                    }
                    else -> {
                    }
                }
            }

        } else if (UserHelper.getUserContact()?.roleDisplayName != "Guest" && Permissions.allowedToAwardBid() == false && adapter.adapterItemCount == 1) {
            adapter.itemAdapter.adapterItems.withIndex().reversed().forEach { (index, profileIconItem) ->
                when (profileIconItem.title) {
                    R.string.my_cars_title -> {
                        adapter.remove(index)
                    }
                    else -> {
                    }
                }
            }
        }

        // An action takes priority over clazz, and an item with neither does nothing. Returning
        // true marks the click as handled.
        adapter.setOnClickListener { _, _, item, _ ->
            when {
                item.action != null -> {
                    item.action?.execute(this@IconItemsView.context)
                }
                item.clazz != null -> {

                    val attachedView = this@IconItemsView
                    // The activity is matched by its simple name as a string, so renaming the
                    // class silently stops this tracking.
                    if (item.clazz?.simpleName == "MyBidsActivity_") {
                        // Singapore contacts are tracked through Genie and all others through
                        // Rudder. Uploads are tracked only through Rudder.
                        if (isSingaporeCode(UserHelper.getUserContact()?.countryCode)) {
                            GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_MY_BIDS)
                        } else {
                            sendRudderTrack("clicked_my_bids", "my_bids")
                        }
                    } else if (item.clazz?.simpleName == "YourAuctionActivity_") {
                        sendRudderTrack("clicked_my_uploads", "my_uploads")
                    }
                    attachedView.context.startActivity(Intent(attachedView.context, item.clazz))
                    (attachedView.context as Activity).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }
            true
        }
        // The span count comes from the config size, not the adapter size after removal. For
        // example, 3 config items with my-cars removed show 2 icons in 3 columns.
        girdManager = itemData?.size?.let {
            GridLayoutManager(context, it)
        }
        mRecyclerView.layoutManager = girdManager
        mRecyclerView.adapter = adapter
    }

    private fun sendRudderTrack(eventName: String, button: String) {
        // Any exception from analytics is swallowed, so tracking cannot break the click that
        // called it.
        try {
            AnalyticsHelper.getInstance().sendRudderTrack(eventName, "profile", null, null, null, button, null, UserHelper.getUserContact()?.countryId, null, null)
        } catch (e: Exception) {
        }
    }

}
