/*
 * Declares the two sides of the announcement screen. The presenter loads, marks read and resolves
 * image taps, while the view renders the list, opens web or auction screens, toasts and dismisses
 * itself.
 */
package sg.talbenia.dealers.announcement

import sg.talbenia.base.base.BasePresenter
import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Announcement

interface AnnouncementContract {
    interface Presenter: BasePresenter {
        fun checkAnnouncements()
        fun markAsReadAllAnnouncement()
        fun userSelectedImage(imgIndex: Int)
    }

    interface View: BaseView {
        fun initView()
        fun showAnnouncements(announcementList: List<Announcement>)
        fun startWebActivity(url: String)
        fun startAuctionActivity(id: String)
        fun showToast(msg: String)
        fun dismiss()
    }
}
