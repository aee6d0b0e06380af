/*
 * Drives the announcement view. It fetches the list from the server, shows it, or dismisses the
 * view when the list is empty or the request fails. It can also mark all announcements read and
 * map a tapped image back to its announcement's action. The fetched list is held in
 * announcementList. markAsReadAllAnnouncement and userSelectedImage only read that list, so they
 * do nothing useful before a successful fetch.
 */
package sg.talbenia.dealers.announcement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.Announcement
import sg.talbenia.dealers.models.objects.AnnouncementPayload
import sg.talbenia.dealers.network.AnnouncementApi
import sg.talbenia.lib_network.ApiUrlConfig

class AnnouncementPresenter(announcementView: AnnouncementContract.View): AnnouncementContract.Presenter {
    /**
     * This is nullable, so every view call is null-safe.
     */
    var announcementView: AnnouncementContract.View? = announcementView
    private var announcementList = ArrayList<Announcement>()

    override fun start() {
        announcementView?.initView()
    }

    override fun checkAnnouncements() {
        requestAllAnnouncement()
    }

    fun setAnnouncements(annList: List<Announcement>) {
        announcementList.clear()
        // The cast needs an ArrayList at runtime. After it, the presenter holds the caller's list
        // object itself, so later clears empty that list too.
        announcementList = annList as ArrayList<Announcement>
    }

    fun showAnnouncements() {
        if (announcementList.isEmpty()) {
            announcementView?.dismiss()
        } else {
            announcementView?.showAnnouncements(announcementList)
        }
    }

    /**
     * Ids are copied out before the list is cleared, so clearing does not empty the payload sent
     * to the server.
     */
    override fun markAsReadAllAnnouncement() {
        announcementView?.dismiss()
        val idList = ArrayList<String>()
        announcementList.map {
            idList.add(it.announcementId)
        }
        clearAnnouncementList()
        sendReadStatusToServer(idList)
    }

    private fun clearAnnouncementList() {
        announcementList.clear()
    }

    private fun requestAllAnnouncement() {
        val URL = ApiUrlConfig.getAnnouncementListUrl()
        // A null client means no request is made, and the view is neither shown nor dismissed. The
        // request runs on the IO scheduler, and callbacks arrive on the main thread.
        AnnouncementApi.announcementApiClient()
            ?.getListAnnouncements(URL)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<Announcement>>>(announcementView){
                override fun onNext(response: BasePayloadData<List<Announcement>>) {
                    super.onNext(response)
                    val announcementList = response.data
                    // Both a null and an empty data field close the view rather than show an empty
                    // list.
                    if (null == announcementList || announcementList.isEmpty()) {
                        announcementView?.dismiss()
                    } else {
                        setAnnouncements(announcementList)
                        showAnnouncements()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    announcementView?.dismiss()
                }
            })
    }

    private fun sendReadStatusToServer(idList : ArrayList<String>) {
        val payload = AnnouncementPayload()
        payload.idList = idList
        val URL = ApiUrlConfig.getReadAllAnnouncementUrl()
        // This is fire-and-forget: the response is not observed, and local state is already
        // cleared.
        AnnouncementApi.announcementApiClient()
            ?.readAllAnnouncement(URL, payload)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe()
    }

    /**
     * imgIndex counts images across all announcements in order. With image counts of 2 and 3,
     * index 3 skips the first announcement (3-2=1) and lands on the second. An index past the
     * total leaves the result null, and nothing happens.
     */
    override fun userSelectedImage(imgIndex: Int) {
        var resultAnnouncement: Announcement? = null
        var targetIndex = imgIndex

        // Walk the announcements, skipping over each one's images, to find the owner of the image
        for (ann in announcementList) {
            if (targetIndex >= ann.imageUrls.size) {
                targetIndex -= ann.imageUrls.size
            } else {
                resultAnnouncement = ann
                break
            }
        }

        resultAnnouncement?.let { result ->
            val actionTypeString = result.action
            // Only the exact strings "auction" and "web" trigger navigation; anything else is
            // ignored.
            val actionType: Announcement.ActionType = getActionType(actionTypeString)
            if (actionType == Announcement.ActionType.none)
                return
            val actionValue = result.action_value
            handleAction(actionType, actionValue)
        }
    }

    private fun handleAction(action: Announcement.ActionType, value: String) {
        when (action) {
            Announcement.ActionType.web -> announcementView?.startWebActivity(value)
            Announcement.ActionType.auction -> announcementView?.startAuctionActivity(value)
            else -> {}
        }
    }

    /**
     * Matching uses the enum constant names exactly, so case differences fall through to none.
     */
    private fun getActionType(action: String): Announcement.ActionType {
        when (action) {
            Announcement.ActionType.auction.name -> {
                return Announcement.ActionType.auction
            }
            Announcement.ActionType.web.name -> {
                return Announcement.ActionType.web
            }
            else -> return Announcement.ActionType.none
        }
    }
}
