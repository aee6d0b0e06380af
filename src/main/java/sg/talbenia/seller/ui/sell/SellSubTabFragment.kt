/*
 * Shows a seller's lead-status tabs (a SellCarStatusHorizontal bar) in step with a ViewPager
 * holding one listing fragment per status, and carries out offer-reject, counter-offer-reject and
 * inspection-booking requests that arrive as EventBus events. Statuses come either from the
 * constructor entity, through generateSecondStatus, or from SellListingViewModel.leadStatusStore,
 * through initLeadStatusListener. Both paths refill the shared sellCarStatusModels and fragments
 * lists, which the tab bar and MyAdapter read. A sticky SellPageSubTabEvent that arrives before
 * any tab exists is parked and replayed once the tabs are built. Tab switches requested by events
 * go through a main-thread Handler, which then selects the tab and asks for fresh status counts.
 */
package sg.talbenia.seller.ui.sell

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.xtoast.XToast

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.HttpException

import sg.talbenia.base.event.FormSubmitSuccessEvent
import sg.talbenia.base.event.SellPageSubTabEvent
import sg.talbenia.base.event.SellerBadgeNumberEvent
import sg.talbenia.base.route.FormType
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.base.utils.isMalaysiaCode
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.components.model.SellCarStatusModel
import sg.talbenia.components.view.CommonToast
import sg.talbenia.components.view.SellCarStatusHorizontal
import sg.talbenia.components.view.top.ISellCarStatusLayout
import sg.talbenia.dealers.trackevent.EventTrackEvent
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.lib_network.lead.entity.LeadStatus
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.FragmentSellCarBinding
import sg.talbenia.seller.dialog.IDRejectOfferDialog
import sg.talbenia.seller.dialog.MYRejectCounterOfferDialog
import sg.talbenia.seller.dialog.MYRejectLeadOfferDialog
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.entity.event.GuideListScheduleEvent
import sg.talbenia.seller.entity.event.InspectionBookingEvent
import sg.talbenia.seller.entity.event.OfferRejectEvent
import sg.talbenia.seller.entity.event.RefreshListEvent
import sg.talbenia.seller.entity.event.RejectCounterOfferRequestEvent
import sg.talbenia.seller.entity.event.RejectLeadOfferRequestEvent
import sg.talbenia.seller.entity.event.SellTobNavEvent

/**
 * The constructor entity picks the data source: if it has at least one status, the tabs are built
 * from it directly, and if it is null or empty, they are fetched through the view model. A
 * non-null entity also gates the reject handlers, which return unless the event's status name is
 * one of its statuses.
 */
class SellSubTabFragment(private var mMyLeadStatusEntity: MYLeadStatusEntity ?= null) : Fragment() {

    private var _binding: FragmentSellCarBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView, because the getter throws a
     * NullPointerException once _binding has been set back to null.
     */
    private val binding get() = _binding!!

     /**
      * Pages shown by MyAdapter. sellCarStatusModels gets an entry only when getContentOfCountry
      * returns non-null, but this list gets one per status, so the two line up by index only when
      * every status has content.
      */
     private var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Tab models shown in the status bar. They are cleared and rebuilt on every status load, and
     * switchSellNavEvent treats an empty list as "tabs not built yet".
     */
    private val sellCarStatusModels = mutableListOf<SellCarStatusModel>()

    private lateinit var sellListingViewModel: SellListingViewModel

    private var sellCarStatusHorizontal: SellCarStatusHorizontal? = null

    /**
     * Holds a SellPageSubTabEvent that arrived while sellCarStatusModels was empty. It is replayed
     * and set back to null right after the tabs are built.
     */
    private var sellPageSubTabEvent: SellPageSubTabEvent? = null

    private var progressDialog: MaterialDialog? = null
    /**
     * Copied from the event's isToast in switchSellNavEvent and reset as soon as the toast is
     * shown, so a single event produces at most one toast.
     */
    private var submitSuccessToast = false
    private var myRejectLeadOfferDialog: MYRejectLeadOfferDialog? = null
    private var myRejectCounterOfferDialog: MYRejectCounterOfferDialog? = null
    private var idRejectOfferDialog: IDRejectOfferDialog? = null
    /**
     * Written by showDialogReject and read by requestReject, so a reject request always uses the
     * id from the most recently opened dialog, and 0 if none was opened.
     */
    private var rejectId: Int = 0
    /**
     * When true, a successful status load only refreshes labels, counts and badges on the existing
     * tabs, and keeps the pages and the current page.
     */
    private var refreshTopNav = false
    private var rejectCarPlate: String?= null
    private var rejectStatusName: String? = null
    private var rejectReasonName: String? = null
    /**
     * Set from the event's isRefresh in switchSellNavEvent and reset to false in
     * refreshFromHomepage.
     */
    private var submitSuccessRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for the same instance when the view is recreated. Registration here is paired with
        // unregistration in onDestroyView, so subscriptions follow the view lifecycle. A sticky
        // SellPageSubTabEvent is delivered during this call, before any tab exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        sellListingViewModel = ViewModelProvider(this, SellListingViewModelFactory).get(SellListingViewModel::class.java)

        _binding = FragmentSellCarBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val userContact = UserHelper.getUserContact()
        // Only one reject dialog is created, chosen by isMalaysiaCode; the other stays null, which
        // is why the handlers reach them through ?. calls.
        if (userContact?.countryCode.isMalaysiaCode()) {
            myRejectLeadOfferDialog = MYRejectLeadOfferDialog(requireContext())
        } else {
            idRejectOfferDialog = IDRejectOfferDialog(requireContext())
        }

        // Reset for each new view, so that the first successful status load rebuilds the pages
        // instead of only updating counts.
        refreshTopNav = false

        // With this behavior only the visible page reaches RESUMED and the others stop at STARTED.
        // The offscreen limit of 5 keeps up to five pages on each side alive.
        mAdapter = MyAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        binding.viewPageNav.offscreenPageLimit = 5

        binding.viewPageNav.adapter = mAdapter

        // A swipe is reported to tracking and mirrored in the tab bar.
        // sellCarStatusModels[position] assumes that page and tab indices match.
        binding.viewPageNav.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                sendTrack(position)
                sellCarStatusHorizontal?.defaultSelected(sellCarStatusModels[position])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        sellCarStatusHorizontal = binding.layoutSellerState

        // A null entity, a null list and an empty list all give 0 and take the fetch path.
        val statusSize = mMyLeadStatusEntity?.status?.size ?: 0
        if (statusSize > 0){
            generateSecondStatus(mMyLeadStatusEntity?.status)
        } else {
            // The observer is attached first, and getLeadStatusInfo then starts the request whose
            // result it handles.
            initLeadStatusListener()
            sellListingViewModel.getLeadStatusInfo()
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so a permission change since the last visit shows up when
        // the user returns.
        binding.layoutFloatingAction.visibility = if (Permissions.allowedToSellCars()) View.VISIBLE else View.GONE
    }

    private fun initLeadStatusListener(){
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never touches a null binding.
        sellListingViewModel.leadStatusStore.observe(viewLifecycleOwner, {
            when(it.state) {
                ViewState.Loading.state -> {

                }
                ViewState.Success.state -> {
                    val leadStatusList = it.leadStatusResultEntity?.data
                    sellCarStatusModels.clear()
                    // This count-only path runs after refreshTopNav(SellTobNavEvent) re-requests
                    // statuses. updateView keeps the current pager position, so the user stays on
                    // the same page.
                    if (refreshTopNav){
                        leadStatusList?.let {
                            for(leadStatus in leadStatusList){

                                // Badge counts are posted for the pending-offers, offers and
                                // accepted-offers statuses only, on both the refresh path and the
                                // rebuild path.
                                if (leadStatus.name == LeadStatus.OFFERS_STATUS_PENDING.statusName ||
                                    leadStatus.name == LeadStatus.TAB_STATUS_OFFERS.statusName ||
                                    leadStatus.name == LeadStatus.TAB_STATUS_ACCEPT_OFFERS.statusName){
                                    EventBus.getDefault().post(SellerBadgeNumberEvent( leadStatus.count ,leadStatus.name))
                                }

                                leadStatus.display_name.getContentOfCountry()?.let{ content ->
                                    sellCarStatusModels.add(
                                        SellCarStatusModel(content, leadStatus.count, leadStatus.url, leadStatus.name)
                                    )
                                }
                            }
                            sellCarStatusHorizontal?.updateView(sellCarStatusModels, binding.viewPageNav.currentItem)
                        }
                        // Leaves the observer early, so on refresh neither the fragments nor the
                        // tab listener are rebuilt.
                        return@observe
                    }
                    // Full rebuild: in this path every page is a SellLeadListingFragment, whatever
                    // the status name is.
                    fragments.clear()
                    leadStatusList?.let {
                        for(leadStatus in leadStatusList){

                            if (leadStatus.name == LeadStatus.OFFERS_STATUS_PENDING.statusName ||
                                leadStatus.name == LeadStatus.TAB_STATUS_OFFERS.statusName ||
                                leadStatus.name == LeadStatus.TAB_STATUS_ACCEPT_OFFERS.statusName){
                                EventBus.getDefault().post(SellerBadgeNumberEvent( leadStatus.count ,leadStatus.name))
                            }

                            leadStatus.display_name.getContentOfCountry()?.let{ content ->
                                sellCarStatusModels.add(
                                    SellCarStatusModel(content, leadStatus.count, leadStatus.url, leadStatus.name)
                                )
                            }

                            fragments.add(SellLeadListingFragment(leadStatus))
                        }
                    }
                    mAdapter?.notifyDataSetChanged()

                    sellCarStatusHorizontal?.let { sellCarStatusHomeScreen ->
                        sellCarStatusHomeScreen.inflateInfo(sellCarStatusModels)
                        // A new listener is added every time this path runs. Tapping a tab moves
                        // the pager, and any tab other than the first may show a guide toast.
                        sellCarStatusHomeScreen.addTabSelectedChangeListener(
                            object :
                                ISellCarStatusLayout.OnTabSelectedListener<SellCarStatusModel> {
                                override fun onTabSelectedChange(
                                    index: Int,
                                    prevInfo: SellCarStatusModel?,
                                    nextInfo: SellCarStatusModel
                                ) {
                                    binding.viewPageNav.currentItem = index
                                    if (index > 0){
                                        showGuideView(index)
                                    }
                                }
                            })
                        // Selects the first tab. If getContentOfCountry returned null for every
                        // status, the list is empty and this index access throws.
                        sellCarStatusHomeScreen.defaultSelected(sellCarStatusModels[0])
                    }
                    // Replays a sticky tab switch that arrived before the tabs existed. It is
                    // removed from EventBus so the next registration does not deliver it again.
                    sellPageSubTabEvent?.let {
                        switchSellNavEvent(it)
                        EventBus.getDefault().removeStickyEvent(SellPageSubTabEvent::class.java)
                        sellPageSubTabEvent = null
                    }

                }
                ViewState.Error.state -> {

                }
            }
        })
    }

    /**
     * Builds the tabs from the constructor entity without any network call. The page type follows
     * the status name: "biddings" gives SellAuctionListingFragment, "agent_rewards" gives
     * SellAgentRewardsFragment, and any other name gives SellLeadListingFragment. A null list
     * returns at once and leaves the tab bar empty.
     */
    private fun generateSecondStatus(list : ArrayList<LeadStatusEntity>?){
        if (list == null){
            return
        }

        sellCarStatusModels.clear()
        fragments.clear()
        for(leadStatus in list){
            var fragment: Fragment
            val name = leadStatus.name
            leadStatus.display_name.getContentOfCountry()?.let{ content ->
                sellCarStatusModels.add(
                 SellCarStatusModel(content, leadStatus.count, leadStatus.url, leadStatus.name)
                )
            }

            fragment = when(name){
                "biddings" -> {
                    SellAuctionListingFragment(leadStatus)
                }

                "agent_rewards" -> {
                    SellAgentRewardsFragment(leadStatus)
                }
                else -> {
                    SellLeadListingFragment(leadStatus)
                }
            }
            fragments.add(fragment)
        }

        mAdapter?.notifyDataSetChanged()

        sellCarStatusHorizontal?.let { sellCarStatusHomeScreen ->
            sellCarStatusHomeScreen.inflateInfo(sellCarStatusModels)
            sellCarStatusHomeScreen.addTabSelectedChangeListener(
                object :
                    ISellCarStatusLayout.OnTabSelectedListener<SellCarStatusModel> {
                    override fun onTabSelectedChange(
                        index: Int,
                        prevInfo: SellCarStatusModel?,
                        nextInfo: SellCarStatusModel
                    ) {
                        binding.viewPageNav.currentItem = index
                        if (index > 0){
                            showGuideView(index)
                        }
                    }
                })
            sellCarStatusHomeScreen.defaultSelected(sellCarStatusModels[0])
        }
        sellPageSubTabEvent?.let {
            switchSellNavEvent(it)
            EventBus.getDefault().removeStickyEvent(SellPageSubTabEvent::class.java)
            sellPageSubTabEvent = null
        }
    }

    /**
     * Public entry for refreshing the tab labels and counts from outside while keeping the current
     * page. A null list is ignored and the fragments are not touched.
     */
    fun updateTopNav(leadStatusEntityList : ArrayList<LeadStatusEntity>?){
        leadStatusEntityList?.let {
            sellCarStatusModels.clear()
            for (leadStatus in leadStatusEntityList){
                leadStatus.display_name.getContentOfCountry()?.let{ content ->
                    sellCarStatusModels.add(
                        SellCarStatusModel(content, leadStatus.count, leadStatus.url, leadStatus.name)
                    )
                }
            }
            sellCarStatusHorizontal?.updateView(sellCarStatusModels, binding.viewPageNav.currentItem)
        }
    }

    /**
     * Shows a one-time guide toast for the tab at index, and does nothing under isMalaysiaCode.
     * The saved flag is cleared before the toast shows, so it appears once. For example, a pending
     * tab with badgeCount 3 and guideListSchedule still true shows the schedule guide for 1500 ms
     * and saves the flag as false, so later calls show nothing. An index outside
     * sellCarStatusModels throws.
     */
    internal fun showGuideView(index: Int){
        val userContact = UserHelper.getUserContact()
        if (userContact?.countryCode.isMalaysiaCode()) {
            return
        }
        val name = sellCarStatusModels[index].name
        if (name == LeadStatus.OFFERS_STATUS_PENDING.statusName){
            if (DefaultConfig.guideListSchedule && sellCarStatusModels[index].badgeCount > 0 ){
                DefaultConfig.saveGuide("guide_list_schedule", false)
                XToast<XToast<*>>(activity)
                    .setView(R.layout.guide_list_schedule)
                    .setDuration(1500)
                    .setGravity(Gravity.TOP)
                    .show()
            }
        } else if (name == LeadStatus.TAB_STATUS_OFFERS.statusName){
            if (DefaultConfig.guideListAccept && sellCarStatusModels[index].badgeCount > 0 ){
                DefaultConfig.saveGuide("guide_list_accept", false)
                XToast<XToast<*>>(activity)
                    .setView(R.layout.guide_list_accept)
                    .setDuration(1500)
                    .setGravity(Gravity.TOP)
                    .show()
            }

        }
    }

    /**
     * Does nothing unless the constructor entity was given and has the event's status. The
     * observer is attached only when the LiveData has none, so repeated events reuse the first
     * observer. It is bound to the fragment's lifecycle, not the view's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestRejectCounterOffer(event: RejectCounterOfferRequestEvent) {
        // The elvis return covers a null entity, a null status list and no status with the
        // event's name.
        val selectedRejectedLeadStatus = mMyLeadStatusEntity?.status?.firstOrNull {
            it.name == event.statusName
        } ?: return

        sellListingViewModel.rejectCounterOffer(event.id)
        sellListingViewModel.rejectCounterOffer.takeIf { !it.hasObservers() }?.observe(this, {
            when(it.state) {
                ViewState.Loading.state -> {
                    showLoading()
                }
                // On success the reject toast is shown, FormSubmitSuccessEvent is posted, and the
                // offers tab list is asked to reload.
                ViewState.Success.state -> {
                    dismissLoading()
                    CommonToast.showToastWithDetail(
                        requireActivity(),
                        getString(R.string.toast_success_reject),
                        getString(R.string.toast_reject_counter_offer_information)
                    )
                    EventBus.getDefault()
                        .post(FormSubmitSuccessEvent(FormType.REJECTED_COUNTER_OFFER.type))
                    EventBus.getDefault().post(RefreshListEvent(LeadStatus.TAB_STATUS_OFFERS.statusName))
                }
                ViewState.Error.state -> {
                    dismissLoading()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDialogReject(offerRejectEvent: OfferRejectEvent) {
        // Unlike the counter-offer handler, a null entity lets the flow continue; only a non-null
        // entity without a matching status stops it.
        if (mMyLeadStatusEntity != null) {
            val selectedRejectedLeadStatus = mMyLeadStatusEntity?.status?.firstOrNull {
                it.name == offerRejectEvent.statusName
            }?: return
        }

        val userContact = UserHelper.getUserContact()
        if (userContact?.countryCode.isMalaysiaCode()) {
            // The id is stored so that the later RejectLeadOfferRequestEvent, which requestReject
            // handles, rejects the same lead.
            rejectId = offerRejectEvent.id
            myRejectLeadOfferDialog?.showReject(offerRejectEvent.statusName, offerRejectEvent.targetPrice ?: "" )
        } else {
            rejectId = offerRejectEvent.id
            rejectStatusName = offerRejectEvent.statusName
            rejectCarPlate = offerRejectEvent.carPlate

            // The observer attached on the first event is reused for later ones, so it reads
            // rejectStatusName from the field rather than from the event, and always shows the
            // latest event's status.
            sellListingViewModel.getRejectReasonInfo()
            sellListingViewModel.rejectReason.takeIf { !it.hasObservers() }?.observe(this, {
                when(it.state) {
                    ViewState.Loading.state -> {
                        showLoading()
                    }
                    ViewState.Success.state -> {
                        dismissLoading()
                        // Both !! assertions throw if the status name is null or the reason list
                        // is missing.
                        idRejectOfferDialog?.showReject(rejectStatusName!!, it.leadStatusResultEntity?.data!!)
                    }
                    ViewState.Error.state -> {
                        dismissLoading()
                    }
                }
            })
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestReject(rejectLeadOfferRequestEvent: RejectLeadOfferRequestEvent) {
        if (mMyLeadStatusEntity != null) {
            val selectedRejectedLeadStatus = mMyLeadStatusEntity?.status?.firstOrNull {
                it.name == rejectLeadOfferRequestEvent.statusName
            }?:return
        }

        // Sends the id saved by showDialogReject together with the reason, target price and
        // remarks from this event. rejectReasonName is stored in a field because the single reused
        // observer reads it later for tracking.
        sellListingViewModel.getLeadReject(rejectId.toString(),rejectLeadOfferRequestEvent.reasonId,rejectLeadOfferRequestEvent.targetPrice, rejectLeadOfferRequestEvent.remarks)
        rejectReasonName = rejectLeadOfferRequestEvent.reasonName
        sellListingViewModel.leadReject.takeIf { !it.hasObservers() }?.observe(this,  {
            when(it.state){
                ViewState.Loading.state -> {
                    showLoading()
                }
                ViewState.Success.state -> {
                    dismissLoading()
                    val userContact = UserHelper.getUserContact()
                    // isMalaysiaCode users get a detail toast and an offers-tab refresh. Everyone
                    // else gets a tracking event, a success toast, refreshes of the rejected and
                    // accepted-offers lists, and a switch to the last tab.
                    if (userContact?.countryCode.isMalaysiaCode()) {
                        CommonToast.showToastWithDetail(
                            requireActivity(),
                            getString(R.string.toast_success_reject),
                            getString(R.string.toast_reject_lead_offer_information)
                        )
                        EventBus.getDefault().post(RefreshListEvent(LeadStatus.TAB_STATUS_OFFERS.statusName))
                    } else {
                        //send id event track


                        IDEventTrackHelper.sendTrackEvent(
                            IDEventTrack.CLICKED_REJECT,
                            hashMapOf("dropdown" to rejectReasonName))

                        //show success toast
                        CommonToast.showSuccessReject(context as Activity)
                        //refresh list
                        EventBus.getDefault().post(RefreshListEvent(LeadStatus.TAB_STATUS_REJECTED.statusName))
                        EventBus.getDefault().post(RefreshListEvent(LeadStatus.TAB_STATUS_ACCEPT_OFFERS.statusName))
                        // size - 1 selects the last tab. With no tabs the value is -1, but
                        // refreshFromHomepage skips its work when the list is empty.
                        refreshFromHomepage(sellCarStatusModels.size - 1)

                    }
                }
                ViewState.Error.state -> {
                    // Tries to show the server's "errors" field from an HTTP error body. A missing
                    // response, a non-JSON body or a missing key all throw, and the catch swallows
                    // them, so the loading dialog is still dismissed.
                    try {
                        if (it.error is HttpException) {
                            val response = it.error.response()!!
                            val errorBody = response.errorBody()
                            val errorJson = JSONObject(errorBody?.string())
                            Toast.makeText(requireContext(),errorJson.get("errors").toString(),Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {

                    }
                    dismissLoading()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestInspectionBooking(inspectionBookingEvent: InspectionBookingEvent) {
        sellListingViewModel.submitInspectionBooking(inspectionBookingEvent.id)
        sellListingViewModel.inspectionBooking.takeIf { !it.hasObservers() }?.observe(this, {
             when(it.state) {
                ViewState.Loading.state -> {
                    showLoading()
                }
                // The success toast style depends on the ServerEnvironmentConfig check. After it,
                // the second tab is selected; because refreshFromHomepage only checks for a
                // non-empty list, index 1 needs at least two tabs.
                ViewState.Success.state -> {
                    dismissLoading()
                    if(ServerEnvironmentConfig.isCarroWholesaleApp()) {
                        CommonToast.showSuccessSubmitRoundedIcon(
                            context as Activity,
                            getString(R.string.submitted)
                        )
                    } else {
                        CommonToast.showSuccessSubmit(
                            context as Activity,
                            getString(R.string.toast_success_submit)
                        )
                    }
                    refreshFromHomepage(1)
                }
                ViewState.Error.state -> {
                    dismissLoading()
                }
            }

        })
    }

    /**
     * Re-fetching sets refreshTopNav, so the leadStatusStore observer only updates counts. When
     * the constructor entity was given, this handler does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTopNav(sellTobNavEvent: SellTobNavEvent) {
        /**
         * 如果为null 则走老流程
         */
        if (mMyLeadStatusEntity == null) {
            refreshTopNav = true
            sellListingViewModel.getLeadStatusInfo()
        }
    }

    /**
     * Because it is sticky, this also fires on registration. If the tabs are not built yet, the
     * event is parked. Otherwise the tab is picked by status name, with the last match winning and
     * 0 as the default. For example, with tabs [pending, handover, car in] and statusName
     * "handover", index is 1, and about 100 ms later the handler selects tab 1 and re-requests
     * statuses.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun switchSellNavEvent(sellPageSubTabEvent: SellPageSubTabEvent) {
        if (sellCarStatusModels.isEmpty()){
            saveSellNavEvent(sellPageSubTabEvent)
            return
        }
        submitSuccessRefresh = sellPageSubTabEvent.isRefresh
        submitSuccessToast = sellPageSubTabEvent.isToast
        var index = 0
        sellCarStatusModels.forEachIndexed { i, it ->
            if (it.name == sellPageSubTabEvent.statusName) {
                if (submitSuccessToast){
                    submitSuccessToast = false
                    if(ServerEnvironmentConfig.isCarroWholesaleApp()) {
                        CommonToast.showSuccessSubmitRoundedIcon(
                            requireActivity(),
                            getString(R.string.submitted)
                        )
                    } else {
                        CommonToast.showToastWithDetail(
                            requireActivity(),
                            getString(R.string.toast_success_submit),
                            sellPageSubTabEvent.detailToast
                        )
                    }
                }
                index = i
            }
        }

        // The index travels as msg.what. The tab switch runs on a later main-loop pass, at least
        // DELAY_TIME ms away, and onDestroyView drops it if the view goes first.
        mHandler.sendEmptyMessageDelayed(index, DELAY_TIME)
    }

    private fun saveSellNavEvent(event: SellPageSubTabEvent){
        sellPageSubTabEvent = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guideSchedule(guideListScheduleEvent: GuideListScheduleEvent) {
        if (guideListScheduleEvent.stateName == LeadStatus.OFFERS_STATUS_PENDING.statusName){
            showGuideView(0)
        }
    }

    /**
     * Selects the tab at endIndex and then calls refreshTopNav directly, not through EventBus, so
     * only the fetch flow (null entity) re-requests counts. An empty list makes this a no-op.
     */
    private fun refreshFromHomepage(endIndex: Int){
       if (sellCarStatusModels.size > 0){
           sellCarStatusHorizontal?.defaultSelected(sellCarStatusModels[endIndex])
           if (submitSuccessRefresh){
               submitSuccessRefresh = false
           }
           refreshTopNav(SellTobNavEvent())
       }
    }

    /**
     * Set to null in onDestroyView; the notifyDataSetChanged calls use ?., so they are skipped
     * once it is null.
     */
    private var mAdapter: MyAdapter? = null

    /**
     * An inner class, so getCount and getItem read the fragment's current fragments list and its
     * live size. fm!! throws only if a null manager is passed; the only caller passes
     * childFragmentManager.
     */
    inner class MyAdapter(fm: FragmentManager?, behavior: Int) : FragmentStatePagerAdapter(fm!!, behavior) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * The tracking label depends on the page position alone, not on the status at that position: 0
     * is pending, 1 handover, 2 car in, 3 completed, and 4 or above reject.
     */
    private fun sendTrack(position: Int){

        var sellViewCarList: EventTrackEvent
        val json = JSONObject()

        when(position){
            0 -> {
                json.put("status","pending")
                sellViewCarList = EventTrackEvent("sell_view_car_list",
                        "sell list",
                        "pending")
            }
            1 -> {
                json.put("status","handover")
                sellViewCarList = EventTrackEvent("sell_view_car_list",
                    "sell list",
                    "handover")
            }
            2 -> {
                json.put("status","car in")
                sellViewCarList = EventTrackEvent("sell_view_car_list",
                    "sell list",
                    "car in" )
            }
            3 -> {
                json.put("status","completed")
                sellViewCarList = EventTrackEvent("sell_view_car_list",
                    "sell list",
                    "completed")
            }
            else -> {
                json.put("status","reject")
                sellViewCarList = EventTrackEvent("sell_view_car_list",
                    "sell list",
                    "reject")
            }
        }

        EventBus.getDefault().post(sellViewCarList)
    }

    /**
     * The dialog is created lazily once and reused, and cannot be cancelled by the user.
     * Builder.show() already displays it on creation; the isShowing check re-shows it after an
     * earlier dismissLoading.
     */
    fun showLoading(){
       if (progressDialog == null){
           progressDialog = MaterialDialog.Builder(requireContext())
               .customView(R.layout.dialog_loading, true)
               .cancelable(false)
               .show()
       }
        if (!progressDialog!!.isShowing){
            progressDialog!!.show()
        }
    }

    fun dismissLoading(){
        progressDialog?.dismiss()

    }

    /**
     * Unregistering stops event handlers from running without a binding. Clearing the handler
     * drops pending delayed tab switches that would otherwise call refreshFromHomepage after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
        mAdapter = null
        idRejectOfferDialog?.closeDialog()
        idRejectOfferDialog = null
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on the main looper. The weak reference keeps a queued message from holding the fragment
     * in memory, and a message that arrives after the fragment is collected is ignored.
     */
    private val mHandler: Handler = ActionHandler(this)

    private class ActionHandler(secondTabFragment: SellSubTabFragment) : Handler(Looper.getMainLooper()) {
        private val mSecondTabFragment: WeakReference<SellSubTabFragment> = WeakReference(secondTabFragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mSecondTabFragment.get()?.refreshFromHomepage(msg.what)
        }
    }

    companion object{

        /**
         * Delay in milliseconds passed to sendEmptyMessageDelayed in switchSellNavEvent.
         */
        const val DELAY_TIME = 100L

        /**
         * Lead status identifiers as plain strings. All of them take the "lead-sell-form-" form
         * except STATE_PENDING_OFFER_NAME.
         */
        const val STATE_PENDING_OFFER_NAME = "pending"

        const val STATE_SELL_FORM_COMPLETED = "lead-sell-form-completed"

        const val STATE_SELL_FORM_REJECTED = "lead-sell-form-rejected"

        const val STATE_SELL_FORM_COUNTER_OFFER_REJECTED = "lead-sell-form-counter-offer-rejected"

        const val STATE_SELL_FORM_COUNTER_OFFER_PENDING_ACCEPTANCE = "lead-sell-form-counter-offer-pending-acceptance"

        const val STATE_SELL_FORM_PAYMENT_DOCUMENT_VIEWED = "lead-sell-form-payment-document-viewed"

        const val STATE_SELL_FORM_HANDOVER = "lead-sell-form-handover"

        const val STATE_SELL_FORM_AUCTION_ACCEPTED  = "lead-sell-form-auction-accepted"

        const val STATE_SELL_FORM_AUCTION_REJECTED  = "lead-sell-form-auction-rejected"

        const val STATE_SELL_FORM_ACCEPTED  = "lead-sell-form-accepted"

        const val STATE_SELL_FORM_EXPIRED  = "lead-sell-form-expired"

        const val STATE_SELL_FORM_APPOINTMENT_UNSUCCESSFUL  = "lead-sell-form-appointment-unsuccessful"

        const val STATE_PENDING_APPOINTMENT  = "lead-sell-form-pending-appointment"

        const val STATE_PENDING_ACCEPTANCE  = "lead-sell-form-pending-acceptance"

        const val STATE_PENDING_QUOTATION  = "lead-sell-form-pending-quotation"

        const val STATE_INSPECTION_COMPLETED  = "lead-sell-form-inspection-completed"

        const val STATE_INSPECTION_START = "lead-sell-form-inspection-start"

        const val STATE_PENDING_INSPECTION = "lead-sell-form-pending-inspection"

    }

}
