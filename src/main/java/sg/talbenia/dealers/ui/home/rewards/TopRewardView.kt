/*
 * A home-screen strip that fetches the first page of rewards and shows them in a horizontal list,
 * staying hidden until a list arrives. init hides the strip and registers a local broadcast
 * receiver whose refresh request starts a fetch. It also sets tap handlers that open the rewards
 * screen and creates the presenter. The receiver is unregistered when the view detaches. The
 * isLoading flag keeps to one fetch at a time and is cleared by the view callback the presenter
 * calls next.
 */
package sg.talbenia.dealers.ui.home.rewards

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.models.adapters.RewardItem
import sg.talbenia.dealers.models.objects.Reward
import sg.talbenia.dealers.ui.rewards.RewardsActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.PeekingLinearLayoutManager

open class TopRewardView : LinearLayout, ITopRewardView {


    @JvmField
    var rewardRecyclerView: RecyclerView? = null

    @JvmField
    var btnHomeShowAll: TextView? = null

    @JvmField
    var title: TextView? = null


    var presenter: RewardPresenter? = null
    /**
     * Set by refresh and cleared by loadRewardList, showErrorMessage, dismissLoading and
     * showEmptyState; while it is true, refresh requests are dropped.
     */
    private var isLoading: Boolean = false

    private val adapter = FastItemAdapter<RewardItem>()


    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    fun init() {
        // Hidden until setTopRewardView has a list to show, so a pending or failed first fetch
        // leaves no blank strip.
        visibility = View.GONE

        val intentFilter = IntentFilter()
        intentFilter.addAction("request_refresh_auctions_main")
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter)

        title!!.text = context.getString(R.string.rewards)
        btnHomeShowAll!!.text = context.getString(R.string.show_all)

        // Every item opens the same rewards screen, whichever reward was tapped. Returning false
        // leaves the click unconsumed for FastAdapter.
        adapter.onClickListener = { _, _, _, _ ->
           RewardsActivity_.intent(context)
                   .start()
                   .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)

            trackRewardDetail()
            false
        }

        presenter = RewardPresenter(this)
    }


    fun onShowAllClicked() {
        trackRewardShowAll()
        RewardsActivity_.intent(context)
                .start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    fun refresh() {
        if (!isLoading) {
            isLoading = true
            // Always page 1: the strip shows only the first page of rewards.
            presenter?.fetchTopRewards(1)
        }
    }


    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "request_refresh_auctions_main" -> refresh()
            }
        }
    }

    fun trackRewardShowAll(){
        // The V2 branch swallows any exception from its tracking call, so onShowAllClicked still
        // opens the rewards screen afterwards.
        if (CountryLogic.getInstance().useAuctionV2()) {
            try {
                AnalyticsHelper.getInstance().sendRudderTrack(
                        "viewed_reward_list",
                        "homepage",
                        null,
                        null,
                        null,
                        "show_all",
                        null,
                        UserHelper.getUserContact()?.countryId,
                        null,
                        "home_rewards")
            }
            catch (e: Exception){}
        }else {
            val map = HashMap<String, Any>()
            map.put("event_source", "home_rewards")
            map.put("button_label", "show_all")
            AnalyticsHelper.getInstance().track("viewed_reward_list", map)
        }
    }

    fun trackRewardDetail(){
        val map = HashMap<String, Any>()
        map.put("event_source", "home_rewards")
        AnalyticsHelper.getInstance().track("viewed_reward_detail", map)
    }

    fun setTopRewardView(rewards: List<Reward>) {

        adapter.clear()
        // A new horizontal layout manager is built on each load. Five rewards give five items,
        // each created with false; an empty list still makes the strip visible, with no items.
        val mLayoutManager = PeekingLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        for (reward in rewards) {
            adapter.add(RewardItem(reward, false))
        }

        rewardRecyclerView!!.layoutManager = mLayoutManager
        rewardRecyclerView?.adapter = adapter
        visibility = View.VISIBLE
    }

    override fun showErrorMessage(errorMessage: String?) {
        isLoading = false

    }

    override fun showLoading() {

    }


    override fun dismissLoading() {
        isLoading = false

    }

    override fun loadRewardList(rewards: List<Reward>?) {
        // A null list, which RewardPresenter passes on failure, only ends loading and keeps
        // whatever the strip showed before.
        isLoading = false
        if (rewards != null) {
            setTopRewardView(rewards)
        }
    }

    override fun showEmptyState() {
        isLoading = false

    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the registration in init, so a detached view no longer reacts to refresh
        // broadcasts.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }


}
